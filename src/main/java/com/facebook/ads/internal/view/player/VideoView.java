/*
 * Wraps a player backend chosen by device hardware, hosts it in an AspectRatioContainer centered
 * in this layout, and publishes playback on its own EventBus. State changes given to
 * postStateChange are queued as a StateChangeRunnable on backgroundHandler. That runnable posts
 * the matching event and starts or cancels the ProgressRunnable chain on mainHandler, which posts
 * positions every progressIntervalMs until progressStopped is set. Plugins from addOverlayListener
 * are attached when a URI is set and detached when it is cleared, while touches, attach, detach,
 * volume and stop also go out on the bus.
 */
package com.facebook.ads.internal.view.player;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.facebook.ads.common.device.DeviceCapabilities;
import com.facebook.ads.common.events.EventBus;
import com.facebook.ads.common.prefs.PlayerPreferences;
import com.facebook.ads.common.util.view.ViewUtils;
import com.facebook.ads.internal.view.player.events.AttachedEvent;
import com.facebook.ads.internal.view.player.events.DetachedEvent;
import com.facebook.ads.internal.view.player.events.ErrorEvent;
import com.facebook.ads.internal.view.player.events.IdleEvent;
import com.facebook.ads.internal.view.player.events.PreparedEvent;
import com.facebook.ads.internal.view.player.events.StartedEvent;
import com.facebook.ads.internal.view.player.events.StopEvent;
import com.facebook.ads.internal.view.player.events.VolumeChangedEvent;
import com.facebook.ads.internal.view.player.media.DefaultPlayerBackend;
import com.facebook.ads.internal.view.player.media.ExtendedPlayerBackend;
import com.facebook.ads.internal.view.player.media.PlayerBackend;
import com.facebook.ads.internal.view.player.media.PlayerState;
import com.facebook.ads.internal.view.player.media.StateListener;
import com.facebook.ads.internal.view.player.overlays.AspectOverlay;
import com.facebook.ads.internal.view.player.plugins.Plugin;
import com.facebook.ads.internal.view.player.plugins.PluginView;
import com.facebook.ads.internal.view.player.plugins.StartReason;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a player backend and forwards its state changes as events on the event bus.
 */
