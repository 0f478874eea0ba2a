/*
 * Tests the options screen: the sleep-timer minutes control, scheduling and cancelling the alarm,
 * the alarm stopping playback, and the Wi-Fi choice. State is read from the app's shared
 * preferences through prefs() and from Robolectric's alarm manager shadow. The alarm test arms the
 * timer, then starts a real MediaService against a local station before firing the alarm's
 * PendingIntent. It then checks that the service stopped itself and that the alarm flag was
 * cleared.
 */
package com.norlator.thaidradio;

import static com.norlator.thaidradio.Support.app;
import static com.norlator.thaidradio.Support.idleUntil;
import static com.norlator.thaidradio.Support.pointStation;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import com.norlator.thaidradio.service.MediaService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import standin.StationServer;

@RunWith(RobolectricTestRunner.class)
public class OptionActivityTest {

    /**
     * The app's own preferences file, also used by the update tests.
     */
    static SharedPreferences prefs() {
        return app().getSharedPreferences("com.norlator.thairadio.THAI_RADIO_PREF_", 0);
    }

    @Test
    public void sleepTimerSchedulesCancelsAndStopsPlaybackWhenItFires() throws Exception {
        OptionActivity a = Robolectric.buildActivity(OptionActivity.class).setup().get();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE));
        ((SeekBar) a.findViewById(R.id.seek)).setProgress(20);
        a.findViewById(R.id.btnPlus).performClick();
        // Progress 20 plus one press of the plus button gives 21. The label shows the count
        // followed by a Thai unit word.
        assertEquals("21 นาที", ((TextView) a.findViewById(R.id.minute_alarm)).getText().toString());

        // Taken just before the alarm is armed. 21 × 60 = 1260 s is expected between this moment
        // and the trigger time, with 2 s of slack for time spent in between.
        long before = System.currentTimeMillis();
        ((CheckBox) a.findViewById(R.id.checkBox1Alarm)).setChecked(true);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(21 * 60, (alarm.triggerAtTime - before) / 1000, 2);
        assertTrue(((TextView) a.findViewById(R.id.txtAlarmTime)).getText().toString().startsWith("เวลา:"));
        assertTrue(prefs().getBoolean("com.norlator.thairadio.THAI_RADIO_PREF_ALARM", false));

        ((CheckBox) a.findViewById(R.id.checkBox1Alarm)).setChecked(false);
        // Unchecking cancels the alarm and clears the time label.
        assertNull(alarms.getNextScheduledAlarm());
        assertEquals("", ((TextView) a.findViewById(R.id.txtAlarmTime)).getText().toString());

        ((CheckBox) a.findViewById(R.id.checkBox1Alarm)).setChecked(true);
        // Re-arms the timer, then gives the service a local station to play before the alarm
        // fires.
        StationServer station = new StationServer(0, "Song A", 60);
        pointStation(1, station.url(), 0);
        MediaService service = Robolectric.buildService(MediaService.class).create().startCommand(0, 1).get();
        try {
            // send() fires the alarm's PendingIntent as the system would at the trigger time.
            alarms.getNextScheduledAlarm().operation.send();
            idleUntil(() -> shadowOf(service).isStoppedBySelf());
            // A default of true is used, so reading false shows the flag was actually written off.
            assertFalse(prefs().getBoolean("com.norlator.thairadio.THAI_RADIO_PREF_ALARM", true));
        } finally {
            service.onDestroy();
            station.stop();
        }
    }

    @Test
    public void minutesNeverGoBelowTheMinimum() {
        OptionActivity a = Robolectric.buildActivity(OptionActivity.class).setup().get();
        SeekBar seek = a.findViewById(R.id.seek);
        // Progress 2 is below the minimum, yet the label shows 5 minutes.
        seek.setProgress(2);
        assertEquals("5 นาที", ((TextView) a.findViewById(R.id.minute_alarm)).getText().toString());
        a.findViewById(R.id.btnMinus).performClick();
        assertEquals(Constants.THAI_RADIO_PREF_MINUTEMIN, seek.getProgress());
        a.findViewById(R.id.btnMinus).performClick();
        // A second minus press leaves progress at 5, and the alarm field holds 5 too, so the
        // minimum holds.
        assertEquals(5, seek.getProgress());
        assertEquals(5, a.alarmMinutes);
    }

    @Test
    public void wifiChoiceIsStored() {
        OptionActivity a = Robolectric.buildActivity(OptionActivity.class).setup().get();
        CheckBox wifi = a.findViewById(R.id.checkBoxWifi);
        // Checked by default. The read below uses a default of true, so false shows the unchecking
        // was stored.
        assertTrue(wifi.isChecked());
        wifi.setChecked(false);
        assertFalse(prefs().getBoolean("com.norlator.thairadio.THAI_RADIO_PREF_WIFIOFF", true));
    }
}
