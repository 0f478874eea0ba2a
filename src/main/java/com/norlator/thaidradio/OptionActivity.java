/*
 * Options screen that schedules or cancels a one-shot alarm broadcast a chosen number of minutes
 * from now, and stores a Wi-Fi toggle. The seek bar and the plus/minus buttons set alarmMinutes.
 * Checking the alarm box calls setAlarm and unchecking it calls cancelAlarm; both write to one
 * SharedPreferences file and refresh the time label through updateAlarmText. onCreate restores the
 * saved state before it attaches the checkbox listeners, so restoring never schedules or cancels
 * anything.
 */
package com.norlator.thaidradio;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import settings.alarm.AlarmPreferences;

/**
 * Options screen for the alarm and the Wi-Fi setting. All state lives in the one SharedPreferences
 * file "com.norlator.thairadio.THAI_RADIO_PREF_".
 */
public class OptionActivity extends Activity {

    SeekBar seekBar;
    CheckBox alarmCheckBox;
    TextView minuteAlarmText;
    /**
     * Read from the "isleft" intent extra; it picks the slide animation used on back.
     */
    boolean isLeft = false;

    /**
     * Used by setAlarm until the seek bar reports a change.
     */
    int alarmMinutes = 15;


    /**
     * Builds a PendingIntent with the same action, request code 0 and flags as setAlarm, so
     * AlarmManager matches it to the registered alarm and cancels it. It then marks the alarm
     * inactive through AlarmPreferences and empties the stored time string, so the label goes
     * blank.
     */
    public void cancelAlarm(){
        AlarmManager alarmManager = (AlarmManager)getApplicationContext().getSystemService(Activity.ALARM_SERVICE);
        Context context = getApplicationContext();
        Intent myIntent = new Intent();
        myIntent.setAction("com.norlator.thairadio.OptionActivity.ALARM_MSG_SEND");
        PendingIntent pendingIntent = PendingIntent. getBroadcast(context, 0, myIntent, 0);

        alarmManager.cancel(pendingIntent);
        AlarmPreferences.setAlarmActive(getApplicationContext(), false);

        Context mSettings = getApplicationContext();
        SharedPreferences.Editor edit2 = mSettings.getSharedPreferences("com.norlator.thairadio.THAI_RADIO_PREF_",
                Context.MODE_PRIVATE).edit();
        edit2.putString("com.norlator.thairadio.THAI_RADIO_PREF_ALARM_STR", "");
        edit2.commit();


        updateAlarmText();

        Toast.makeText(getApplicationContext(),"ยกเลิกการตั้งเวลาปิด",Toast.LENGTH_SHORT).show();
    }


    /**
     * The trigger time is now plus alarmMinutes; for example, 21:50 with 15 minutes fires at
     * 22:05. The method stores the bar position and the formatted trigger time, then refreshes the
     * label.
     */
    public void setAlarm(){

        AlarmManager alarmManager = (AlarmManager)getApplicationContext().getSystemService(Activity.ALARM_SERVICE);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.add(Calendar.MINUTE, alarmMinutes);

        Context context = getApplicationContext();
        Intent myIntent = new Intent();
        myIntent.setAction("com.norlator.thairadio.OptionActivity.ALARM_MSG_SEND");
        PendingIntent pendingIntent = PendingIntent. getBroadcast(context, 0, myIntent, 0);

        SharedPreferences mSettings = getApplicationContext().getSharedPreferences("com.norlator.thairadio.THAI_RADIO_PREF_",
                Context.MODE_PRIVATE);
        // Reads the active flag directly from the file; when it is set, the earlier alarm is
        // cancelled before the new one is registered.
        boolean isActive = mSettings.getBoolean("com.norlator.thairadio.THAI_RADIO_PREF_ALARM", false);

        if (isActive) {
            alarmManager.cancel(pendingIntent);
        }

        // RTC uses wall-clock time and does not wake a sleeping device; the broadcast goes out
        // when the device is next awake.
        alarmManager.set(AlarmManager.RTC, calendar.getTimeInMillis(), pendingIntent);
        AlarmPreferences.setAlarmActive(getApplicationContext(), true);

        Context mSettings2 = getApplicationContext();

        // The value saved is the bar position that onCreate restores. It can be below
        // THAI_RADIO_PREF_MINUTEMIN even though alarmMinutes was raised to that minimum.
        int i = seekBar.getProgress();
        SharedPreferences.Editor edit2 = mSettings2.getSharedPreferences("com.norlator.thairadio.THAI_RADIO_PREF_",
                Context.MODE_PRIVATE).edit();
        edit2.putInt("com.norlator.thairadio.THAI_RADIO_PREF_MINUTE_ALARM", i);
        edit2.commit();

        // "kk" gives hours 1 to 24, so 23:55 plus 15 minutes shows as 24:10, not 00:10.
        SimpleDateFormat formatter = new SimpleDateFormat("kk:mm");
        String activatetime = "เวลา:"+formatter.format(calendar.getTime());


        Context mSettings3 = getApplicationContext();
        SharedPreferences.Editor edit3 = mSettings3.getSharedPreferences("com.norlator.thairadio.THAI_RADIO_PREF_",
                Context.MODE_PRIVATE).edit();
        edit3.putString("com.norlator.thairadio.THAI_RADIO_PREF_ALARM_STR", activatetime);
        edit3.commit();

        updateAlarmText();

        Toast.makeText(getApplicationContext(),"เวลา "+formatter.format(calendar.getTime())+" จะหยุดการเชื่อมต่อ",Toast.LENGTH_SHORT).show();


    }

