/*
 * Tests Widget by calling onReceive directly and reading the views through Robolectric's
 * AppWidgetManager shadow. The checks cover the station title, the actions of the pause button and
 * the title, and the status line text for buffering, song and plain update broadcasts.
 */
package com.norlator.thaidradio.widget;

import static com.norlator.thaidradio.Support.app;
import static com.norlator.thaidradio.Support.idle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.data.Global;

import com.norlator.thaidradio.R;
import com.norlator.thaidradio.ThaiDRadioActivity;
import com.norlator.thaidradio.service.MediaService;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
    /**
     * Each test gets a fresh shadow. createWidget returns the id whose views Widget writes on each
     * update broadcast.
     */
    ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app()));

    String send(int id, String action, String song) {
        // as on a device, each broadcast reaches a new Widget
        new Widget().onReceive(app(), new Intent(app(), Widget.class).setAction(action).putExtra("song_name", song));
        // Reads the status view after the broadcast, for example "Song B" after MSG_UPDATE_SONG
        // carries that song.
        return ((TextView) widgets.getViewFor(id).findViewById(R.id.widget_connecting)).getText().toString();
    }

    @Test
    public void widgetShowsTheStationAndItsButtonsActions() {
        int id = widgets.createWidget(Widget.class, R.layout.widgetlayout);
        // The first update fills in the title and attaches the click actions; the view has neither
        // before it.
        send(id, Widget.THAILANDRADIO_WIDGET_UPDATE, null);
        View view = widgets.getViewFor(id);
        assertEquals("EFM", ((TextView) view.findViewById(R.id.widget_title)).getText().toString());

        // With no running service reported, the pause button must start MediaService.
        view.findViewById(R.id.wimgbtn_pause).performClick();
        idle();
        assertEquals(MediaService.class.getName(), shadowOf(app()).getNextStartedService().getComponent().getClassName());

        // while the service runs and has reported PLAY, the button stops it
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app(), MediaService.class);
        // Makes ActivityManager report MediaService as running. Together with the playing flag,
        // the next update builds the button action that stops the service instead of starting it.
        shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
        Global.setPlaying(app(), true);
        send(id, Widget.THAILANDRADIO_WIDGET_UPDATE, null);
        // The views are fetched again because the second update replaced the ones read at the
        // start of the test.
        widgets.getViewFor(id).findViewById(R.id.wimgbtn_pause).performClick();
        idle();
        assertEquals(MediaService.class.getName(), shadowOf(app()).getNextStoppedService().getComponent().getClassName());

        // The title view from the first update must still open ThaiDRadioActivity.
        view.findViewById(R.id.widget_title).performClick();
        idle();
        assertEquals(ThaiDRadioActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void statusLineShowsConnectingWhileBufferingElseTheSong() {
        int id = widgets.createWidget(Widget.class, R.layout.widgetlayout);
        // Buffering shows "connecting..", a song update shows the song, and a plain update clears
        // the line to "".
        assertEquals("connecting..", send(id, "com.norlator.thairadio.ThaiRadioActivity.MSG_RECEIVE_BUFFER", null));
        assertEquals("Song B", send(id, "com.norlator.thairadio.ThaiRadioActivity.MSG_UPDATE_SONG", "Song B"));
        assertEquals("", send(id, Widget.THAILANDRADIO_WIDGET_UPDATE, null));
    }
}
