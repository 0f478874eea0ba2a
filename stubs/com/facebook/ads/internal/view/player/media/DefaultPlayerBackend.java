// Stand-in for the ad SDK's default player backend: only what the bundled ad code calls.
package com.facebook.ads.internal.view.player.media;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.facebook.ads.internal.view.player.plugins.StartReason;

/**
 * No decoder is here: the video's size and duration stay unknown (0). The backend keeps its state,
 * volume, position and start reason, and reports each state change to its listener.
 */
public class DefaultPlayerBackend extends View implements PlayerBackend {
  private StateListener listener;
  private PlayerState state = PlayerState.IDLE;
  private float volume;
  private int position;
  private StartReason startReason;

  public DefaultPlayerBackend(Context context) {
    super(context);
  }

  public void setState(PlayerState state) {
    this.state = state;
    if (listener != null) {
      listener.postStateChange(state);
    }
  }

  @Override
  public View getView() {
    return this;
  }

  @Override
  public int getVideoWidth() {
    return 0;
  }

  @Override
  public int getVideoHeight() {
    return 0;
  }

  @Override
  public void setVolume(float volume) {
    this.volume = volume;
  }

  @Override
  public float getVolume() {
    return volume;
  }

  @Override
  public void setListener(StateListener listener) {
    this.listener = listener;
  }

  @Override
  public void setVideoUri(Uri uri) {
    position = 0;
    setState(PlayerState.PREPARED);
  }

  @Override
  public void setDataSource(String url) {
    setVideoUri(Uri.parse(url));
  }

  @Override
  public void setPlayerView(View view) {
  }

  @Override
  public void setVideoStartReason(StartReason reason) {
    this.startReason = reason;
  }

  @Override
  public StartReason getVideoStartReason() {
    return startReason;
  }

  @Override
  public void setMuted(boolean muted) {
  }

  @Override
  public void setLooping(boolean looping) {
  }

  @Override
  public void seekTo(int position) {
    this.position = position;
  }

  @Override
  public void start() {
    setState(PlayerState.STARTED);
  }

  @Override
  public void pause() {
    setState(PlayerState.PAUSED);
  }

  @Override
  public void stop() {
    setState(PlayerState.IDLE);
  }

  @Override
  public void release() {
    setState(PlayerState.IDLE);
  }

  @Override
  public PlayerState getState() {
    return state;
  }

  @Override
  public boolean isPlaying() {
    return state == PlayerState.STARTED;
  }

  @Override
  public int getCurrentPosition() {
    return position;
  }

  @Override
  public int getDuration() {
    return 0;
  }
}
