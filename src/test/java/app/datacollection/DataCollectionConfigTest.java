/*
 * Checks the order DataCollectionConfig follows, for key "p", in deciding whether data collection
 * is on. With nothing set it reports true, manifest meta-data set to false overrides that, and a
 * stored preference set to true overrides the manifest. A new config is built after each change,
 * so each assertion reads the state set just before it.
 */
package app.datacollection;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataCollectionConfigTest {

    @Test
    public void storedPrefsWinOverManifestWhichWinsOverDefault() {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(new DataCollectionConfig(app, "p", null).isDataCollectionEnabled());

        Bundle meta = new Bundle();
        meta.putBoolean("firebase_data_collection_default_enabled", false);
        // Writes the meta-data straight into the shadow package info, as a manifest entry would
        // supply it.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = meta;
        assertFalse(new DataCollectionConfig(app, "p", null).isDataCollectionEnabled());

        // stored in device-protected storage, readable before the user unlocks
        app.createDeviceProtectedStorageContext().getSharedPreferences("com.google.firebase.common.prefs:p", Context.MODE_PRIVATE).edit()
                .putBoolean("firebase_data_collection_default_enabled", true).commit();
        // The preference file name ends in ":p", the same key passed to the constructor, which is
        // why this value is found.
        assertTrue(new DataCollectionConfig(app, "p", null).isDataCollectionEnabled());
    }
}
