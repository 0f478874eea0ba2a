/*
 * Runs when a remote configuration fetch finishes, activating the fetched values only on success
 * and then applying the banner, native ad and item-position settings to the activity.
 */
package com.norlator.thaidradio;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class RemoteConfigCompleteListener implements OnCompleteListener {
    final ThaiDRadioActivity activity;

    RemoteConfigCompleteListener(ThaiDRadioActivity a){
        activity = a;
    }

    @Override
    public void onComplete(Task task) {
        if (task.isSuccessful()) {
            activity.remoteConfig.activate();
        }

        // These reads run even after a failed fetch, and then see whatever values were already
        // active.
        if(activity.remoteConfig.getBoolean("tran_display_banner")){
            activity.loadBannerAd();
        }

        activity.showNativeAds = activity.remoteConfig.getBoolean("tran_display_native");
        activity.showNativeAds=false;//disable native ad
        if(activity.showNativeAds){
            if(activity.nativeAdsLoaded) {
                activity.insertNativeAds();
            }
            else{
                activity.loadNativeAds();
            }
        }

        // parseInt throws NumberFormatException when tran_native_item is not a whole number,
        // leaving nativeAdItem unchanged.
        activity.nativeAdItem = Integer.parseInt(activity.remoteConfig.getString("tran_native_item"));
    }
}
