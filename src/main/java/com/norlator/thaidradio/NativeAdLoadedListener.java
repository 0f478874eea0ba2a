/*
 * Collects native ads as the activity's loader delivers them: each ad is appended to the
 * activity's list, and insertNativeAds runs only once the loader reports it is no longer loading.
 */
package com.norlator.thaidradio;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final ThaiDRadioActivity activity;

    NativeAdLoadedListener(ThaiDRadioActivity a){
        activity = a;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        activity.nativeAds.add(unifiedNativeAd);
        if(activity.adLoader.isLoading()) return;
        else {
            activity.insertNativeAds();
            // This flag makes PagePickListener reinsert the existing ads instead of loading a new
            // batch.
            activity.nativeAdsLoaded=true;
        }
    }
}
