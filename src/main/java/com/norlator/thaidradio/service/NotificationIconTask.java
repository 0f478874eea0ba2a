/*
 * Fetches a station logo from a URL in the background, then rebuilds the service's custom
 * notification view around it. onPostExecute reads the current station name from Global's stored
 * station data, uses the bundled asset icon if the download threw, sets the text line and a tap
 * broadcast, and posts service.notification through postForegroundNotification with id 1.
 * service.notification must already exist when the task finishes.
 */
package com.norlator.thaidradio.service;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.RemoteViews;

import com.norlator.thaidradio.R;

import app.data.Global;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;

public class NotificationIconTask extends AsyncTask {

    final MediaService service;
    /**
     * Written in doInBackground and read in onPostExecute, which AsyncTask runs on the UI thread
     * only after doInBackground has returned.
     */
    boolean loadFailed = false;

    protected Object doInBackground(Object[] params) {
        String[] urls = (String[])params;

        Bitmap bmImg = null;
        try {
            InputStream in = new URL(urls[0]).openStream();
            bmImg = BitmapFactory.decodeStream(in);
            in.close();
        } catch (Exception e) {
            // Any exception, such as a malformed URL or a network error, marks the load as failed.
            // A stream that decodes to null without throwing leaves the flag false, so a null
            // bitmap is set on the icon.
            loadFailed = true;
        }
        return bmImg;
    }

    protected void onPostExecute(Object image) {
        Bitmap img = (Bitmap)image;
        Context context = service.getApplicationContext();
        Map data = Global.getStationData(context);
        String stationName = (String)data.get("name");

        RemoteViews remoteViews = new RemoteViews(service.getPackageName(),R.layout.noti_layout);
        if (loadFailed) {
            InputStream ims = null;
            try {
                // The fallback path points at an asset bundled with the app.
                ims = context.getAssets().open("ico/g4.png");
            }
            catch(IOException ioe) {
            }
            img = BitmapFactory.decodeStream(ims);
            try {
                // Any exception from close is swallowed, including the NullPointerException raised
                // when the asset could not be opened and ims stayed null.
                ims.close();
            } catch (Exception e) {
            }
        }
        remoteViews.setImageViewBitmap(R.id.noti_icon_logo, img);

        // The text is a fixed prefix, a space, and the station name read from Global.
        String txtmessage = "คุณกำลังฟัง" + " " + stationName;

        remoteViews.setTextViewText(R.id.txtlistening, txtmessage);

        Intent i = new Intent();
        String clickactionstr = "com.norlator.thairadio.ThaiRadioActivity.MSG_RECEIVE_PAUSED_NOTIFICATION";
        i.setAction(clickactionstr);

        PendingIntent pm = PendingIntent.getBroadcast(context, 0, i, 0);
        remoteViews.setOnClickPendingIntent(R.id.noti_clicked,pm);

        // Replacing contentView swaps the notification's whole custom layout, so the icon, text
        // and tap action set above appear together when it is posted.
        service.notification.contentView = remoteViews;

        service.postForegroundNotification(1, service.notification);
    }

    public NotificationIconTask(MediaService service) {
        this.service = service;
    }
}
