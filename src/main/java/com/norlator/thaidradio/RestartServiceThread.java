/*
 * Restarts MediaService off the main thread by sending a stop request followed by a start request
 * through the application context.
 */
package com.norlator.thaidradio;

import android.content.Context;
import android.content.Intent;

import com.norlator.thaidradio.service.MediaService;

class RestartServiceThread extends Thread{
    final ThaiDRadioActivity activity;

    RestartServiceThread(ThaiDRadioActivity a){
        activity = a;
    }

    @Override
    public void run() {
        Context ctx = activity.getApplicationContext();
        Intent msgIntent = new Intent(ctx, MediaService.class);
        ctx.stopService(msgIntent);
        ctx.startService(msgIntent);
    }
}
