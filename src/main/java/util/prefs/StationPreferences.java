package util.prefs;

import android.content.Context;

public class StationPreferences {
    /**
     * The version every StationDatabase is opened with.
     */
    public static int getDatabaseVersion(Context context) {
        return 54;
    }
}
