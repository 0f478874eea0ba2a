/*
 * Sets the data-collection flag once, at construction. A value saved in a SharedPreferences file
 * wins; failing that, a boolean from the app manifest's meta-data is used; failing that, the flag
 * is true. On API 24 and above the preferences and the manifest lookup both go through the device
 * protected storage context. The result sits in an AtomicBoolean that isDataCollectionEnabled
 * reads, and nothing in this class changes it after the constructor.
 */
package app.datacollection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import app.event.EventMarker;

import java.util.concurrent.atomic.AtomicBoolean;

public class DataCollectionConfig {

    private final AtomicBoolean dataCollectionEnabled;

    private final SharedPreferences preferences;

    private final Context context;

    /**
     * Constructs a new {@link DataCollectionConfig}.
     *
     * @param context  the current context
     * @param dpPrefix the suffix of the SharedPreferences file name
     * @param publisher not used
     */
    public DataCollectionConfig(Context context, String dpPrefix, EventMarker publisher) {
        // On API 24 and above the stored context is the device protected storage context.
        Context dpContext = context;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !context.isDeviceProtectedStorage()) {
            // Device protected storage can be read before the user first unlocks the device, so
            // the flag is available during direct boot.
            dpContext = context.createDeviceProtectedStorageContext();
        }
        // Kept because initializeCollectionDefaultEnabledFromManifest takes both the package
        // manager and the package name from this context.
        this.context = dpContext;
        this.preferences =
                dpContext.getSharedPreferences(
                        "com.google.firebase.common.prefs:" + dpPrefix, Context.MODE_PRIVATE);
        boolean dataCollectionEnabledDefault;
        // The contains check is needed because getBoolean alone cannot tell a stored true from a
        // missing key, and a missing key must fall through to the manifest.
        if (this.preferences.contains("firebase_data_collection_default_enabled")) {
            dataCollectionEnabledDefault = this.preferences
                    .getBoolean("firebase_data_collection_default_enabled", true);
        } else {
            dataCollectionEnabledDefault =
                    this.initializeCollectionDefaultEnabledFromManifest();
        }
        this.dataCollectionEnabled = new AtomicBoolean(dataCollectionEnabledDefault);
    }

    /**
     * Reads the same key from the application's meta-data Bundle. Any missing link (no package
     * manager, no app info, no meta-data, key absent, or package not found) leads to the default
     * below.
     */
    private boolean initializeCollectionDefaultEnabledFromManifest() {
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo appInfo =
                        packageManager
                                .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (appInfo != null
                        && appInfo.metaData != null
                        && appInfo.metaData.containsKey("firebase_data_collection_default_enabled")) {
                    return appInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        // Reached whenever the manifest gives no explicit value, so collection defaults to on.
        return true;
    }

    public boolean isDataCollectionEnabled() {
        return dataCollectionEnabled.get();
    }
}
