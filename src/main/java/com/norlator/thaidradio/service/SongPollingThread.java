/*
 * Polls a text page beside the stream URL for the current song title and sends it to the activity
 * and widget. MediaService creates one instance and starts it on the ready state for type-1
 * stations. It stops the thread in onDestroy by clearing running and interrupting.
 */
package com.norlator.thaidradio.service;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.norlator.thaidradio.widget.Widget;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

import org.jsoup.helper.DataUtil;

class SongPollingThread extends Thread {
    final MediaService service;
    /**
     * Volatile, so the main thread's writes in onDestroy and the ready handler reach this thread's
     * loop check.
     */
    public volatile boolean running = true;

    SongPollingThread(MediaService mediaService) {
        super();
        service = mediaService;
    }

    public void run() {
        while (running) {
            try {
                // The page name is appended directly to the stored stream URL, with no separator
                // added.
                URL urlConnect = new URL(service.stationUrl + "7.html");
                URLConnection urlConn = urlConnect.openConnection();
                // These cache-busting headers make each poll fetch a fresh copy of the page
                // instead of a cached one.
                urlConn.setRequestProperty("Cache-Control", "no-cache");
                urlConn.setRequestProperty("Pragma", "no-cache");
                urlConn.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/536.6 (KHTML, like Gecko) Chrome/20.0.1092.0 Safari/536.6");

                InputStream srcStream = urlConn.getInputStream();

                String html = null;
                try {
                    // The page is decoded as TIS-620 and reduced to the text of its body.
                    html = DataUtil.load(srcStream, "TIS-620", service.stationUrl).body().text();
                } catch (MalformedURLException e) {
                } catch (IOException e) {
                }

                // Any failure in this block, including a null html from a failed load, is caught
                // by the outer handler, so that poll is skipped.
                String[] values = html.split(",");
                if (values.length >= 7) {
                    // The seventh comma-separated field is taken as the title. For example,
                    // splitting "a,b,c,d,e,f,Title" gives values[6] = "Title".
                    String currentSong = values[6];

                    Intent songIntent = new Intent();
                    songIntent.setAction("com.norlator.thairadio.ThaiRadioActivity.MSG_UPDATE_SONG");
                    songIntent.putExtra("song_name", currentSong);

                    // The activity gets the title on every poll, even when it has not changed.
                    service.sendBroadcast(songIntent);

                    if (!service.currentSong.equalsIgnoreCase(currentSong)) {
                        service.currentSong = currentSong;

                        Context context = service.getApplicationContext();
                        Intent widgetIntent = new Intent(context, Widget.class);
                        widgetIntent.setAction("com.norlator.thairadio.ThaiRadioActivity.MSG_UPDATE_SONG");
                        widgetIntent.putExtra("song_name", currentSong);
                        // FLAG_UPDATE_CURRENT replaces the extras of an existing matching pending
                        // intent, so the widget reads the new song_name.
                        PendingIntent widgetPendingIntent = PendingIntent.getBroadcast(context, 0, widgetIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                        try {
                            widgetPendingIntent.send();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {
            }
            try {
                // Waits 13.5 seconds between polls. An interrupt from onDestroy ends the wait
                // early, and the loop then sees running set to false and exits.
                Thread.sleep(13500);
            } catch (InterruptedException e) {
            }
        }
    }
}
