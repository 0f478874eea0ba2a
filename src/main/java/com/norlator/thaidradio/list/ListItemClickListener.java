/*
 * Routes a click on one of the first four rows of an AllStationsFragment list to the matching
 * static handler; any other position does nothing. Only the first handler also gets the activity,
 * and all of them get the application context.
 */
package com.norlator.thaidradio.list;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

class ListItemClickListener implements AdapterView.OnItemClickListener {
	
	final AllStationsFragment owner;
	
	ListItemClickListener(AllStationsFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView parent, View v, int position, long id) 
	{	
		Context ctx = owner.getActivity().getApplicationContext();
		
		
		switch(position)
		{
		case 0: AllStationsFragment.onFirstItemSelected(owner.getActivity(), ctx); break;
		case 1: AllStationsFragment.onSecondItemSelected(ctx); break;
		case 2: AllStationsFragment.onThirdItemSelected(ctx); break;
		case 3: AllStationsFragment.onFourthItemSelected(ctx); break;
		}
	}

}
