/*
 * Lists stations from the local database, either the full set or one region chosen by category,
 * with a context menu that offers Add to Favorites. newInstance sets the title and category,
 * onSaveInstanceState stores the category, and onCreate restores it before onCreateView runs the
 * queries. Taps go through InternetItemClickListener, and long presses record the station and menu
 * source 1 on the host ThaiDRadioActivity.
 */
package com.norlator.thaidradio.list;

import android.content.Context;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.norlator.thaidradio.R;
import com.norlator.thaidradio.Station;
import com.norlator.thaidradio.ThaiDRadioActivity;
import com.norlator.thaidradio.adapter.StationAdapter;
import com.norlator.thaidradio.database.StationDatabase;

import util.prefs.StationPreferences;

import java.util.ArrayList;

public class InternetFragment extends Fragment {

    View rootView;

    public ArrayList stations;

    public StationAdapter adapter;

    String contentTitle;
    AdapterView.OnItemClickListener itemClickListener;
    /**
     * 0 selects the full list; any other value is passed unchanged to the region queries.
     */
    int category;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context ctx = getActivity().getApplicationContext();
        rootView = inflater.inflate(R.layout.all_layout, container, false);
        StationDatabase db = new StationDatabase(ctx, "thairadio001.db", null, StationPreferences.getDatabaseVersion(ctx));

        ArrayList names;

        // Example: category 0 uses getAllStations with getActiveNames, while category 3 runs both
        // region queries with 3. In each case names sets the row count and stations fills the
        // rows, so the two must align in length and order.
        if (category == 0) {
            stations = db.getAllStations();
            names = db.getActiveNames();
        }
        else {
            stations = db.getStationsByRegion(category);
            names = db.getStationNamesByRegion(category);
        }

        // A new adapter is built on every onCreateView, so its logo cache starts empty each time
        // the view is recreated.
        adapter = new StationAdapter(ctx, 0, 0, names);
        adapter.items = stations;

        ListView listView = rootView.findViewById(R.id.all_listview);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        listView.setLayoutParams(lp);

        listView.setAdapter(adapter);

        listView.setOnItemClickListener(itemClickListener);

        // Registering the list routes its long presses to onCreateContextMenu below with the list
        // as the view, which is why the id check there matches.
        registerForContextMenu(listView);

        db.close();

        return rootView;
    }

    /**
     * cat and s are stored as plain fields, not arguments. A fragment recreated by the framework
     * gets a null title, and onCreate restores its saved category.
     */
    public static InternetFragment newInstance(String s, int cat) {
        InternetFragment fragment = new InternetFragment();
        fragment.contentTitle = s;
        fragment.category = cat;
        return fragment;
    }

    /**
     * On first creation savedInstanceState is null and the category set by newInstance stays in
     * place; after recreation the saved value replaces the default of 0.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            category = savedInstanceState.getInt("InternetFragment:Category");
        }
    }

    public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, view, menuInfo);
        try {
            // The id check keeps this item off context menus for any other view registered on this
            // fragment.
            if (view.getId() == R.id.all_listview) {
                AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
                // info.position indexes stations directly, the same list that fills the adapter's
                // rows. Any exception in this block leaves the menu without its item.
                menu.setHeaderTitle(((Station)stations.get(info.position)).getName());
                ThaiDRadioActivity activity = (ThaiDRadioActivity)getActivity();
                activity.selectedStationId = ((Station)stations.get(info.position)).getId();
                activity.menuSource = 1; // clicked from list
                menu.add(0, 0, 0, "Add to Favorites");
            }
        }
        catch (Exception e) {
        }
    }

    public void onDestroy() {
        super.onDestroy();
    }

    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The title is saved under this key, but nothing here reads it back. The category is
        // read back in onCreate.
        outState.putString("InternetFragment:Content", contentTitle);
        outState.putInt("InternetFragment:Category", category);
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    {
        // Runs before any lifecycle callback, so the listener exists when onCreateView attaches
        // it; it reads this fragment's current stations on each tap.
        itemClickListener = new InternetItemClickListener(this);
    }
}
