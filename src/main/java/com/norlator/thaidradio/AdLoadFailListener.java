/*
 * Reacts to an ad load failure by checking whether the activity's native ad loader is still
 * loading, returning early if so.
 */
package com.norlator.thaidradio;

import com.google.android.gms.ads.AdListener;

class AdLoadFailListener extends AdListener {
    final ThaiDRadioActivity activity;

    AdLoadFailListener(ThaiDRadioActivity a){
        activity = a;
    }

    @Override
    public void onAdFailedToLoad(int i) {
        if(activity.adLoader.isLoading()) return;
    }
}
