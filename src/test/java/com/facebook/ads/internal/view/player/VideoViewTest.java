/*
 * Drives VideoView through its default backend under Robolectric and records what it posts to its
 * event bus and what a PlayerTracker hears. setUp registers one subscriber per event class so that
 * events holds each posted event in order, and eventsAfter advances the main looper clock and
 * returns the short names. Tests cover backend states becoming events, progress stopping on
 * completion, error and release, volume and mute, the tracker's attach, size, touch and detach
 * calls, and overlays being added once but attached on every new path.
 */
package com.facebook.ads.internal.view.player;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.facebook.ads.common.events.Event;
import com.facebook.ads.common.events.EventSubscriber;
import com.facebook.ads.internal.view.player.events.*;
import com.facebook.ads.internal.view.player.media.DefaultPlayerBackend;
import com.facebook.ads.internal.view.player.media.PlayerState;
import com.facebook.ads.internal.view.player.overlays.AspectOverlay;
import com.facebook.ads.internal.view.player.plugins.PluginView;
import com.facebook.ads.internal.view.player.plugins.StartReason;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VideoViewTest {
  private final List<Event> events = new ArrayList<>();
  private final List<String> calls = new ArrayList<>();
  private final Context context = RuntimeEnvironment.getApplication();
  private VideoView view;
  private DefaultPlayerBackend backend;

  /**
   * Records each tracker call as text; the default dimension of 7 shows up later as "7x7".
   */
  private final PlayerTracker tracker = new PlayerTracker() {
    public void onAttach() { calls.add("attach"); }
    public void onDetach() { calls.add("detach"); }
    public void onSizeChanged(int width, int height) { calls.add(width + "x" + height); }
    public int getDefaultDimension() { return 7; }
    public void onVolumeChanged() { calls.add("volume"); }
  };

  @Before
  public void setUp() {
    view = new VideoView(context);
    // The cast relies on VideoView's default player being a DefaultPlayerBackend, and setState on
    // it lets tests inject player states.
    backend = (DefaultPlayerBackend) view.videoPlayer;
    // Only these classes are recorded; an event of any other class would not appear in events.
    for (Class c : new Class[] {PreparedEvent.class, StartedEvent.class, ProgressEvent.class,
        PausedEvent.class, CompletedEvent.class, ErrorEvent.class, StopEvent.class, IdleEvent.class,
        VolumeChangedEvent.class, TouchEvent.class}) {
      view.getEventBus().register(new EventSubscriber() {
        public void onEvent(Event event) { events.add(event); }
        public Class getEventClass() { return c; }
      });
    }
  }

  /** The simple names of the events posted within ms, then forgets them. */
  private String eventsAfter(long ms) {
    // idleFor advances the looper clock, so delayed and repeating posts due within ms run before
    // the names are read.
    shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    StringBuilder names = new StringBuilder();
    for (Event e : events) {
      names.append(e.getClass().getSimpleName().replace("Event", "")).append(' ');
    }
    events.clear();
    return names.toString().trim();
  }

  @Test
  public void turnsBackendStatesIntoEvents() {
    view.setVideoPath("file:///sdcard/ad.mp4");
    assertEquals("Prepared", eventsAfter(0));
    view.play();
    // Progress keeps being posted while playing, so the count depends on the window: 450 ms gives
    // two after Started.
    assertEquals("Started Progress Progress", eventsAfter(450));
    view.seekTo(1234);
    view.pause();
    view.seekTo(99);
    shadowOf(getMainLooper()).idle();
    // The paused position is 1234, the seek made before pause; the seek to 99 afterwards does not
    // change it.
    assertEquals(1234, ((PausedEvent) events.get(0)).getPosition());
    // While paused, no progress is posted for a full second.
    assertEquals("Paused", eventsAfter(1000));
    view.stop();
    assertEquals("Stop Idle", eventsAfter(1000));
  }

  @Test
  public void completionAndErrorEndProgressButOnlyCompletionIsClearedByANewStart() {
    view.play();
    // Setting the backend state directly stands in for playback reaching its end; progress then
    // stops, leaving only Started and Completed.
    backend.setState(PlayerState.PLAYBACK_COMPLETED);
    assertEquals("Started Completed", eventsAfter(1000));
    view.setVideoStartReason(StartReason.USER_STARTED);
    assertSame(StartReason.USER_STARTED, view.getVideoStartReason());
    view.play();
    // A new play after completion gets progress going again within 200 ms.
    assertEquals("Started Progress", eventsAfter(200));

    // After an error, play posts Started but no progress in the next second, unlike after
    // completion.
    backend.setState(PlayerState.ERROR);
    assertEquals("Error", eventsAfter(0));
    view.setVideoStartReason(StartReason.AUTO_STARTED);
    view.play();
    assertEquals("Started", eventsAfter(1000));

    // Once released, backend state changes post no events at all.
    view.release();
    backend.setState(PlayerState.STARTED);
    assertEquals("", eventsAfter(1000));
  }

  @Test
  public void volumeAndMuteWhilePaused() {
    // The handler turns the bus's VolumeChanged into a tracker call, and SettingsObserver.onChange
    // makes a second call, hence two "volume" entries.
    view.getEventBus().register(new VolumeEventHandler(tracker));
    view.setVolume(0.25f);
    assertEquals(0.25f, view.getVolume(), 0f);
    assertEquals("VolumeChanged", eventsAfter(0));
    new SettingsObserver(new Handler(), tracker).onChange(false);
    assertEquals("[volume, volume]", calls.toString());

    // Pausing while muted leaves the view paused and muted even after unmuting, and play does not
    // start it.
    view.setMuted(true);
    view.pause();
    assertTrue(view.isPausedAndMuted());
    view.setMuted(false);
    view.play();
    assertTrue(view.isPausedAndMuted());
    assertFalse(view.isPlaying());
  }

  @Test
  public void trackerHearsAttachSizeIdleTouchAndDetach() {
    view.getEventBus().register(new AttachEventHandler(tracker));
    view.getEventBus().register(new DetachEventHandler(tracker));
    view.getEventBus().register(new SizeEventHandler(tracker));
    view.getEventBus().register(new IdleEventHandler(tracker));
    // Setting the view as an activity's content attaches it, which gives the tracker's "attach".
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    activity.setContentView(view);
    // The size change reaches the tracker as "640x360" and the bus shows Progress within 200 ms.
    view.postSizeChanged(640, 360);
    assertEquals("Progress", eventsAfter(200));
    view.stop();
    long now = SystemClock.uptimeMillis();
    // Touch is recorded before Stop and Idle although stop() ran first, so the latter two are
    // posted to the looper rather than sent at once.
    view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
    assertEquals("Touch Stop Idle", eventsAfter(0));
    ((ViewGroup) view.getParent()).removeView(view);
    // 7x7 uses the tracker's default dimension for both sides and comes after the real size change
    // but before detach.
    assertEquals("[attach, 640x360, 7x7, detach]", calls.toString());
  }

  @Test
  public void overlaysAreAddedOnceAttachedEachTimeAndDetached() {
    // An AspectOverlay goes inside the AspectRatioContainer, while a plain PluginView goes
    // directly into the VideoView.
    class Overlay extends AspectOverlay {
      Overlay() { super(context); }
      public void attach(VideoView v) { calls.add("attach overlay"); }
      public void detach(VideoView v) { calls.add("detach overlay"); }
    }
    PluginView button = new PluginView(context) {
      public void attach(VideoView v) { calls.add("attach button"); }
      public void detach(VideoView v) { calls.add("detach button"); }
    };
    Overlay overlay = new Overlay();
    view.addOverlayListener(overlay);
    view.addOverlayListener(button);
    view.setVideoPath("file:///a.mp4");
    // Each path attaches both listeners again, but each view is added only once: the container
    // holds the backend and the overlay, and the VideoView holds the container and the button.
    view.setVideoPath("file:///b.mp4");
    AspectRatioContainer container = (AspectRatioContainer) view.getChildAt(0);
    assertSame(container, overlay.getParent());
    assertSame(view, button.getParent());
    assertEquals(2, container.getChildCount());
    assertEquals(2, view.getChildCount());
    // A null path detaches both and removes them from their parents.
    view.setVideoPath(null);
    assertNull(overlay.getParent());
    assertNull(button.getParent());
    assertEquals("[attach overlay, attach button, attach overlay, attach button, detach overlay, "
        + "detach button]", calls.toString());
  }
}
