/*
 * On a long click, sizes the overlay to the presented view's current width and height and then
 * flips its a() state; returning true consumes the click.
 */
package com.facebook.ads;

import android.view.View;

class OverlayLongClickListener implements View.OnLongClickListener {

	final AdViewLoaderListener owner;
	
	OverlayLongClickListener(AdViewLoaderListener owner) {
		this.owner = owner;
	}

	@Override
	public boolean onLongClick(View v) {
		owner.adView.debugOverlay.setBounds(0, 0,
				owner.adView.presentedView.getWidth(),
				owner.adView.presentedView.getHeight());
		owner.adView.debugOverlay.a(!owner.adView.debugOverlay.a());
		return true;
	}

}
