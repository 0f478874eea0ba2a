/*
 * Downloads an image from a URL on a background thread and shows it in an ImageView on the UI
 * thread. If the download throws, the bundled asset ico/g4.png is shown instead. doInBackground
 * records the failure in loadFailed, and onPostExecute reads that flag after the background step
 * has finished.
 */
package com.norlator.thaidradio.service;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class BitmapLoadTask extends AsyncTask {

    ImageView imageView;
    Context context;
    boolean loadFailed = false;

    protected Object doInBackground(Object[] p1) {
        String[] params = (String[]) p1;
        String urlString = params[0]; // URL to call
        Bitmap image = null;
        try {
            URL url = new URL(urlString);
            InputStream in = url.openStream();
            image = BitmapFactory.decodeStream(in);
            in.close();
        } catch (Exception e) {
            // Only a thrown exception sets the flag, and the returned image is then null. The flag
            // is read later on the UI thread.
            loadFailed = true;
        }
        return image;
    }

    protected void onPostExecute(Object image) {
        Bitmap bitmap = (Bitmap) image;
        if (loadFailed) {
            InputStream logo = null;
            try {
                // Fallback logo used when the remote image could not be loaded.
                logo = context.getAssets().open("ico/g4.png");
            } catch (IOException e) {
            }
            bitmap = BitmapFactory.decodeStream(logo);
            try {
                logo.close();
            } catch (Exception e) {
            }
        }
        // Shows either the downloaded bitmap or the fallback logo in the view passed to the
        // constructor.
        imageView.setImageBitmap(bitmap);

    }

    public BitmapLoadTask(ImageView imageView, int x, Context context) {
        this.imageView = imageView;
        this.context = context;
    }
}
