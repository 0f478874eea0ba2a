/*
 * Shared test helpers for the app's shared preferences, the main looper, widget broadcasts and the
 * station database.
 */
package com.norlator.thaidradio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.norlator.thaidradio.database.StationDatabase;
import com.norlator.thaidradio.widget.Widget;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/** Test helpers: run the main looper until a condition holds, and point a station elsewhere. */
public final class Support {
    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Checks the condition before each step, so a condition that already holds returns at once.
     * Each step moves the looper clock 10 ms and sleeps 5 ms of real time, so servers and service
     * threads can progress. It fails after 30 s of wall-clock time, not looper time.
     */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The song names sent to the widget so far. */
    public static List<String> widgetSongs() {
        // Keeps only broadcasts addressed explicitly to the Widget class, in the order they were
        // sent. A broadcast without the extra adds null.
        List<String> songs = new ArrayList<>();
        for (Intent i : shadowOf(app()).getBroadcastIntents()) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(Widget.class.getName())) {
                songs.add(i.getStringExtra("song_name"));
            }
        }
        return songs;
    }

    /** Sets a station's url and type through the app's own UPDATE path. */
    public static void pointStation(int id, String url, int type) {
        StationDatabase db = new StationDatabase(app(), "thairadio001.db", null, 54);
        // The array mirrors an update line "UPDATE|id|url|1|type", so the database applies it
        // exactly as a served update.
        db.updateStation(new String[]{"UPDATE", String.valueOf(id), url, "1", String.valueOf(type)});
        db.close();
    }
}
