/*
 * Downloads station changes in the background and applies them to the local station database line
 * by line. onPreExecute broadcasts an upgrading message; doInBackground checks for a network,
 * fetches the update list, runs each INSERT, DELETE or UPDATE command, then records the time and
 * broadcasts an upgraded message. PlaybackMessageReceiver shows a toast for each of these
 * broadcasts.
 */
package com.norlator.thaidradio;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;

import androidx.fragment.app.Fragment;

import com.norlator.thaidradio.database.StationDatabase;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Date;

import util.prefs.StationPreferences;

public class StationUpdateTask extends AsyncTask<String, Integer, Object> {

    /**
     * Set only by the constructor; the Fragment argument is not stored.
     */
    Context context;

    @Override
    protected Object doInBackground(String... arg0) {
        try {
            ConnectivityManager conMgr =  (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
            // With no active network nothing is fetched, and the task returns null without
            // broadcasting the upgraded message.
            if (netInfo != null && netInfo.isConnectedOrConnecting()){
                OkHttpClient client = new OkHttpClient();
                Date date= new Date();
                Request.Builder request = new Request.Builder();
                SharedPreferences settings = context.getSharedPreferences("com.norlator.thairadio.THAI_RADIO_PREF_", Context.MODE_PRIVATE);
                // The URL comes from preferences with a built-in fallback, and the current time in
                // milliseconds is appended as lid, so each request carries a distinct query.
                request.url(settings.getString("com.norlator.thairadio.THAI_RADIO_PREF_UPDATE_URL", "https://station-updates.example/appz/android/tr?uid=11")+"&lid="+date.getTime());
                Response response = client.newCall(request.build()).execute();
                if (response.isSuccessful()) {
                    InputStream is = response.body().source().inputStream();
                    BufferedReader in =new BufferedReader(new InputStreamReader(is));
                    String line;
                    while ((line = in.readLine()) != null) {
                        // A new database helper is opened for each line and closed at the end of
                        // that iteration. Each line is split on '|' and field 0 names the command,
                        // matched ignoring case; for example "delete|x|42" removes the row with ID
                        // 42. Lines with any other command, including empty lines, open and close
                        // the helper and change nothing.
                        StationDatabase db = new StationDatabase(context,"thairadio001.db",null,StationPreferences.getDatabaseVersion(context));
                        String[] arr = line.split("\\|");
                        if(arr[0].equalsIgnoreCase("INSERT")){
                            db.replaceStation(arr);
                        }
                        else if(arr[0].equalsIgnoreCase("DELETE")){
                            SQLiteDatabase sqldb= db.getWritableDatabase();
                            // DELETE takes the row ID from field 2. A line with fewer than three
                            // fields throws here, before the transaction begins, which ends the
                            // loop and skips the timestamp below.
                            String[] idArgs = new String[] {arr[2]};
                            sqldb.beginTransaction();
                            sqldb.delete("stationlist", "ID = ?", idArgs);
                            sqldb.setTransactionSuccessful();
                            sqldb.endTransaction();
                        }
                        else if(arr[0].equalsIgnoreCase("UPDATE")){
                            db.updateStation(arr);
                        }
                        db.close();
                    }
                    in.close();

                    //record to prefs
                    Date date2= new Date();
                    // The timestamp and upgraded broadcast are reached only after every line was
                    // handled without an exception; a failing line stops processing at that point.
                    SharedPreferences prefs = context.getSharedPreferences("com.norlator.thairadio.THAI_RADIO_PREF_", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putLong("com.norlator.thairadio.THAI_RADIO_PREF_LAST_UPDATE", date2.getTime());
                    editor.commit();
                    context.sendBroadcast(new Intent("com.norlator.thairadio.ThaiRadioActivity.MSG_UPGRADED"));

                }
                else{
                    // A non-success status only prints its code; no timestamp or broadcast is
                    // written.
                    System.out.println("Not Success - code : "+response.code());
                }
            }

        } catch (Exception e) {
            // update failures are ignored
        }
        return null;
    }

    @Override
    protected void onPreExecute() {
        // Runs on the main thread before doInBackground starts.
        context.sendBroadcast(new Intent("com.norlator.thairadio.ThaiRadioActivity.MSG_UPGRADING"));
    }

    public StationUpdateTask(Fragment objectThaiDRadio, Context ctx){
        context = ctx ;
    }

}
