/*
 * Reads and writes the app's playback state in one private SharedPreferences file, and loads the
 * remembered station from the station database. Every method reaches that file through prefs, so
 * all keys share it; getStationData joins a stored id with a database lookup.
 */
package app.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.norlator.thaidradio.Station;
import com.norlator.thaidradio.database.StationDatabase;

import java.util.HashMap;
import java.util.Map;

import util.prefs.StationPreferences;

/**
 * The app's shared state, kept in the one SharedPreferences file "com.norlator.thairadio.THAI_RADIO_PREF_".
 */
public class Global {
    static final String PREFS = "com.norlator.thairadio.THAI_RADIO_PREF_";

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * The remembered station (station 1 before any play) as url, ico, type, name and stationid.
     */
    public static Map<String, String> getStationData(Context context) {
        // The stored position is used as the station id, and it falls back to 1 when nothing is
        // stored.
        int stationId = prefs(context).getInt("com.norlator.thairadio.THAI_RADIO_PREF_POSITION_2", 1);
        // The database is opened with the version kept in StationPreferences and closed right
        // after the single lookup.
        StationDatabase db = new StationDatabase(context, "thairadio001.db", null, StationPreferences.getDatabaseVersion(context));
        Station station = db.getStation(stationId);
        db.close();
        // Every value is stored as a string, so type and id go through String.valueOf; id 7
        // becomes "7".
        Map<String, String> data = new HashMap<>();
        data.put("url", station.getUrl());
        data.put("ico", station.getLogoPath());
        data.put("type", String.valueOf(station.getStationType()));
        data.put("name", station.getName());
        data.put("stationid", String.valueOf(station.getId()));
        return data;
    }

    public static void setAlarmEnabled(Context context, boolean enabled) {
        // commit writes synchronously, so the flag is saved when the call returns.
        prefs(context).edit().putBoolean("com.norlator.thairadio.THAI_RADIO_PREF_ALARM", enabled).commit();
    }

    public static void setPlaying(Context context, boolean playing) {
        prefs(context).edit().putBoolean("com.norlator.thairadio.THAI_RADIO_PREF_PLAYING", playing).commit();
    }

    public static boolean isPlaying(Context context) {
        // Reports false until setPlaying has stored a value.
        return prefs(context).getBoolean("com.norlator.thairadio.THAI_RADIO_PREF_PLAYING", false);
    }
}