public class VideoView extends RelativeLayout implements VideoPlayer,
    StateListener {

  /**
   * One instance per event type is reused for every post, so each occurrence delivers the same
   * object.
   */
  static final PreparedEvent preparedEvent = new PreparedEvent();
  static final ErrorEvent playbackErrorEvent = new ErrorEvent();
  static final StopEvent stopEvent = new StopEvent();
  static final IdleEvent idleEvent = new IdleEvent();
  static final StartedEvent startedEvent = new StartedEvent();
  private static final VolumeChangedEvent volumeChangedEvent = new VolumeChangedEvent();
  private static final DetachedEvent detachEvent = new DetachedEvent();
  private static final AttachedEvent attachEvent = new AttachedEvent();
  /**
   * Like mainHandler, it is built with the no-argument Handler constructor, so it runs on the
   * looper of the thread that created this view; state, size and stop events go through it.
   */
  private final Handler backgroundHandler;
  /**
   * Set on error or completion to end the progress chain; cleared by setVideoUri, and by
   * setVideoStartReason only after completion.
   */
  boolean progressStopped;
  private final List<Plugin> overlays = new ArrayList<>();
  final Handler mainHandler = new Handler();
  final EventBus eventBus = new EventBus();
  private boolean muted = false;
  /**
   * Read by each ProgressRunnable when it reposts, so a change applies from the next tick; default
   * 200 ms.
   */
  int progressIntervalMs = 200;
  protected final PlayerBackend videoPlayer;
  private boolean loopEnabled;
  private AspectRatioContainer aspectContainer;
  private final View.OnTouchListener touchForwarder = new TouchForwarder(this);

  public VideoView(final Context context) {
    super(context);

    this.backgroundHandler = new Handler();

    // The extended backend is used only on compatible hardware; the check below repeats this test
    // to decide whether stored preferences are applied.
    videoPlayer = DeviceCapabilities.hasCompatibleHardware(context) ? new ExtendedPlayerBackend(context)
        : new DefaultPlayerBackend(context);

    if (hasCompatibleHardware()) {
      if (videoPlayer instanceof ExtendedPlayerBackend) {
        final ExtendedPlayerBackend extendedPlayer =
            (ExtendedPlayerBackend) videoPlayer;
        extendedPlayer.configure(PlayerPreferences.load(getContext()));
      }
    }

    // Starts at full volume and registers this view as the backend's StateListener.
    videoPlayer.setVolume(1.0F);
    videoPlayer.setListener(this);

    this.aspectContainer = new AspectRatioContainer(getContext(), videoPlayer);
    LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
        LayoutParams.MATCH_PARENT);
    // The container shrinks to the aspect-fitted size in onMeasure, and this rule centers it in
    // the remaining space.
    params.addRule(CENTER_IN_PARENT);
    addView(aspectContainer, params);
    setOnTouchListener(touchForwarder);

  }

  public void postSizeChanged(final int width, final int height) {
    backgroundHandler.post(new SizeChangedRunnable(this, width, height));
    // Besides queuing the size event, this schedules a progress tick, so updates begin even
    // without a STARTED state.
    mainHandler.postDelayed(new ProgressRunnable(this), progressIntervalMs);
  }

  /**
   * A null URI detaches every plugin. Otherwise, plugin views without a parent are added, with
   * AspectOverlay views placed inside the aspect container so they match the video area. attach
   * runs for every plugin on each call, including plugins already attached.
   */
  public void setVideoUri(final Uri uri) {
    if (uri == null) {
      detachOverlays();
    } else {
      for (final Plugin overlay : overlays) {
        if (overlay instanceof PluginView) {
          final PluginView view = (PluginView) overlay;
          if (view.getParent() == null) {
            if (view instanceof AspectOverlay) {
              aspectContainer.addOverlay(view);
            } else {
              addView(view);
            }
          }
        }
        overlay.attach(this);
      }
      videoPlayer.setVideoUri(uri);
    }

    // Reset in both branches so a new source can run the progress chain again.
    progressStopped = false;
  }

  public void setVolume(float volume) {
    videoPlayer.setVolume(volume);
    eventBus.post(volumeChangedEvent);
  }

  /**
   * Every plugin is detached whether or not it was attached; AspectOverlay views leave the aspect
   * container, other views leave whatever parent holds them.
   */
  public void detachOverlays() {
    for (final Plugin overlay : overlays) {
      if (overlay instanceof PluginView) {
        final PluginView view = (PluginView) overlay;
        if (view instanceof AspectOverlay) {
          aspectContainer.removeOverlay(view);
        } else {
          ViewUtils.removeFromParent(view);
        }
      }
      overlay.detach(this);
    }
  }

  public void seekTo(final int position) {
    // Cancels pending progress ticks; they resume when the next STARTED state or postSizeChanged
    // schedules a new one.
    mainHandler.removeCallbacksAndMessages(null);
    videoPlayer.seekTo(position);
  }

  public void setPlayerView(View view) {
    if (videoPlayer != null) {
      videoPlayer.setPlayerView(view);
    }
  }

  public void postStateChange(final PlayerState state) {
    final int position = getCurrentPosition();
    final int duration = getDuration();
    backgroundHandler.post(new StateChangeRunnable(this, state, position, duration));
  }

  public void setVideoStartReason(final StartReason reason) {
    // Clears the flag only after a completed playback, so a restart after completion can tick
    // again; after an error it stays set.
    if (progressStopped && videoPlayer.getState() == PlayerState.PLAYBACK_COMPLETED) {
      progressStopped = false;
    }
    videoPlayer.setVideoStartReason(reason);
  }

  public void addOverlayListener(final Plugin listener) {
    overlays.add(listener);
  }

  public void setDataSource(final String url) {
    videoPlayer.setDataSource(url);
  }

  public void setMuted(final boolean muted) {
    // While paused, mute requests are ignored and muted keeps its earlier value, which
    // isPausedAndMuted reads.
    if (isPaused()) {
      return;
    }
    videoPlayer.setMuted(muted);
    this.muted = muted;
  }

  public void play() {
    // Starting is likewise ignored while the backend reports PAUSED.
    if (isPaused()){
      return;
    }
    videoPlayer.start();
  }

  public void setVideoPath(final String path) {
    setVideoUri(path != null ? Uri.parse(path) : null);
  }

  public void setLooping(boolean looping) {
    // The backend looping setting, reported by isLooping. Unrelated to the progressStopped field.
    this.loopEnabled = looping;
    videoPlayer.setLooping(looping);
  }

  public void setProgressIntervalMs(final int progressIntervalMs) {
    this.progressIntervalMs = progressIntervalMs;
  }

  public void stop() {
    // The stop event is queued before the backend stops, but it is delivered only when
    // backgroundHandler later runs it.
    backgroundHandler.post(new StopEventRunnable(this));
    videoPlayer.stop();
  }

  public void pause() {
    videoPlayer.pause();
  }

  public int getCurrentPosition() {
    return videoPlayer.getCurrentPosition();
  }

  public int getDuration() {
    return videoPlayer.getDuration();
  }

  public EventBus getEventBus() {
    return eventBus;
  }

  public PlayerState getState() {
    return videoPlayer.getState();
  }

  protected Handler getBackgroundHandler() {
    return backgroundHandler;
  }

  public int getVideoHeight() {
    return videoPlayer.getVideoHeight();
  }

  public StartReason getVideoStartReason() {
    return videoPlayer.getVideoStartReason();
  }

  public int getVideoWidth() {
    return videoPlayer.getVideoWidth();
  }

  public View asView() {
    return this;
  }

  public float getVolume() {
    return videoPlayer.getVolume();
  }

  public boolean hasCompatibleHardware() {
    return DeviceCapabilities.hasCompatibleHardware(getContext());
  }

  @Override
  protected void onAttachedToWindow() {
    // Subscribers receive the attach event before the superclass handles attachment.
    eventBus.post(attachEvent);
    super.onAttachedToWindow();
  }

  @Override
  protected void onDetachedFromWindow() {
    eventBus.post(detachEvent);
    super.onDetachedFromWindow();
  }

  public boolean isLooping() {
    return loopEnabled;
  }

  public boolean isPlaying() {
    return videoPlayer.isPlaying();
  }

  public void release() {
      // The listener is cleared before the backend is released, undoing the registration made in
      // the constructor.
      videoPlayer.setListener(null);
      videoPlayer.release();
  }

  public boolean isPaused() {
    return getState() == PlayerState.PAUSED;
  }

  /**
   * True only if the last setMuted that took effect muted the backend and the state is now PAUSED.
   */
  public boolean isPausedAndMuted() {
    return isPaused() && muted;
  }

  @Override
  public void setLayoutParams(ViewGroup.LayoutParams params) {
    super.setLayoutParams(params);
  }
}
