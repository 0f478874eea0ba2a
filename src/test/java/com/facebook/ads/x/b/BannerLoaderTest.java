/*
 * Tests how a banner loader drives one ad adapter through load, timeout, success, show and error,
 * with Robolectric's main-looper clock standing in for real time. A fake adapter keeps the
 * listener and data it is started with, so a test can play its callbacks back by hand. The
 * listener set in setUp appends every loader callback, in order, to one list. Each test checks
 * that list and the fake's released flag. Each test first calls load(), which marks the fake as
 * the loading adapter and starts it.
 */
package com.facebook.ads.x.b;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;

import com.facebook.ads.internal.adapters.m;
import com.facebook.ads.x.q.c_2;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BannerLoaderTest {
  private final Context context = RuntimeEnvironment.getApplication();
  /**
   * Holds every loader callback in arrival order: adapters, views, error codes, and the strings
   * "a" and "b" for the two no-argument callbacks. The tests compare the whole list, so both order
   * and count matter.
   */
  private final List<Object> heard = new ArrayList<>();
  private final Map<String, String> data = Collections.singletonMap("k", "v");
  private BannerLoader loader;

  /** An adapter that keeps the listener it is given and whether it was released. */
  private static class Adapter implements m {
    /**
     * The loader's callback object, kept so a test can report load, error, click or impression as
     * if it came from the adapter.
     */
    com.facebook.ads.internal.adapters.b_2 listener;
    Map given;
    boolean released;

    public void a(Context c, com.facebook.ads.x.t.g events, com.facebook.ads.internal.adapters.b_2 l, Map d) {
      listener = l;
      given = d;
    }

    public void a() {
      released = true;
    }
  }

  @Before
  public void setUp() {
    loader = new BannerLoader(context, new AdRequestParams("pid", null, com.facebook.ads.x.q.b_2.BANNER,
        com.facebook.ads.x.q.g.RECTANGLE_HEIGHT_250, 1));
    loader.setListener(new com.facebook.ads.internal.adapters.AdLoaderListener() {
      public void a() { heard.add("a"); }
      public void a(View view) { heard.add(view); }
      public void a(com.facebook.ads.internal.adapters.a_2 adapter) { heard.add(adapter); }
      public void a(c_2 error) { heard.add(error.a); }
      public void b() { heard.add("b"); }
    });
  }

  /**
   * The fake is set as loadingAdapter before a(...) starts it, so its callbacks count as coming
   * from the adapter being loaded. The assertSame shows the loader passes the extra data map on
   * unchanged.
   */
  private Adapter load() {
    Adapter adapter = new Adapter();
    loader.loadingAdapter = adapter;
    loader.a(adapter, new com.facebook.ads.x.m.c_2(new com.facebook.ads.x.m.a_2(500)), null, data);
    assertSame(data, adapter.given);
    return adapter;
  }

  private void idleFor(long ms) {
    shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
  }

  @Test
  public void adapterThatDoesNotAnswerInTimeIsReleasedAndIgnored() {
    Adapter slow = load();
    // Advancing 499 ms and then 1 ms pins the release to exactly 500 ms of looper time after load.
    idleFor(499);
    assertFalse(slow.released);
    idleFor(1);
    assertTrue(slow.released);
    assertEquals(List.of(com.facebook.ads.x.q.a_2.NO_FILL), heard);
    // Both a late success and a late error arrive after the timeout, and the list stays at one
    // entry, so the released adapter's callbacks are dropped.
    slow.listener.a(slow, new View(context));
    slow.listener.a(slow, com.facebook.ads.b_2.a(new c_2(com.facebook.ads.x.q.a_2.NO_FILL, "late")));
    idleFor(0);
    assertEquals(1, heard.size());
  }

  @Test
  public void loadedAdapterIsDeliveredThenShownOrItsViewAtOnce() {
    Adapter first = load();
    View firstView = new View(context);
    first.listener.a(first, firstView);
    idleFor(1000);
    // Still unreleased 1000 ms after a successful load, so a loaded adapter is no longer subject
    // to the timeout.
    assertFalse(first.released);
    loader.showAd();
    first.listener.b(first);
    first.listener.a(first);
    // The adapter and then its view reach the listener by the time showAd has run. The two adapter
    // callbacks that follow reach the listener as "a" and then "b".
    assertEquals(List.of(first, firstView, "a", "b"), heard);

    heard.clear();
    // With deliverViewAtOnce set, a load reports only the view, not the adapter. Loading a second
    // adapter releases the first one.
    loader.deliverViewAtOnce = true;
    Adapter second = load();
    View secondView = new View(context);
    second.listener.a(second, secondView);
    assertEquals(List.of(secondView), heard);
    assertTrue(first.released);
    idleFor(1000);
    assertFalse(second.released);
  }

  @Test
  public void adapterErrorReleasesItAndEndsWithNoFill() {
    Adapter failing = load();
    // A reported error releases the adapter at once. After 1000 ms the listener has seen only one
    // NO_FILL, so the timeout adds no second failure.
    failing.listener.a(failing, com.facebook.ads.b_2.a(new c_2(com.facebook.ads.x.q.a_2.NO_FILL, "x")));
    assertTrue(failing.released);
    idleFor(1000);
    assertEquals(List.of(com.facebook.ads.x.q.a_2.NO_FILL), heard);
  }
}
