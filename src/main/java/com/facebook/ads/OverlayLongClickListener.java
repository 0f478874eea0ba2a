package com.facebook.ads;

import android.view.View;

class OverlayLongClickListener implements View.OnLongClickListener {

	final AdViewLoaderListener a;
	
	OverlayLongClickListener(AdViewLoaderListener owner) {
		this.a = owner;
	}

	@Override
	public boolean onLongClick(View v) {
		// A long press sizes the overlay to the presented view and flips its a() flag. Returning
		// true consumes the press.
		a.b.f_2.setBounds(0, 0,
				a.b.e.getWidth(),
				a.b.e.getHeight());
		a.b.f_2.a(!a.b.f_2.a());
		return true;
	}

}
