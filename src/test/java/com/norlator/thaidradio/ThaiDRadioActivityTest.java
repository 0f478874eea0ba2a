/*
 * Tests the main radio screen: its five pages and region lists, restoring pages after recreation,
 * and playing a station with its notification and widget. Also covered are play and pause, the
 * back confirmation, adding and deleting favorites through context menus, and the ad defaults.
 * Helpers open a page, wait for its fragment, and read station names from the adapter. Playback
 * tests first point station 1 at a local StationServer, tap row 0 of the popular page, and build
 * MediaService from the recorded start intent. The station and service fields let tearDown stop
 * both after every test, failed ones included.
 */
package com.norlator.thaidradio;

import static com.norlator.thaidradio.Support.app;
import static com.norlator.thaidradio.Support.idle;
import static com.norlator.thaidradio.Support.idleUntil;
import static com.norlator.thaidradio.Support.pointStation;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.internal.view.menu.ContextMenuBuilder;
import com.norlator.thaidradio.adapter.StationAdapter;
import com.norlator.thaidradio.service.MediaService;
import com.norlator.thaidradio.widget.Widget;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAppWidgetManager;

import standin.StationServer;

@RunWith(RobolectricTestRunner.class)
public class ThaiDRadioActivityTest {
    StationServer station;
    MediaService service;

    @After
    public void tearDown() {
        if (service != null) {
            service.onDestroy();
        }
        if (station != null) {
            station.stop();
        }
    }

    /**
     * setup() takes the activity through create, start and resume, and idle() then runs the work
     * it posted.
     */
    static ThaiDRadioActivity start() {
        ThaiDRadioActivity a = Robolectric.buildActivity(ThaiDRadioActivity.class).setup().get();
        idle();
        return a;
    }

    /**
     * Page 1 is favorites, 2 popular and 3 Thailand. Any other number, including 0, goes to the
     * oversea fragment. Selecting the page and idling ensures its fragment view exists.
     */
    static ListView list(ThaiDRadioActivity a, int page) {
        a.pager.setCurrentItem(page);
        idle();
        if (page == 1) {
            return a.favoritesFragment.listView;
        }
        Fragment f = page == 2 ? a.popularFragment : page == 3 ? a.thailandFragment : a.overseaFragment;
        return f.getView().findViewById(R.id.all_listview);
    }

