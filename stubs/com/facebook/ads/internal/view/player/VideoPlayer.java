// Stand-in for the ad SDK's video player type: only what the bundled ad code calls.
package com.facebook.ads.internal.view.player;

/** The type VideoView is known by; nothing calls through it here. */
public interface VideoPlayer {
}
