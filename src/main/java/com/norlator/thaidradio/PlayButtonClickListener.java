/*
 * Toggles playback from the play button: if MediaService is not running it starts it and may show
 * an interstitial ad, and if it is running and the button reads "Pause" it stops the service and
 * shows the stopped state.
 */
package com.norlator.thaidradio;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.norlator.thaidradio.service.MediaService;

class PlayButtonClickListener implements View.OnClickListener {
    final ThaiDRadioActivity activity;

    PlayButtonClickListener(ThaiDRadioActivity a){
        activity = a;
    }

    @Override
    public void onClick(View v) {
        Context context = activity.getApplicationContext();
        Intent msgIntent = new Intent(context, MediaService.class);
        // Whether the service is running, not isPlaying, picks the branch; a running service with
        // any label other than "Pause" matches neither branch, so the click does nothing.
        if(!ThaiDRadioActivity.isMyServiceRunning(activity.getApplicationContext())) {
            context.startService(msgIntent);
            // The ad is shown only when the remote flag "isint" is true and an interstitial has
            // already finished loading; otherwise playback starts without one.
            if (activity.remoteConfig.getBoolean("isint")) {
                if (activity.interstitialAd.isLoaded()) {
                    activity.interstitialAd.show();
                }
            }
        }
        else if(activity.playButton.getText().equals("Pause"))
        {
            //Stop
            context.stopService(msgIntent);
            activity.isPlaying=false;
            activity.showStoppedState();
        }
    }
}
