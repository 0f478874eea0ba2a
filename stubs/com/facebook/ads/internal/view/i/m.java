// Stand-in for the ad SDK's debug overlay drawable: only what the bundled ad code calls.
package com.facebook.ads.internal.view.i;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/** Draws the ad's placement id, package and definition while shown. */
public class m extends Drawable {
	private final Paint paint = new Paint();
	private String placementId;
	private String packageName;
	private com.facebook.ads.x.m.a_2 definition;
	private boolean shown;

	public void a(String placementId) {
		this.placementId = placementId;
	}

	public void b(String packageName) {
		this.packageName = packageName;
	}

	public void a(com.facebook.ads.x.m.a_2 definition) {
		this.definition = definition;
	}

	public boolean a() {
		return shown;
	}

	public void a(boolean shown) {
		this.shown = shown;
		invalidateSelf();
	}

	@Override
	public void draw(Canvas canvas) {
		if (shown) {
			canvas.drawText(placementId + " " + packageName + " " + definition, 0, paint.getTextSize(), paint);
		}
	}

	@Override
	public void setAlpha(int alpha) {
		paint.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter filter) {
		paint.setColorFilter(filter);
	}

	@Override
	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}
}
