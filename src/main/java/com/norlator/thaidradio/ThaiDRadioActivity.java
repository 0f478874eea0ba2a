/*
 * Main radio screen: a five-page ViewPager of menu and station lists, a play/pause button with a
 * status line, a broadcast receiver for playback messages, and banner, interstitial and native ads
 * switched by remote config. onCreate builds the three station-list fragments and the pager,
 * registers the receiver, prepares both ad loaders, starts the remote-config fetch and picks the
 * starting button state from the service. playStation stores the chosen id in shared preferences
 * and restarts the media service on a separate thread. The receiver registered in onCreate is
 * unregistered in onDestroy, so those two calls must stay paired.
 */
package com.norlator.thaidradio;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import app.data.Global;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.norlator.thaidradio.adapter.StationAdapter;
import com.norlator.thaidradio.database.StationDatabase;
import com.norlator.thaidradio.list.AllStationsFragment;
import com.norlator.thaidradio.list.ChannelListFragment;
import com.norlator.thaidradio.list.FavoritesFragment;
import com.norlator.thaidradio.list.InternetFragment;
import com.norlator.thaidradio.list.StationListFragment;
import com.norlator.thaidradio.service.MediaService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import util.prefs.StationPreferences;

/**
 * The main screen: a pager of the menu, the favorites and three station lists, with a play/pause
 * button, a status line and a song line.
 */
public class ThaiDRadioActivity extends FragmentActivity {

    /**
     * One title per page index 0 to 4, in the same order insertNativeAds uses to pick each page's
     * adapter.
     */
    static String[] pageTitles = new String[]{"Menu", "Favorites", "Popular", "Thailand", "Oversea"};

    AllStationsFragment allStationsFragment;
    FavoritesFragment favoritesFragment;
    StationListFragment popularFragment;
    ChannelListFragment thailandFragment;
    InternetFragment overseaFragment;
    /**
     * Page index read by insertNativeAds to choose both the adapter and which loaded ad to show; 0
     * is the menu page.
     */
    int currentPage = 0;

    Button playButton;
    TextView statusText;
    TextView songNameText;
    /**
     * Set to true in onCreate only when the service reports that it is playing.
     */
    boolean isPlaying = false;

    /**
     * Set by the station lists' context menus: the station long-pressed and where (1 a station
     * list, 2 the favorites).
     */
    public int selectedStationId;
    /**
     * Any value other than 1 or 2 makes onContextItemSelected change nothing, though it still
     * rebuilds the pages.
     */
    public int menuSource;

    FirebaseRemoteConfig remoteConfig;
    InterstitialAd interstitialAd;
    AdLoader adLoader;
    /**
     * Loaded native ads; loadNativeAds empties the list before each new request.
     */
    ArrayList<UnifiedNativeAd> nativeAds = new ArrayList<>();
    boolean nativeAdsLoaded = false;
    boolean showNativeAds = false;
    /**
     * Row interval handed to the station adapters; 5 matches the "tran_native_item" default set in
     * onCreate.
     */
    int nativeAdItem = 5;

    ViewPager pager;
    StationPagerAdapter pagerAdapter;
    PlaybackMessageReceiver receiver;