    static ArrayList<String> names(ListView list) {
        ArrayList<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Reads the StationAdapter's items directly, so the list must use that adapter class
            // and hold Station objects.
            names.add(((Station) ((StationAdapter) list.getAdapter()).items.get(i)).getName());
        }
        return names;
    }

    @Test
    public void mainScreenShowsFivePagesWithTheRegionLists() {
        ThaiDRadioActivity a = start();
        assertEquals(5, a.pagerAdapter.getCount());
        assertEquals("FAVORITES", a.pagerAdapter.getPageTitle(1));
        assertEquals("Play", a.playButton.getText().toString());
        ArrayList<String> popular = names(list(a, 2));
        assertTrue(popular.contains("EFM"));
        assertFalse(popular.contains("Chill 104.5"));   // inactive
        assertFalse(popular.contains("Thai PBS"));      // region 8
        assertTrue(names(list(a, 3)).contains("Thai PBS"));
        assertTrue(names(list(a, 4)).contains("ondio.in"));
        View row = list(a, 2).getAdapter().getView(0, null, list(a, 2));
        assertEquals("EFM", ((TextView) row.findViewById(R.id.rw_tv_title)).getText().toString());

        // a recreated screen (rotation, restore) keeps each page's region
        ActivityController<ThaiDRadioActivity> shown = Robolectric.buildActivity(ThaiDRadioActivity.class).setup();
        // Shows page 3 before recreation. Afterwards pages 2 and 4 are rebuilt through
        // instantiateItem, and each must still list only its own region.
        list(shown.get(), 3);
        ThaiDRadioActivity b = shown.recreate().get();
        idle();
        ListView restored = ((Fragment) b.pagerAdapter.instantiateItem(b.pager, 2)).getView().findViewById(R.id.all_listview);
        assertFalse(names(restored).contains("Thai PBS"));
        restored = ((Fragment) b.pagerAdapter.instantiateItem(b.pager, 4)).getView().findViewById(R.id.all_listview);
        assertFalse(names(restored).contains("EFM"));
    }

    ShadowAppWidgetManager widgets() {
        return shadowOf(AppWidgetManager.getInstance(app()));
    }

    /**
     * Stores the built service in the field so tearDown destroys it.
     */
    void playFromList(ThaiDRadioActivity a) {
        ListView list = list(a, 2);
        list.performItemClick(null, 0, 0);
        idleUntil(() -> shadowOf(a.getApplication()).peekNextStartedService() != null);
        Intent started = shadowOf(a.getApplication()).getNextStartedService();
        assertEquals(MediaService.class.getName(), started.getComponent().getClassName());
        service = Robolectric.buildService(MediaService.class, started).create().startCommand(0, 1).get();
    }

    @Test
    public void tappingAStationPlaysItWithNotificationAndWidget() throws Exception {
        station = new StationServer(0, "Song A", 60);
        pointStation(1, station.url(), 0);
        int widgetId = widgets().createWidget(Widget.class, R.layout.widgetlayout);
        ThaiDRadioActivity a = start();
        playFromList(a);
        idleUntil(() -> a.statusText.getText().toString().equals("playing EFM"));
        assertEquals("Pause", a.playButton.getText().toString());
        // Playing row 0 stores 1 under the position key for page 2.
        assertEquals(1, a.getSharedPreferences("com.norlator.thairadio.THAI_RADIO_PREF_", 0)
                .getInt("com.norlator.thairadio.THAI_RADIO_PREF_POSITION_2", 0));
        assertTrue(shadowOf(service).getLastForegroundNotification().tickerText.toString().endsWith("EFM"));
        View widget = widgets().getViewFor(widgetId);
        assertEquals("EFM", ((TextView) widget.findViewById(R.id.widget_title)).getText().toString());
    }

    @Test
    public void songLineAndWidgetShowTheStationsSongTitle() throws Exception {
        station = new StationServer(0, "Song A", 60);
        // Type 1 here, unlike the 0 used in the notification test, is what makes the song title
        // show.
        pointStation(1, station.url(), 1);
        ThaiDRadioActivity a = start();
        playFromList(a);
        idleUntil(() -> a.songNameText.getText().toString().equals("Song A"));
        assertEquals(View.VISIBLE, a.songNameText.getVisibility());
        // the widget gets the song too (each broadcast reaches a new Widget, see WidgetTest)
        assertTrue(Support.widgetSongs().contains("Song A"));
    }

    @Test
    public void playButtonStartsTheServiceAndPauseStopsIt() {
        ThaiDRadioActivity a = start();
        a.playButton.performClick();
        assertEquals(MediaService.class.getName(),
                shadowOf(a.getApplication()).getNextStartedService().getComponent().getClassName());

        // Reports MediaService as running, so the buffer broadcast moves the status to
        // "connecting.." and the button to "Pause".
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(a, MediaService.class);
        shadowOf((ActivityManager) a.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
        a.sendBroadcast(new Intent("com.norlator.thairadio.ThaiRadioActivity.MSG_RECEIVE_BUFFER"));
        idleUntil(() -> a.statusText.getText().toString().equals("connecting.."));
        assertEquals("Pause", a.playButton.getText().toString());
        a.playButton.performClick();
        // Pressing while playing stops the service and resets the button and status.
        assertNotNull(shadowOf(a.getApplication()).getNextStoppedService());
        assertEquals("Play", a.playButton.getText().toString());
        assertEquals("stopped", a.statusText.getText().toString());
    }

    @Test
    public void backAsksBeforeStoppingAndClosing() {
        ThaiDRadioActivity a = start();
        a.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The negative button only closes the dialog. The positive button finishes the activity
        // and stops MediaService.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(a.isFinishing());
        assertEquals(MediaService.class.getName(),
                shadowOf(a.getApplication()).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void contextMenusAddAndDeleteFavorites() {
        ThaiDRadioActivity a = start();
        ListView popular = list(a, 2);
        // An internal menu builder collects the items the fragment adds, so their titles can be
        // checked and selected. Row 1 of the popular list is Greenwave.
        ContextMenuBuilder menu = new ContextMenuBuilder(a);
        a.popularFragment.onCreateContextMenu(menu, popular, new AdapterView.AdapterContextMenuInfo(popular, 1, 0));
        assertEquals("Add to Favorites", menu.getItem(0).getTitle().toString());
        a.onContextItemSelected(menu.getItem(0));
        ListView favorites = list(a, 1);
        assertEquals(Collections.singletonList("Greenwave"), names(favorites));

        ContextMenuBuilder delete = new ContextMenuBuilder(a);
        a.favoritesFragment.onCreateContextMenu(delete, favorites, new AdapterView.AdapterContextMenuInfo(favorites, 0, 0));
        assertEquals("Delete", delete.getItem(0).getTitle().toString());
        a.onContextItemSelected(delete.getItem(0));
        // Deleting the only favorite leaves the favorites list empty.
        assertEquals(0, list(a, 1).getAdapter().getCount());
    }

    @Test
    public void remoteConfigDefaultsShowTheBannerAndKeepNativeAdsOff() {
        ThaiDRadioActivity a = start();
        LinearLayout ads = a.findViewById(R.id.ad_container);
        // With remote config defaults, one Google AdView banner is added, native ads stay off and
        // the native-ad row value is 5.
        idleUntil(() -> ads.getChildCount() == 1);
        assertTrue(ads.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
        assertFalse(a.showNativeAds);
        assertEquals(5, a.nativeAdItem);

        a.interstitialAd = new com.google.android.gms.ads.InterstitialAd(a);
        a.interstitialAd.setAdUnitId(a.getString(R.string.interstitial_ad_unit_id));
        // Closing an interstitial loads the next one right away, so the fresh ad reports that it
        // is loading.
        new AdClosedListener(a).onAdClosed();
        assertTrue(a.interstitialAd.isLoading());
    }
}
