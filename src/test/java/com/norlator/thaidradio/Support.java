package com.norlator.thaidradio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.norlator.thaidradio.database.StationDatabase;

import java.time.Duration;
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

    /** Sets a station's url and type through the app's own UPDATE path. */
    public static void pointStation(int id, String url, int type) {
        StationDatabase db = new StationDatabase(app(), "thairadio001.db", null, 54);
        db.updateStation(new String[]{"UPDATE", String.valueOf(id), url, "1", String.valueOf(type)});
        db.close();
    }
}
