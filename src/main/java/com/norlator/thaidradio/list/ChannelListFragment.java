/*
 * Lists radio stations read from the station database each time the view is created: all of them
 * when the category is 0, otherwise one region's. The list shows names, while a parallel items
 * list holds the Station objects. A long press opens a context menu that records the chosen
 * station on the hosting ThaiDRadioActivity. The category survives recreation through the saved
 * state bundle, which onCreate reads back.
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

import java.util.ArrayList;

import util.prefs.StationPreferences;

public class ChannelListFragment extends Fragment {
	
	String content;
	
	/**
	 * Use this factory. Content and category are plain fields, so a fragment made with the empty
	 * constructor has category 0 and lists all stations until onCreate restores a saved category.
	 */
	public static ChannelListFragment newInstance(String content, int category) {
		ChannelListFragment f = new ChannelListFragment();
		f.content = content;
		f.category = category;
		return f;
	}

	/**
	 * 0 selects every station; any other value is passed to the region queries unchanged.
	 */
	int category;
	public View rootView;
	public StationAdapter adapter;
	public ListView listView;
	public ArrayList items;
	AdapterView.OnItemClickListener itemClickListener = new HistoryItemClickListener(this);
	
	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container,
			Bundle savedInstanceState) {
		Context ctx = getActivity().getApplicationContext();
		rootView = inflater
		          .inflate(R.layout.all_layout,
		              container, false);
		// Opened on every view creation with the version from StationPreferences, and closed once
		// both lists are read.
		StationDatabase db = new StationDatabase(ctx, "thairadio001.db", null, StationPreferences.getDatabaseVersion(ctx));
		
		ArrayList names;
		if(category==0)
		{
			 items = db.getAllStations();
			 names = db.getActiveNames();
		}else{
			items = db.getStationsByRegion(category);
			names = db.getStationNamesByRegion(category);
		}
			// The adapter displays names, and the context menu looks up items by the same row
			// position, so both queries must return stations in matching order.
			adapter = new StationAdapter(ctx, 0, 0, names);
			adapter.items = items;
			listView = rootView.findViewById(R.id.all_listview);
	
			listView.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.FILL_PARENT));
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(itemClickListener);
			
			// Required for onCreateContextMenu to run on a long press of a row.
			registerForContextMenu(listView);
		
		
		db.close();
		
		return rootView;
	}

	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This runs before onCreateView, so the recreated fragment lists the same category it had
		// before.
		if(savedInstanceState!=null)
			category=savedInstanceState.getInt("TestFragment:Category");
	}
	
	@Override
	  public void onCreateContextMenu(ContextMenu menu, View v,
	      ContextMenu.ContextMenuInfo menuInfo) {
	    super.onCreateContextMenu(menu, v, menuInfo);
	    try{
	    // Any exception below, such as a failed cast when the host is not ThaiDRadioActivity,
	    // quietly stops the menu build, possibly after the header is already set.
	    if(v.getId()==R.id.all_listview)
	    {
	      AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo)menuInfo;
	      menu.setHeaderTitle(((Station)items.get(info.position)).getName());
	      ThaiDRadioActivity activity =(ThaiDRadioActivity)getActivity();
	      // The station id and menuSource 1 are left on the activity for later handling of the
	      // single item, which has id 0.
	      activity.selectedStationId=((Station)items.get(info.position)).getId();
	     activity.menuSource=1;
	      String submenuTitle="Add to Favorites";
	      
	        menu.add(0,0,0, submenuTitle);
	    }
	    }catch(Exception ex)
	    {
	    	
	    }
	    
	  }
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
	    super.onSaveInstanceState(outState);
	    // The category is read back in onCreate.
	    outState.putString("TestFragment:Content", content);
	    outState.putInt("TestFragment:Category", category);
	}
}
