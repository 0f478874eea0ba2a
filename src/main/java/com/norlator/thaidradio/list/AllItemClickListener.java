/*
 * Turns a tap on a StationListFragment row into a broadcast asking for that station to be played.
 * The station is taken from the fragment's current stations list by the tapped position, and its
 * id is sent under "stationid" with the PLAY_FRM_FRAGMENT action.
 */
package com.norlator.thaidradio.list;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.norlator.thaidradio.Station;

class AllItemClickListener implements AdapterView.OnItemClickListener {

    final StationListFragment owner;

    public void onItemClick(AdapterView adapterView, View view, int position, long arg3) {
        Station station = (Station)owner.stations.get(position);
        Intent intent = new Intent();
        intent.putExtra("stationid", station.getId());
        String action = "com.norlator.thairadio.ThaiRadioActivity.PLAY_FRM_FRAGMENT";
        intent.setAction(action);
        owner.getActivity().sendBroadcast(intent);
    }

    AllItemClickListener(StationListFragment owner) {
        this.owner = owner;
    }
}
