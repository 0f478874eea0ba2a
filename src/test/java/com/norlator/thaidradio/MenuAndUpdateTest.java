/*
 * Tests the side menu rows and the station update that runs at startup. Menu rows open the timer
 * screen, three links and an SDK banner row. Two update tests serve fixed lines from a local
 * UpdateServer whose URL is stored in the app's preferences. The first lets the activity's startup
 * update apply the lines and checks the database effects, the toasts and the recorded update time.
 * The second runs the update task directly on a malformed line and checks that nothing is recorded
 * and that the database still takes writes.
 */
package com.norlator.thaidradio;

import static com.norlator.thaidradio.Support.app;
import static com.norlator.thaidradio.Support.idle;
import static com.norlator.thaidradio.Support.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.norlator.thaidradio.database.StationDatabase;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.UpdateServer;

@RunWith(RobolectricTestRunner.class)
public class MenuAndUpdateTest {

    /**
     * The all-stations fragment's list serves as the menu. Row 0 opens options, rows 1 to 3 open
     * links, and row 5 is the banner row.
     */
    static ListView menu(ThaiDRadioActivity a) {
        return a.allStationsFragment.getView().findViewById(R.id.all_listview);
    }

    @Test
    public void menuRowsOpenTheTimerAndTheLinks() {
        ThaiDRadioActivity a = ThaiDRadioActivityTest.start();
        ListView menu = menu(a);
        menu.performItemClick(null, 0, 0);
        Intent options = shadowOf(a).getNextStartedActivity();
        assertEquals(OptionActivity.class.getName(), options.getComponent().getClassName());
        // The "isleft" extra is true when the timer screen is opened from this menu row.
        assertTrue(options.getBooleanExtra("isleft", false));
        String[] links = {a.getString(R.string.manual_url), a.getString(R.string.about_url), a.getString(R.string.moreapps_url)};
        // Rows 1, 2 and 3 map in order to the manual, about and more-apps URLs, each started as an
        // ACTION_VIEW intent.
        for (int row = 1; row <= 3; row++) {
            menu.performItemClick(null, row, row);
            Intent link = shadowOf(a.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, link.getAction());
            assertEquals(links[row - 1], link.getDataString());
        }
    }

    @Test
    public void menuBannerRowLoadsThroughTheAdSdkView() {
        ThaiDRadioActivity a = ThaiDRadioActivityTest.start();
        ListView menu = menu(a);
        // The row view is built straight from the adapter without laying out the list. idle() then
        // runs any work the banner view has posted.
        View row = menu.getAdapter().getView(5, null, menu);
        LinearLayout container = row.findViewById(R.id.fbadsbanner_container);
        assertTrue(container.getChildAt(0) instanceof com.facebook.ads.AdView);
        idle();
    }

    @Test
    public void stationUpdateAppliesTheServersLinesAndRecordsTheTime() throws Exception {
        // Expected effects: station 90 "New FM" is added and listed in region 1, and station 2
        // gets the new URL. Greenwave leaves the region 1 list, and station 4 is deleted. The SKIP
        // line has no effect that is checked here.
        List<String> lines = Arrays.asList(
                "INSERT|90|New FM|news|http://127.0.0.1/new|ico/g4.png|8|1|0",
                "UPDATE|2|http://127.0.0.1/green|0|0",
                "DELETE|x|4",
                "SKIP|1");
        UpdateServer server = new UpdateServer(0, lines);
        try {
            OptionActivityTest.prefs().edit().putString("com.norlator.thairadio.THAI_RADIO_PREF_UPDATE_URL", server.url()).commit();
            ThaiDRadioActivity a = ThaiDRadioActivityTest.start();
            idleUntil(() -> "Update Station Success".equals(ShadowToast.getTextOfLatestToast()));
            // The latest toast reports success, and exactly two toasts are shown in all.
            assertEquals(2, ShadowToast.shownToastCount());
            // The zero default makes any stored timestamp pass, which shows the update time was
            // recorded.
            assertNotEquals(0L, OptionActivityTest.prefs().getLong("com.norlator.thairadio.THAI_RADIO_PREF_LAST_UPDATE", 0L));
            // Opens the same file name and schema version that Support.pointStation uses.
            StationDatabase db = new StationDatabase(a, "thairadio001.db", null, 54);
            assertEquals("New FM", db.getStation(90).getName());
            assertEquals("http://127.0.0.1/green", db.getStation(2).getUrl());
            assertTrue(db.getStationNamesByRegion(1).contains("New FM"));
            assertTrue(!db.getStationNamesByRegion(1).contains("Greenwave"));
            assertNull(db.getStation(4));
            db.close();
        } finally {
            server.stop();
        }
    }

    @Test
    public void shortDeleteLineEndsTheUpdateWithoutRecordingItOrLockingTheDatabase() throws Exception {
        UpdateServer server = new UpdateServer(0, Arrays.asList("DELETE|3"));
        try {
            OptionActivityTest.prefs().edit().putString("com.norlator.thairadio.THAI_RADIO_PREF_UPDATE_URL", server.url()).commit();
            // "DELETE|3" has fewer fields than the DELETE line above. Calling doInBackground
            // directly runs the update synchronously on the test thread, with a null first
            // argument.
            new StationUpdateTask(null, app()).doInBackground();
            // A last-update time of zero means a failed update is not recorded.
            assertEquals(0L, OptionActivityTest.prefs().getLong("com.norlator.thairadio.THAI_RADIO_PREF_LAST_UPDATE", 0L));
            StationDatabase db = new StationDatabase(app(), "thairadio001.db", null, 54);
            // A write that succeeds after the failed update shows the database was left open to
            // other connections.
            db.addFavorite(2);
            assertEquals(1, db.getFavoriteNames().size());
            db.close();
        } finally {
            server.stop();
        }
    }
}
