/*
 * Shows the user's favorite stations in a ListView built in code, with a context menu that offers
 * Delete. Each onCreateView reads the favorites again from the station database. The stations list
 * is what taps and long presses look up by position, while the names list only sets how many rows
 * the adapter reports. A long press records the station id and menu source 2 on the host
 * ThaiDRadioActivity.
 */
package com.norlator.thaidradio.list;

import android.content.Context;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.norlator.thaidradio.Station;
import com.norlator.thaidradio.ThaiDRadioActivity;
import com.norlator.thaidradio.adapter.StationAdapter;
import com.norlator.thaidradio.database.StationDatabase;

import util.prefs.StationPreferences;

import java.util.ArrayList;

public final class FavoritesFragment extends Fragment {

    /**
     * Replaced on every onCreateView; FavoritesItemClickListener reads it by position on each tap.
     */
    public ArrayList stations;
    public StationAdapter adapter;
    public ListView listView;
    String contentTitle;
    AdapterView.OnItemClickListener itemClickListener;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context ctx = getActivity().getApplicationContext();
        LinearLayout linearLayout = new LinearLayout(getActivity());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        linearLayout.setLayoutParams(lp);
        linearLayout.setGravity(Gravity.TOP | Gravity.LEFT);
        StationDatabase db = new StationDatabase(ctx, "thairadio001.db", null, StationPreferences.getDatabaseVersion(ctx));
        stations = db.getFavoriteStations();
        ArrayList names = db.getFavoriteNames();
        // names sets the adapter's row count and the size of its logo cache, while stations fills
        // the rows, so both queries must return the same favorites in the same order.
        adapter = new StationAdapter(ctx, 0, 0, names);
        adapter.items = stations;
        listView = new ListView(getActivity());

        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        listView.setLayoutParams(lp2);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(itemClickListener);

        registerForContextMenu(listView);

        linearLayout.addView(listView);

        // Closed only after both queries have produced their lists, and the adapter keeps working
        // from those lists once the database is closed.
        db.close();
        return linearLayout;
    }

    /**
     * index is ignored; the title is kept in a plain field, so a fragment the framework recreates
     * gets a null title.
     */
    public static FavoritesFragment newInstance(String s, int index) {
        FavoritesFragment fragment = new FavoritesFragment();
        fragment.contentTitle = s;
        return fragment;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Any exception here, such as a host activity that is not a ThaiDRadioActivity, is swallowed,
     * and the menu is then left without the Delete item.
     */
    public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, view, menuInfo);
        try {
            AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
            menu.setHeaderTitle(((Station)stations.get(info.position)).getName());
            ThaiDRadioActivity activity = (ThaiDRadioActivity)getActivity();
            activity.selectedStationId = ((Station)stations.get(info.position)).getId();
            activity.menuSource = 2; // clicked from favorites
            // The list fragments also add an item with id 0, so menuSource is the only thing that
            // tells this Delete apart from their Add to Favorites.
            menu.add(0, 0, 0, "Delete");
        }
        catch (Exception e) {
        }
    }

    public void onDestroy() {
        super.onDestroy();
    }

    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under this key but never read back in this class; unlike the other lists, this
        // fragment has no category to store.
        outState.putString("TestFragment:Content", contentTitle);
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    {
        // The instance initializer runs before any lifecycle callback, so the listener exists when
        // onCreateView attaches it; it keeps this fragment and reads its current stations on each
        // tap.
        itemClickListener = new FavoritesItemClickListener(this);
    }
}
