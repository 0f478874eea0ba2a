/*
 * Tests a banner AdView and its loader callbacks under Robolectric. A load with no ad network
 * reports NO_FILL to the listener once the main looper runs. AdViewLoaderListener replaces the
 * banner's children with the loaded view and forwards events to the listener. The constructor
 * rejects the interstitial and null sizes, and AdSize survives Java serialization as an equal
 * value.
 */
package com.facebook.ads;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdViewTest {
  private final Context context = RuntimeEnvironment.getApplication();
  private final List<Object> heard = new ArrayList<>();

  /**
   * Each listener callback appends a marker to heard, and the error callback appends error.a, so
   * tests compare heard with the sequence they expect.
   */
  private AdView listenedBanner() {
    AdView banner = new AdView(context, "pid", AdSize.RECTANGLE_HEIGHT_250);
    banner.listener = new c_2() {
      public void a(a_2 ad) { heard.add("loaded"); }
      public void a(a_2 ad, b_2 error) { heard.add(error.a); }
      public void b(a_2 ad) { heard.add("b"); }
      public void c(a_2 ad) { heard.add("c"); }
    };
    return banner;
  }

  @Test
  public void loadWithoutAnAdNetworkEndsInAnErrorToTheListener() {
    listenedBanner().loadAd();
    // Runs queued main-looper work so any posted result reaches the listener before the check.
    shadowOf(getMainLooper()).idle();
    assertEquals(List.of(com.facebook.ads.x.q.a_2.NO_FILL), heard);
  }

  @Test
  public void presentsALoadedViewAsItsOnlyChild() {
    AdView banner = listenedBanner();
    // A placeholder child, to show that a loaded view replaces existing children rather than being
    // appended.
    banner.addView(new View(context));
    AdViewLoaderListener callbacks = new AdViewLoaderListener(banner, "pid");
    View ad = new View(context);
    callbacks.a(ad);
    assertEquals(1, banner.getChildCount());
    assertSame(ad, banner.getChildAt(0));
    // A null view throws, and since heard ends with a single "loaded", the failed call notifies no
    // one.
    assertThrows(IllegalStateException.class, () -> callbacks.a((View) null));
    // Loader a() reaches the listener's b() and loader b() reaches its c(), giving "b" then "c" in
    // heard.
    callbacks.a();
    callbacks.b();
    assertEquals(List.of("loaded", "b", "c"), heard);
  }

  @Test
  public void rejectsTheInterstitialSize() {
    assertThrows(IllegalArgumentException.class, () -> new AdView(context, "pid", AdSize.INTERSTITIAL));
    assertThrows(IllegalArgumentException.class, () -> new AdView(context, "pid", null));
  }

  @Test
  public void sizesAreEqualByWidthAndHeight() throws Exception {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    // A serialize-then-read round trip gives a distinct object that is still equal, with the same
    // hash and internal size.
    new ObjectOutputStream(bytes).writeObject(AdSize.RECTANGLE_HEIGHT_250);
    Object copy = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
    assertNotSame(AdSize.RECTANGLE_HEIGHT_250, copy);
    assertEquals(AdSize.RECTANGLE_HEIGHT_250, copy);
    assertEquals(AdSize.RECTANGLE_HEIGHT_250.hashCode(), copy.hashCode());
    assertEquals(AdSize.RECTANGLE_HEIGHT_250.toInternalSize(), ((AdSize) copy).toInternalSize());
    assertNotEquals(AdSize.RECTANGLE_HEIGHT_250, AdSize.INTERSTITIAL);
    // Comparing with an object of another type is simply not equal.
    assertNotEquals(AdSize.RECTANGLE_HEIGHT_250, "d");
  }
}