    /**
     * Shows the stored trigger-time string; it is empty when no alarm was ever set or after
     * cancelAlarm.
     */
    public void updateAlarmText(){

        TextView aTextView = findViewById(R.id.txtAlarmTime);

        Context mSettings = getApplicationContext();
        SharedPreferences mPrefs = mSettings.getSharedPreferences("com.norlator.thairadio.THAI_RADIO_PREF_",
                Context.MODE_PRIVATE);
        String activatedTime = mPrefs.getString("com.norlator.thairadio.THAI_RADIO_PREF_ALARM_STR","");

        aTextView.setText(activatedTime);


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.option);


        Button btnoptioncancel = findViewById(R.id.btn_option_close);
        btnoptioncancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                OptionActivity.this.finish();
            }
        });

        minuteAlarmText = findViewById(R.id.minute_alarm);

        seekBar = findViewById(R.id.seek);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {


            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                // Progress under THAI_RADIO_PREF_MINUTEMIN counts as that minimum for the label
                // and the alarm; the bar keeps its position.
                if (progress < Constants.THAI_RADIO_PREF_MINUTEMIN) {
                    progress = Constants.THAI_RADIO_PREF_MINUTEMIN;
                }
                // Runs for every change, including setProgress calls from onCreate and the
                // plus/minus buttons, since fromUser is not checked.
                alarmMinutes = progress;
                minuteAlarmText.setText(String.valueOf(progress) + " นาที");

            }
        });


        alarmCheckBox = findViewById(R.id.checkBox1Alarm);

        Context mSettings0 = getApplicationContext();
        SharedPreferences mPrefs0 = mSettings0.getSharedPreferences("com.norlator.thairadio.THAI_RADIO_PREF_",
                Context.MODE_PRIVATE);
        boolean isTurnOnAlarm = mPrefs0.getBoolean("com.norlator.thairadio.THAI_RADIO_PREF_ALARM", false);

        // Both branches restore the saved minute; it defaults to 0 when none was stored.
        // setProgress goes through the listener above, so alarmMinutes and the label follow it
        // only when it differs from the bar's current position.
        if (isTurnOnAlarm) {

            Context mSettings = getApplicationContext();
            SharedPreferences mPrefs = mSettings.getSharedPreferences("com.norlator.thairadio.THAI_RADIO_PREF_",
                    Context.MODE_PRIVATE);
            int minute = mPrefs.getInt("com.norlator.thairadio.THAI_RADIO_PREF_MINUTE_ALARM", 0);

            seekBar.setProgress(minute);

            alarmCheckBox.setChecked(true);
        } else {

            alarmCheckBox.setChecked(false);

            Context mSettings = getApplicationContext();
            SharedPreferences mPrefs = mSettings.getSharedPreferences("com.norlator.thairadio.THAI_RADIO_PREF_",
                    Context.MODE_PRIVATE);
            int minute = mPrefs.getInt("com.norlator.thairadio.THAI_RADIO_PREF_MINUTE_ALARM", 0);

            seekBar.setProgress(minute);

        }

        // Attached only after setChecked, so restoring the saved state does not call setAlarm or
        // cancelAlarm.
        alarmCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isCheckedSave) {

                if (isCheckedSave) {
                    setAlarm();

                } else {
                    cancelAlarm();

                }

            }
        });


        CheckBox wifiCheckBox = findViewById(R.id.checkBoxWifi);


        Context mSettings01 = getApplicationContext();
        SharedPreferences mPrefs01 = mSettings01.getSharedPreferences("com.norlator.thairadio.THAI_RADIO_PREF_",
                Context.MODE_PRIVATE);
        // Defaults to true, so on first run the Wi-Fi box starts checked.
        boolean isStopWifi= mPrefs01.getBoolean("com.norlator.thairadio.THAI_RADIO_PREF_WIFIOFF", true);

        if (isStopWifi) {
            wifiCheckBox.setChecked(true);
        } else {
            wifiCheckBox.setChecked(false);
        }
        wifiCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Each toggle writes the flag at once with a synchronous commit.
                if (isChecked) {
                    Context mSettings = getApplicationContext();
                    SharedPreferences.Editor edit = mSettings.getSharedPreferences("com.norlator.thairadio.THAI_RADIO_PREF_",
                            Context.MODE_PRIVATE).edit();
                    edit.putBoolean("com.norlator.thairadio.THAI_RADIO_PREF_WIFIOFF", true);
                    edit.commit();
                } else {
                    Context mSettings = getApplicationContext();
                    SharedPreferences.Editor edit = mSettings.getSharedPreferences("com.norlator.thairadio.THAI_RADIO_PREF_",
                            Context.MODE_PRIVATE).edit();
                    edit.putBoolean("com.norlator.thairadio.THAI_RADIO_PREF_WIFIOFF", false);
                    edit.commit();
                }

            }
        });


        Button btnMinus = findViewById(R.id.btnMinus);
        Button btnPlus = findViewById(R.id.btnPlus);

        btnMinus.setOnClickListener(minusListener);
        btnPlus.setOnClickListener(plusListener);


        updateAlarmText();


        Intent i = getIntent();
        // Defaults to false when the launching intent has no "isleft" extra.
        isLeft = i.getBooleanExtra("isleft", false);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        int open;
        int close;
        // Slides up when the screen was not opened from the left, and to the right otherwise.
        // overridePendingTransition must come right after super.onBackPressed, which finishes the
        // activity.
        if (!isLeft) {
            open = R.anim.push_up_in;
            close = R.anim.push_up_out;
        } else {
            open = R.anim.push_right_in;
            close = R.anim.push_right_out;
        }
        overridePendingTransition(open, close);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * At or below THAI_RADIO_PREF_MINUTEMIN the bar snaps to that minimum. Otherwise it drops by
     * one, for example from 10 to 9, and the label is updated to match.
     */
    View.OnClickListener minusListener = new View.OnClickListener() {
        @Override
        public void onClick(View arg0) {

            int min = seekBar.getProgress();
            if (min <= Constants.THAI_RADIO_PREF_MINUTEMIN)
                seekBar.setProgress(Constants.THAI_RADIO_PREF_MINUTEMIN);
            else {
                min--;
                seekBar.setProgress(min);
                minuteAlarmText.setText(String.valueOf(min) + " นาที");
            }

        }
    };


    /**
     * setProgress clamps to the seek bar's maximum, so the label reads the bar's actual progress;
     * at the maximum, pressing plus changes nothing.
     */
    View.OnClickListener plusListener = new View.OnClickListener() {
        @Override
        public void onClick(View arg0) {

            int min = seekBar.getProgress();
            min++;
            seekBar.setProgress(min);
            minuteAlarmText.setText(String.valueOf(seekBar.getProgress()) + " นาที");

        }
    };

}
