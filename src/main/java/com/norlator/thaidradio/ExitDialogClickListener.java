/*
 * Exit-dialog button handler that sends a stop request to MediaService through the application
 * context and then finishes the activity, so leaving through this dialog ends the service as well
 * as the screen.
 */
package com.norlator.thaidradio;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.norlator.thaidradio.service.MediaService;

class ExitDialogClickListener implements DialogInterface.OnClickListener {
    final ThaiDRadioActivity activity;

    ExitDialogClickListener(ThaiDRadioActivity a){
        activity = a;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Context ctx = activity.getApplicationContext();
        Intent msgIntent = new Intent(ctx, MediaService.class);
        ctx.stopService(msgIntent);
        activity.finish();
    }
}
