/*
 * Builds the rows of a fixed menu from the row position rather than from the backing items.
 * Positions 0 to 3 each inflate one static row layout. Position 4 shows a native ad, using
 * whatever ad was last passed to setNativeAd. Every later position inflates a row that holds a
 * newly created banner ad. convertView is never read, so every call inflates a fresh view.
 */
package com.norlator.thaidradio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlator.thaidradio.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;

public class MenuAdapter extends ArrayAdapter {
    private Context context;
    private UnifiedNativeAd nativeAd;
    private AdView fbAdView;

    /**
     * The list passed to the constructor only sets how many rows ArrayAdapter reports; getView
     * never reads its elements.
     */
    public View getView(int position, View convertView, ViewGroup parent) {

        switch (position) {
            case 0:
                LayoutInflater inflater0 = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
                View rowView = inflater0.inflate(R.layout.rowalarm_layout, parent, false);
                return rowView;
            case 1:
                LayoutInflater inflater1 = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
                View rowView1 = inflater1.inflate(R.layout.row_man_layout, parent, false);
                return rowView1;
            case 2:
                LayoutInflater inflater2 = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
                View rowView2 = inflater2.inflate(R.layout.row_about_layout, parent, false);
                return rowView2;
            case 3:
                LayoutInflater inflater3 = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
                View rowView3 = inflater3.inflate(R.layout.rowmoreapps_layout, parent, false);
                return rowView3;
            case 4:
                LayoutInflater inflater4 = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // The ad layout is inflated even when no ad has been set yet; in that case the row
                // comes back with the layout's default content and no ad bound to it.
                UnifiedNativeAdView adView = (UnifiedNativeAdView) inflater4.inflate(R.layout.native_ads_2, parent, false);
                UnifiedNativeAd nativeAd = this.nativeAd;
                if (nativeAd != null) {
                    adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                    ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

                    adView.setBodyView(adView.findViewById(R.id.ad_body));
                    ((TextView) adView.getBodyView()).setText(nativeAd.getBody());

                    adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                    ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

                    // When the ad has no icon, the icon view is still registered but made
                    // INVISIBLE rather than GONE, so it keeps its space and the row's height stays
                    // the same with or without an icon.
                    NativeAd.Image icon = nativeAd.getIcon();
                    if (icon == null) {
                        adView.setIconView(adView.findViewById(R.id.ad_icon));
                        adView.getIconView().setVisibility(View.INVISIBLE);
                    } else {
                        adView.setIconView(adView.findViewById(R.id.ad_icon));
                        ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
                        adView.getIconView().setVisibility(View.VISIBLE);
                    }

                    // The headline, body, call-to-action and icon views are all registered before
                    // setNativeAd is called, so the ad view knows which children carry which asset
                    // when the ad is attached.
                    adView.setNativeAd(nativeAd);
                }

                return adView;
            default:
                // Each call for a position past 4 creates a new banner, overwriting the previous
                // fbAdView reference. The banner is added to its container before loadAd() is called.
                fbAdView = new AdView(this.getContext(), "YOUR_PLACEMENT_ID", AdSize.RECTANGLE_HEIGHT_250 );
                LayoutInflater inflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
                View rowView4 = inflater.inflate(R.layout.row_setting_facebook, parent, false);
                LinearLayout adContainer = (LinearLayout) rowView4.findViewById(R.id.fbadsbanner_container);
                adContainer.addView(fbAdView);
                fbAdView.loadAd();
                return rowView4;
        }
    }

    /**
     * Only stores the reference; a row already built for position 4 keeps its old content until
     * the list asks for that view again.
     */
    public void setNativeAd(UnifiedNativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    /**
     * The resource id goes to ArrayAdapter, but getView here ignores it and inflates its own
     * layouts for every position.
     */
    public MenuAdapter(Context context, int resource, ArrayList objects) {
        super(context, resource, objects);
        this.context = context;
    }
}
