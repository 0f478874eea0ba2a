package util.prefs;

import android.content.Context;

import app.data.Global;

import java.util.Map;

public class StationPreferences {
    /**
     * The version every StationDatabase is opened with.
     */
    public static int getDatabaseVersion(Context context) {
        return 54;
    }

    public static Map getStationInfo(Context context) {
        return Global.getStationData(context);
    }
}
