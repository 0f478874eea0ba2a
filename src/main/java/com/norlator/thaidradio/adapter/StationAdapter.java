/*
 * Supplies the rows for station lists and can mix native-ad rows in among the station rows. The
 * row count comes from the list given to the constructor, while each row's content comes from the
 * public items list, which callers assign after construction; the two must cover the same
 * positions. Logos are decoded either from the app's assets or by an ImageLoadTask download. They
 * are kept in bitmapCache, one slot per position, so later calls for a position reuse the decoded
 * bitmap.
 */
package com.norlator.thaidradio.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlator.thaidradio.R;
import com.norlator.thaidradio.Station;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class StationAdapter extends ArrayAdapter {

    private final Context context;
    /**
     * Must be assigned before the list first calls getView; it is indexed by the row position,
     * including positions that render as ads.
     */
    public ArrayList items;
    /**
     * Holds one slot per position, each null until a logo is decoded; filled here for asset logos
     * and by ImageLoadTask for downloaded ones.
     */
    public ArrayList bitmapCache;
    /**
     * Read only when adsEnabled is true, and then it must be non-zero, because getView takes
     * position + 1 modulo it and a zero would throw ArithmeticException.
     */
    private int adInterval;
    private boolean adsEnabled = false;
    private UnifiedNativeAd nativeAd;

    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Example: with adInterval 5, positions 4, 9 and 14 (the 5th, 10th and 15th rows) become
        // ad rows, and the station stored at each of those indices is skipped.
        if (adsEnabled && (position + 1) % adInterval == 0) {
            // If no ad has been set, this inflated layout is returned without any ad bound to it.
            UnifiedNativeAdView adView =  (UnifiedNativeAdView) inflater.inflate(R.layout.native_ads_2, parent, false);
            UnifiedNativeAd nativeAd = this.nativeAd;
            if (nativeAd != null) {
                adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                ((TextView)adView.getHeadlineView()).setText(nativeAd.getHeadline());

                adView.setBodyView(adView.findViewById(R.id.ad_body));
                ((TextView) adView.getBodyView()).setText(nativeAd.getBody());

                adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                ((Button)adView.getCallToActionView()).setText(nativeAd.getCallToAction());

                NativeAd.Image icon = nativeAd.getIcon();
                if (icon == null) {
                    adView.setIconView(adView.findViewById(R.id.ad_icon));
                    // INVISIBLE keeps the icon's space so ad rows keep the same height whether or
                    // not an icon is present.
                    adView.getIconView().setVisibility(View.INVISIBLE);
                } else {
                    adView.setIconView(adView.findViewById(R.id.ad_icon));
                    ((ImageView)adView.getIconView()).setImageDrawable(icon.getDrawable());
                    adView.getIconView().setVisibility(View.VISIBLE);
                }

                adView.setNativeAd(nativeAd);
            }
            return adView;
        }
        else {
            View rowView;
            // convertView is never reused, so each call inflates a new row and runs the logo
            // lookup below.
            rowView = inflater.inflate(R.layout.row_layout, parent, false);
            ImageView imgView = rowView.findViewById(R.id.ico_list);

            TextView tvtitle = rowView.findViewById(R.id.rw_tv_title);
            TextView tvtitle2 = rowView.findViewById(R.id.rw_tv_subtitle);

            // The cast requires items to hold Station objects; a null entry leaves the row's text
            // and logo at the layout defaults.
            Station item = (Station) this.items.get(position);

            if (item != null) {
                tvtitle.setText(item.getName());
                tvtitle2.setText(item.getDescription());

                // The get needs bitmapCache to be at least position + 1 long, and its length was
                // fixed from the constructor's list, not from items.
                Object bmp = bitmapCache.get(position);
                if (bmp == null) {
                    try {
                        // Any path not starting with "http" is opened as an asset path; a path
                        // starting with "https" also matches the prefix and is downloaded.
                        if (!item.getLogoPath().startsWith("http")) {
                            InputStream logo = context.getAssets().open(item.getLogoPath());
                            Bitmap bitmap = BitmapFactory.decodeStream(logo);
                            imgView.setImageBitmap(bitmap);
                            bitmapCache.set(position, bitmap);
                            logo.close();
                        } else {
                            // The download runs asynchronously, so the row shows the layout's
                            // default image until the task finishes. The cache slot stays null
                            // meanwhile, so another getView for this position starts a second
                            // download.
                            new ImageLoadTask(this, imgView, position).execute(new String[]{item.getLogoPath()});
                        }
                    } catch (IOException e) {
                    }
                } else {
                    imgView.setImageBitmap((Bitmap) bmp);
                }
            }

            return rowView;
        }
    }

    /**
     * Only delegates to ArrayAdapter; bitmapCache is not touched, so its length stays as set in
     * the constructor.
     */
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    public void setAdInterval(int adInterval) {
        this.adInterval = adInterval;
    }

    public void setNativeAd(UnifiedNativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    public void setAdsEnabled(boolean adsEnabled) {
        this.adsEnabled = adsEnabled;
    }

    /**
     * new ArrayList(n) only reserves capacity, so the loop adds items.size() nulls to give
     * bitmapCache a real size for get and set by position; for example, 3 items give [null, null,
     * null].
     */
    public StationAdapter(Context context, int resource, int textViewResourceId, List items) {
        super(context, resource, textViewResourceId, items);
        this.context = context;
        this.bitmapCache = new ArrayList(items.size());
        for (int i = 0; i <= items.size() - 1; i++)
            bitmapCache.add(null);
    }
}
