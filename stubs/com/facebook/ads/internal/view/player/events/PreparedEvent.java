// Stand-in for the ad SDK's player event: only what the bundled ad code calls.
package com.facebook.ads.internal.view.player.events;

public class PreparedEvent extends com.facebook.ads.common.events.Event {
}
