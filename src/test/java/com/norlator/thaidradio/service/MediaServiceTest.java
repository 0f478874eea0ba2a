/*
 * Drives MediaService under Robolectric against local stream servers. setUp registers a receiver
 * that records the service's OFF, ERROR and PLAY broadcasts. The tests check what stops playback:
 * a pause from the notification, a player error and a second start. They also check what keeps it
 * running: song title polling and phone-call volume handling. tearDown destroys `service`, so
 * every test must call startService first, or tearDown throws NullPointerException.
 */
package com.norlator.thaidradio.service;

import static com.norlator.thaidradio.Support.app;
import static com.norlator.thaidradio.Support.idle;
import static com.norlator.thaidradio.Support.idleUntil;
import static com.norlator.thaidradio.Support.pointStation;
import static com.norlator.thaidradio.Support.widgetSongs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.telephony.TelephonyManager;

import app.data.Global;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StationServer;
import standin.UpdateServer;

@RunWith(RobolectricTestRunner.class)
public class MediaServiceTest {
    StationServer station;
    MediaService service;
    /**
     * Holds only the last dot-separated part of each received action, in arrival order. JUnit
     * creates a new test instance for each test, so the list starts empty every time.
     */
    final List<String> broadcasts = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        station = new StationServer(0, "Song A", 60);
        // Done before any startService call, so the service opens the local server's stream for
        // station 1.
        pointStation(1, station.url(), 0);
        IntentFilter filter = new IntentFilter("com.norlator.thairadio.ThaiRadioActivity.MSG_RECEIVE_OFF");
        filter.addAction("com.norlator.thairadio.ThaiRadioActivity.MSG_RECEIVE_ERROR");
        filter.addAction("com.norlator.thairadio.ThaiRadioActivity.MSG_RECEIVE_PLAY");
        app().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // For example, "com.norlator.thairadio.ThaiRadioActivity.MSG_RECEIVE_OFF" is
                // stored as "MSG_RECEIVE_OFF".
                broadcasts.add(intent.getAction().substring(intent.getAction().lastIndexOf('.') + 1));
            }
        }, filter);
    }

    @After
    public void tearDown() {
        service.onDestroy();
        station.stop();
    }

    void startService() {
        // Runs onCreate, then onStartCommand with flags 0 and startId 1, and keeps the live
        // instance so tests can read its fields.
        service = Robolectric.buildService(MediaService.class).create().startCommand(0, 1).get();
    }

    @Test
    public void notificationPauseStopsPlayback() {
        startService();
        // Playback starts asynchronously, so the test runs the main looper until PLAY arrives
        // before it asserts anything.
        idleUntil(() -> broadcasts.contains("MSG_RECEIVE_PLAY"));
        assertTrue(Global.isPlaying(app()));
        app().sendBroadcast(new Intent("com.norlator.thairadio.ThaiRadioActivity.MSG_RECEIVE_PAUSED_NOTIFICATION"));
        // The pause broadcast must end in stopSelf, with the playing flag cleared and OFF
        // broadcast.
        idleUntil(() -> shadowOf(service).isStoppedBySelf());
        assertFalse(Global.isPlaying(app()));
        assertTrue(broadcasts.contains("MSG_RECEIVE_OFF"));
    }

    @Test
    public void playerErrorBroadcastsToastsAndStops() throws Exception {
        UpdateServer nothingHere = new UpdateServer(0, Collections.emptyList());
        // Replaces UpdateServer.PATH + "?uid=11" at the end of the server URL with "/missing/".
        // The player then requests a path the server does not serve, which drives it into its
        // error path.
        pointStation(1, nothingHere.url().replace(UpdateServer.PATH + "?uid=11", "/missing/"), 0);
        try {
            startService();
            idleUntil(() -> shadowOf(service).isStoppedBySelf());
            assertTrue(broadcasts.contains("MSG_RECEIVE_ERROR"));
            assertEquals("พบข้อผิดพลาดยังไม่สามารถใช้งานได้ขณะนี้", ShadowToast.getTextOfLatestToast());
        } finally {
            nothingHere.stop();
        }
    }

    @Test
    public void aSecondStartReleasesThePlayerItReplaces() {
        startService();
        idleUntil(() -> broadcasts.contains("MSG_RECEIVE_PLAY"));
        SimpleExoPlayer first = service.player;
        // A second start with a null intent and startId 2 must release the old player, leaving it
        // in STATE_IDLE, and store a new one in `player`.
        service.onStartCommand(null, 0, 2);
        assertEquals(Player.STATE_IDLE, first.getPlaybackState());
        assertTrue(service.player != first);
    }

    @Test
    public void eachNewSongTitleReachesTheWidget() {
        // Uses 1 as the last argument here, where every other test uses 0.
        pointStation(1, station.url(), 1);
        startService();
        idleUntil(() -> widgetSongs().contains("Song A"));
        station.setTitle("Song B");
        service.songPollingThread.interrupt();   // cuts the 13.5 s wait short
        idleUntil(() -> widgetSongs().contains("Song B"));
    }

    @Test
    public void callsMuteMusicAndIdleRestoresIt() {
        startService();
        AudioManager audio = (AudioManager) app().getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
        phone(TelephonyManager.EXTRA_STATE_RINGING);
        // Ringing must drop the music stream from 7 to 0.
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // off-hook after ringing must not save the muted volume over the real one
        phone(TelephonyManager.EXTRA_STATE_OFFHOOK);
        // Reads the volume stored under this preference file and key. It must still be the
        // pre-call 7, not the muted 0.
        assertEquals(7, app().getSharedPreferences("com.norlator.thairadio.THAI_RADIO_PREF_", 0)
                .getInt("com.norlator.thairadio.THAI_RADIO_PREF_VOLUME", 0));
        phone(TelephonyManager.EXTRA_STATE_IDLE);
        // Going idle must restore the stream to the stored 7.
        assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // Unplugging a headset with state 0 must leave the restored volume alone and must not stop
        // the service.
        Intent unplug = new Intent("android.intent.action.HEADSET_PLUG").putExtra("state", 0);
        app().sendBroadcast(unplug);
        idle();
        assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertFalse(shadowOf(service).isStoppedBySelf());
    }

    void phone(String state) {
        app().sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra("state", state));
        // Runs pending main-looper work so the service's receiver has acted before the caller
        // asserts.
        idle();
    }
}
