/*
 * Tracks page changes in the station pager: each newly selected page index is stored on the
 * activity, and native ads are loaded the first time or reinserted once a batch has finished
 * loading.
 */
package com.norlator.thaidradio;

import androidx.viewpager.widget.ViewPager;

class PagePickListener implements ViewPager.OnPageChangeListener {
    final ThaiDRadioActivity activity;

    PagePickListener(ThaiDRadioActivity a){
        activity = a;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int i) {
        activity.currentPage=i;

        if(!activity.nativeAdsLoaded){
            activity.loadNativeAds();
        }else {
            activity.insertNativeAds();
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
