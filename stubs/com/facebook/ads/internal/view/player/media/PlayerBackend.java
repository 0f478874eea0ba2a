// Stand-in for the ad SDK's player backend: only what the bundled ad code calls.
package com.facebook.ads.internal.view.player.media;

import android.net.Uri;
import android.view.View;

import com.facebook.ads.internal.view.player.plugins.StartReason;

public interface PlayerBackend {
  View getView();

  int getVideoWidth();

  int getVideoHeight();

  void setVolume(float volume);

  float getVolume();

  void setListener(StateListener listener);

  void setVideoUri(Uri uri);

  void setDataSource(String url);

  void setPlayerView(View view);

  void setVideoStartReason(StartReason reason);

  StartReason getVideoStartReason();

  void setMuted(boolean muted);

  void setLooping(boolean looping);

  void seekTo(int position);

  void start();

  void pause();

  void stop();

  void release();

  PlayerState getState();

  boolean isPlaying();

  int getCurrentPosition();

  int getDuration();
}
