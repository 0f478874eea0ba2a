/*
 * Dialog button handler that cancels the dialog it belongs to; the activity passed to the
 * constructor is not stored.
 */
package com.norlator.thaidradio;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {

    DialogCancelListener (ThaiDRadioActivity thaiDRadioActivity){

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
