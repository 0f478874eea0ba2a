/*
 * Measures AspectRatioContainer around a DefaultPlayerBackend whose video size is fixed by
 * overriding its two getters, and returns the result as "WxH". Cases cover exact, at-most and
 * unspecified specs, bounds that win over the ratio, a zero video size, and taking a backend that
 * already has a parent.
 */
package com.facebook.ads.internal.view.player;

import static android.view.View.MeasureSpec.AT_MOST;
import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.UNSPECIFIED;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.widget.FrameLayout;

import com.facebook.ads.internal.view.player.media.DefaultPlayerBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AspectRatioContainerTest {
  private final Context context = RuntimeEnvironment.getApplication();

  /** Measures a container around a video of the given size, as "WxH". */
  private String measure(int videoWidth, int videoHeight, int widthMode, int width, int heightMode,
      int height) {
    DefaultPlayerBackend backend = new DefaultPlayerBackend(context) {
      @Override public int getVideoWidth() { return videoWidth; }
      @Override public int getVideoHeight() { return videoHeight; }
    };
    AspectRatioContainer container = new AspectRatioContainer(context, backend);
    container.measure(makeMeasureSpec(width, widthMode), makeMeasureSpec(height, heightMode));
    return container.getMeasuredWidth() + "x" + container.getMeasuredHeight();
  }

  @Test
  public void fitsTheVideosRatio() {
    // 1000 * 1080 / 1920 = 562.5, truncated to 562, so the video fits a 1000x1000 box even though
    // the height spec is exact.
    assertEquals("1000x562", measure(1920, 1080, EXACTLY, 1000, EXACTLY, 1000));
    // The portrait case: width 1000 * 1080 / 1920 gives 562.
    assertEquals("562x1000", measure(1080, 1920, EXACTLY, 1000, EXACTLY, 1000));
    assertEquals("1000x562", measure(1920, 1080, EXACTLY, 1000, UNSPECIFIED, 0));
    // The exact height of 540 sets the width: 540 * 1920 / 1080 = 960, under the 2000 limit.
    assertEquals("960x540", measure(1920, 1080, AT_MOST, 2000, EXACTLY, 540));
    // The height limit binds: 400 * 1920 / 1080 = 711.1, truncated to 711.
    assertEquals("711x400", measure(1920, 1080, AT_MOST, 960, AT_MOST, 400));
    // The width limit binds: 300 * 1080 / 1920 = 168.75, truncated to 168.
    assertEquals("300x168", measure(1920, 1080, AT_MOST, 300, AT_MOST, 400));
    // A video smaller than both limits keeps its own 640x360.
    assertEquals("640x360", measure(640, 360, AT_MOST, 1000, AT_MOST, 1000));
  }

  @Test
  public void boundsWinOverTheRatioAndUnknownSizesKeepTheSpecs() {
    // The exact width wants a height of 562, but the at-most 500 caps it, breaking the ratio.
    assertEquals("1000x500", measure(1920, 1080, EXACTLY, 1000, AT_MOST, 500));
    // The exact height wants a width of 960, but the at-most 300 caps it.
    assertEquals("300x540", measure(1920, 1080, AT_MOST, 300, EXACTLY, 540));
    // A zero video width means no ratio is known, so the container takes the spec sizes.
    assertEquals("300x200", measure(0, 1080, EXACTLY, 300, AT_MOST, 200));
  }

  @Test
  public void takesTheBackendFromItsEarlierParent() {
    DefaultPlayerBackend backend = new DefaultPlayerBackend(context);
    // The backend already has a parent; a view can have only one, so the container must take it
    // from the FrameLayout.
    new FrameLayout(context).addView(backend);
    AspectRatioContainer container = new AspectRatioContainer(context, backend);
    assertSame(container, backend.getParent());
  }
}
