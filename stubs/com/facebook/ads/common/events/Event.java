// Stand-in for the ad SDK's event base: only what the bundled ad code calls.
package com.facebook.ads.common.events;

public abstract class Event {
}
