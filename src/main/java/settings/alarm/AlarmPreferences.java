/*
 * Turns the alarm on or off by handing the flag to Global.
 */
package settings.alarm;

import android.content.Context;

import app.data.Global;

public class AlarmPreferences {
    public static void setAlarmActive(Context context, boolean active) {
        Global.setAlarmEnabled(context, active);
    }
}
