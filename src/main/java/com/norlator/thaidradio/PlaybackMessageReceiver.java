/*
 * Turns broadcast messages into changes on the activity's screen, matching the action string
 * against each known value in turn. Playing, buffering and stopped or error messages set the play
 * button and status text and keep isPlaying in step, a fragment request plays a station, update
 * messages show toasts, and song messages show the song name.
 */
package com.norlator.thaidradio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class PlaybackMessageReceiver extends BroadcastReceiver{

    final ThaiDRadioActivity activity;
    PlaybackMessageReceiver(ThaiDRadioActivity a){
        activity = a;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        // getAction() is read on every check, so an intent with no action would throw here; any
        // action not listed is ignored.
        if(intent.getAction().equals("com.norlator.thairadio.ThaiRadioActivity.MSG_RECEIVE_PLAY")){
            activity.playButton.setEnabled(true);
            activity.showPlayingState();
            activity.isPlaying=true;
        }
        else if(intent.getAction().equals("com.norlator.thairadio.ThaiRadioActivity.MSG_RECEIVE_BUFFER")){
            activity.statusText.setText("connecting..");
            activity.statusText.setTextColor(activity.getResources().getColor(R.color.white));
            activity.playButton.setEnabled(true);
            activity.playButton.setBackgroundColor(activity.getResources().getColor(R.color.red));
            // PlayButtonClickListener checks for the "Pause" label before stopping, so a stream
            // that is still connecting can already be stopped from the button.
            activity.playButton.setText("Pause");
        }
        else if(intent.getAction().equals("com.norlator.thairadio.ThaiRadioActivity.MSG_RECEIVE_OFF")
                || intent.getAction().equals("com.norlator.thairadio.ThaiRadioActivity.MSG_RECEIVE_ERROR")
                || intent.getAction().equals("android.intent.action.PACKAGE_REPLACED")
                || intent.getAction().equals("android.intent.action.PACKAGE_RESTARTED")){
            // Package replaced and restarted broadcasts are handled exactly like an explicit off
            // or error message.
            activity.playButton.setEnabled(true);
            activity.showStoppedState();
            activity.isPlaying=false;
        }
        else if(intent.getAction().equals("com.norlator.thairadio.ThaiRadioActivity.PLAY_FRM_FRAGMENT")){
            // A missing stationid extra falls back to 1.
            int stationid = intent.getIntExtra("stationid",1);
            activity.playStation(stationid);
        }
        else if (intent.getAction().equals("com.norlator.thairadio.ThaiRadioActivity.MSG_UPGRADING")){
            Toast.makeText(activity.getApplicationContext(), "Update Station ....", Toast.LENGTH_SHORT).show();
        }
        else if(intent.getAction().equals("com.norlator.thairadio.ThaiRadioActivity.MSG_UPGRADED")){
            Toast.makeText(activity.getApplicationContext(), "Update Station Success", Toast.LENGTH_SHORT).show();
        }
        else if (intent.getAction().equals("com.norlator.thairadio.ThaiRadioActivity.MSG_UPDATE_SONG")){
            activity.songNameText.setVisibility(View.VISIBLE);
            String songNameStr = intent.getStringExtra("song_name");
            activity.songNameText.setText(songNameStr);
        }
    }
}
