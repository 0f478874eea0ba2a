/*
 * Lists stations from the local database, either the full set or the stations of one region chosen
 * by category, with a context menu that offers Add to Favorites. The category survives recreation
 * by being stored under a "BangkokFragment:" key and read back in onCreate, which runs before
 * onCreateView queries the database. Taps go through AllItemClickListener. Long presses record the
 * station id and menu source 1 on the host ThaiDRadioActivity.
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

public class StationListFragment extends Fragment {

    View rootView;
    /**
     * Reassigned on every onCreateView; AllItemClickListener and onCreateContextMenu index it by
     * row position.
     */
    public ArrayList stations;
    public StationAdapter adapter;
    String contentTitle;
    /**
     * 0 means the full list; any other value is taken as a region id for the database queries.
     */
    int category;
    AdapterView.OnItemClickListener itemClickListener;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context ctx = getActivity().getApplicationContext();
        rootView = inflater.inflate(R.layout.all_layout, container, false);
        StationDatabase db = new StationDatabase(ctx, "thairadio001.db", null, StationPreferences.getDatabaseVersion(ctx));

        ArrayList names;
        // Example: category 0 gives getAllStations with getActiveNames, and category 2 gives both
        // region queries with 2. names sets the row count and stations the row content, so the two
        // must match in length and order.
        if (category == 0) {
            stations = db.getAllStations();
            names = db.getActiveNames();
        } else {
            stations = db.getStationsByRegion(category);
            names = db.getStationNamesByRegion(category);
        }

        // The adapter and its logo cache are rebuilt each time the view is created, so logos are
        // decoded again after the view is recreated.
        adapter = new StationAdapter(ctx, 0, 0, names);
        adapter.items = stations;
        ListView listView = rootView.findViewById(R.id.all_listview);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        listView.setLayoutParams(lp);

        listView.setAdapter(adapter);

        listView.setOnItemClickListener(itemClickListener);

        // Long presses on the list now reach onCreateContextMenu with the list itself as the view,
        // which is what its id check expects.
        registerForContextMenu(listView);

        // Both lists are already loaded, so the database can be closed before the view is
        // returned.
        db.close();

        return rootView;
    }

    /**
     * contentTitle and category are plain fields, not arguments. A fragment recreated through the
     * no-argument constructor starts with null and 0, and onCreate restores the saved category.
     */
    public static StationListFragment newInstance(String s, int category) {
        StationListFragment fragment = new StationListFragment();
        fragment.contentTitle = s;
        fragment.category = category;
        return fragment;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Runs only when recreated; on first creation the category set by newInstance is kept.
            category = savedInstanceState.getInt("BangkokFragment:Category");
        }
    }

    public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, view, menuInfo);

        try {
            // Only the station list gets this menu; other views registered on the fragment get
            // none.
            if (view.getId() == R.id.all_listview) {
                AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
                // info.position indexes stations directly, the same list that fills the adapter's
                // rows. Any exception in this block, such as a host that is not a
                // ThaiDRadioActivity, leaves the menu without its item.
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
        outState.putString("BangkokFragment:Content", contentTitle);
        outState.putInt("BangkokFragment:Category", category);
    }

    public void onViewCreated(View view, Bundle outState) {
        super.onViewCreated(view, outState);
    }

    {
        // Runs before any lifecycle callback, so the listener exists when onCreateView attaches
        // it; it reads this fragment's current stations on each tap.
        itemClickListener = new AllItemClickListener(this);
    }
}
