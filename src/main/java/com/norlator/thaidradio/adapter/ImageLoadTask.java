/*
 * Downloads a station logo off the UI thread and hands it back to the StationAdapter that started
 * it. doInBackground opens the URL and decodes the stream. onPostExecute runs on the UI thread: it
 * shows the bitmap in the given ImageView and stores it in the adapter's bitmapCache at the row
 * position.
 */
package com.norlator.thaidradio.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

class ImageLoadTask extends AsyncTask {

    final StationAdapter adapter;
    ImageView imageView;
    int position;

    protected Object doInBackground(Object[] params) {
        String[] urls = (String[])params;
        Bitmap bmImg = null;
        try {
            InputStream in = new URL(urls[0]).openStream();
            bmImg = BitmapFactory.decodeStream(in);
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bmImg;
    }

    protected void onPostExecute(Object image) {
        Bitmap img = (Bitmap)image;
        imageView.setImageBitmap(img);
        // When the download threw, img is null and null is stored again, so the adapter's next
        // getView for this position starts another load.
        adapter.bitmapCache.set(position, img);
    }

    public ImageLoadTask(StationAdapter adapter, ImageView imageView, int position) {
        this.adapter = adapter;
        this.imageView = imageView;
        this.position = position;
    }
}