    /**
     * Walks every running service and compares class names with MediaService; Integer.MAX_VALUE
     * asks for the list with no cap on its length.
     */
    public static boolean isMyServiceRunning(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (MediaService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The playing flag that the service keeps, while the service runs: a service stopped from the
     * activity or the widget leaves the flag set.
     */
    public static boolean isPlaying(Context context) {
        return isMyServiceRunning(context) && Global.isPlaying(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        // Only these three list fragments are created here; the menu and favorites fragments used
        // by insertNativeAds are referenced through their own fields.
        popularFragment = StationListFragment.newInstance("Popular", 1);
        thailandFragment = ChannelListFragment.newInstance("Thailand", 0);
        overseaFragment = InternetFragment.newInstance("Oversea", 9);

        playButton = findViewById(R.id.btn_play);
        statusText = findViewById(R.id.txt_status);
        songNameText = findViewById(R.id.txt_song);
        playButton.setOnClickListener(new PlayButtonClickListener(this));

        pager = findViewById(R.id.pager);
        // The adapter is set before the page listener is added, so the listener only sees page
        // changes made on a populated pager.
        pagerAdapter = new StationPagerAdapter(this, getSupportFragmentManager());
        pager.setAdapter(pagerAdapter);
        pager.addOnPageChangeListener(new PagePickListener(this));

        receiver = new PlaybackMessageReceiver(this);
        IntentFilter filter = new IntentFilter();
        // Each of the eight actions gets the same prefix, so a sender must use the full string,
        // for example "com.norlator.thairadio.ThaiRadioActivity.MSG_RECEIVE_PLAY"; with the two
        // package actions the filter holds ten actions.
        for (String action : new String[]{"MSG_RECEIVE_PLAY", "MSG_RECEIVE_BUFFER", "MSG_RECEIVE_OFF",
                "MSG_RECEIVE_ERROR", "PLAY_FRM_FRAGMENT", "MSG_UPGRADING", "MSG_UPGRADED", "MSG_UPDATE_SONG"}) {
            filter.addAction("com.norlator.thairadio.ThaiRadioActivity." + action);
        }
        filter.addAction("android.intent.action.PACKAGE_REPLACED");
        filter.addAction("android.intent.action.PACKAGE_RESTARTED");
        // Registered once per onCreate; onDestroy unregisters it, and skipping that would leak the
        // receiver.
        registerReceiver(receiver, filter);

        // The interstitial gets its close listener and is loaded at once, so an ad can be ready
        // before it is first shown.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        interstitialAd.setAdListener(new AdClosedListener(this));
        requestNewInterstitial();

        // Only built here; no ads are requested until loadNativeAds runs with showNativeAds set.
        adLoader = new AdLoader.Builder(this, getString(R.string.native_ad_unit_id))
                .forUnifiedNativeAd(new NativeAdLoadedListener(this))
                .withAdListener(new AdLoadFailListener(this))
                .build();

        remoteConfig = FirebaseRemoteConfig.getInstance();
        // Defaults apply until the fetch completes, or for good if it fails: banner on, native
        // off, native interval "5" as a string, and "isint" true.
        Map<String, Object> defaults = new HashMap<>();
        defaults.put("tran_display_banner", true);
        defaults.put("tran_display_native", false);
        defaults.put("tran_native_item", "5");
        defaults.put("isint", true);
        remoteConfig.setDefaults(defaults);
        // Passing the activity scopes the completion listener to its lifecycle, so the listener is
        // dropped once the activity stops.
        remoteConfig.fetch().addOnCompleteListener(this, new RemoteConfigCompleteListener(this));

        // Starting state comes from the service, not from the field's false default.
        if (isPlaying(this)) {
            isPlaying = true;
            showPlayingState();
        } else {
            showStoppedState();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, matching the registration in onCreate.
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    /**
     * Remembers the station for the service and the widget, then restarts the service.
     */
    public void playStation(int stationId) {
        // commit() writes synchronously, so the id is already saved before the restart thread
        // starts and the service looks for it.
        getSharedPreferences("com.norlator.thairadio.THAI_RADIO_PREF_", MODE_PRIVATE).edit()
                .putInt("com.norlator.thairadio.THAI_RADIO_PREF_POSITION_2", stationId).commit();
        new RestartServiceThread(this).start();
    }

    public void showPlayingState() {
        // The station name is read from Global's station data under the key "name".
        statusText.setText("playing " + Global.getStationData(this).get("name"));
        statusText.setTextColor(getResources().getColor(R.color.white));
        playButton.setBackgroundColor(getResources().getColor(R.color.red));
        playButton.setText("Pause");
    }

    public void showStoppedState() {
        // Unlike showPlayingState, this leaves the status text color as it was.
        statusText.setText("stopped");
        playButton.setBackgroundColor(getResources().getColor(R.color.green));
        playButton.setText("Play");
    }

    /**
     * Native ads load only while the remote flag allows them.
     */
    public void loadNativeAds() {
        if (!showNativeAds) {
            return;
        }
        nativeAds.clear();
        // Asks for up to five ads in a single request.
        adLoader.loadAds(new AdRequest.Builder().build(), 5);
    }

    /**
     * Puts the loaded native ads into the adapter of the page now shown.
     */
    public void insertNativeAds() {
        if (!showNativeAds || nativeAds.isEmpty()) {
            return;
        }
        // Picks an ad by page index modulo the ad count: with 3 ads, page 4 gets ad 1 and pages 0
        // and 3 both get ad 0.
        UnifiedNativeAd ad = nativeAds.get(currentPage % nativeAds.size());
        // The menu page's MenuAdapter only takes the ad; the enable flag and interval apply to the
        // StationAdapter pages.
        if (currentPage == 0) {
            allStationsFragment.adapter.setNativeAd(ad);
            allStationsFragment.adapter.notifyDataSetChanged();
            return;
        }
        // Pages 1 to 3 map to favorites, popular and Thailand; any other index, normally 4, falls
        // to the oversea list.
        StationAdapter adapter = currentPage == 1 ? favoritesFragment.adapter
                : currentPage == 2 ? popularFragment.adapter
                : currentPage == 3 ? thailandFragment.adapter : overseaFragment.adapter;
        adapter.setNativeAd(ad);
        adapter.setAdsEnabled(true);
        adapter.setAdInterval(nativeAdItem);
        adapter.notifyDataSetChanged();
    }

    public void requestNewInterstitial() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public void loadBannerAd() {
        AdView bannerView = new AdView(this);
        // A standard banner is added to ad_container before loading, so it shows in place once the
        // load finishes.
        bannerView.setAdSize(AdSize.BANNER);
        bannerView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        ((LinearLayout) findViewById(R.id.ad_container)).addView(bannerView);
        bannerView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * The station lists' context menus have one item: from a station list it adds the station to
     * the favorites, from the favorites it deletes it. The pages are then rebuilt.
     */
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // A helper is opened per menu pick, with the version from StationPreferences, and closed
        // again after the single write.
        StationDatabase db = new StationDatabase(this, "thairadio001.db", null, StationPreferences.getDatabaseVersion(this));
        if (menuSource == 1) {
            db.addFavorite(selectedStationId);
        } else if (menuSource == 2) {
            // Deletes every "fav" row whose stationid matches; an id not in the table deletes
            // nothing.
            db.getWritableDatabase().delete("fav", "stationid = ?", new String[]{String.valueOf(selectedStationId)});
        }
        db.close();
        // Rebuilds the pages so the lists show the change; returning true marks the menu item as
        // handled.
        pagerAdapter.notifyDataSetChanged();
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back asks for confirmation instead of finishing at once; each button's listener is given
        // the activity.
        new AlertDialog.Builder(this)
                .setMessage(R.string.exit_message)
                .setPositiveButton(R.string.exit_yes, new ExitDialogClickListener(this))
                .setNegativeButton(R.string.exit_no, new DialogCancelListener(this))
                .show();
    }
}
