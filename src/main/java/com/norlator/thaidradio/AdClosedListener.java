/*
 * Listens for an interstitial ad being closed and has the owning activity request a replacement ad
 * right away.
 */
package com.norlator.thaidradio;

import com.google.android.gms.ads.AdListener;

class AdClosedListener extends AdListener {
    final ThaiDRadioActivity activity;

    AdClosedListener(ThaiDRadioActivity a){
        activity = a;
    }

    @Override
    public void onAdClosed() {
        activity.requestNewInterstitial();
    }
}
