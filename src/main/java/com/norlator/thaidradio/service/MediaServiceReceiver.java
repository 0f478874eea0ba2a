/*
 * Reacts to broadcasts while the media service runs. Alarm, notification-pause and off actions
 * stop the service, and the play action records the playing flag through Global. Phone-state
 * events mute the music stream during a call and restore it afterwards, keeping the volume to
 * restore in the service's fields so the value survives between separate broadcasts. The same
 * volume is also written to shared preferences.
 */
package com.norlator.thaidradio.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

import app.data.Global;

import java.util.Map;

class MediaServiceReceiver extends BroadcastReceiver {
    /**
     * Shared with the service that registers this receiver. It carries the stopSelf calls and the
     * call-volume fields across broadcasts.
     */
    final MediaService service;

    MediaServiceReceiver(MediaService mediaService) {
        super();
        service = mediaService;
    }

    @Override
    public void onReceive(Context context, Intent intent) {


        // The alarm broadcast disables the alarm, marks playback off, tells the activity and stops
        // the service.
        if ("com.norlator.thairadio.OptionActivity.ALARM_MSG_SEND".equals(intent.getAction())) {
            try {
                Global.setAlarmEnabled(service.getApplicationContext(), false);

                Intent offIntent = new Intent();
                offIntent.setAction("com.norlator.thairadio.ThaiRadioActivity.MSG_RECEIVE_OFF");
                Global.setPlaying(service.getApplicationContext(), false);
                service.sendBroadcast(offIntent);
                // stopSelf only schedules destruction, so the preference read below still runs in
                // this call.
                service.stopSelf();

                Context applicationContext = service.getApplicationContext();
                SharedPreferences settings = applicationContext.getSharedPreferences("com.norlator.thairadio.THAI_RADIO_PREF_", Context.MODE_PRIVATE);
                // The setting defaults to true when it has never been saved.
                boolean wifioffifplayingbefore = settings.getBoolean("com.norlator.thairadio.THAI_RADIO_PREF_WIFIOFF", true);

                if (wifioffifplayingbefore) {
                    ConnectivityManager systemService = (ConnectivityManager) service.getSystemService(Context.CONNECTIVITY_SERVICE);

                }


            } catch (Exception e) {
            }
        } else if ("com.norlator.thairadio.ThaiRadioActivity.MSG_RECEIVE_PAUSED_NOTIFICATION".equals(intent.getAction())) {
            try {
                Intent offIntent = new Intent();
                offIntent.setAction("com.norlator.thairadio.ThaiRadioActivity.MSG_RECEIVE_OFF");
                // Playing is cleared before the OFF broadcast, so anything reacting to OFF already
                // sees the new flag.
                Global.setPlaying(service.getApplicationContext(), false);
                service.sendBroadcast(offIntent);
                service.stopSelf();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ("android.intent.action.HEADSET_PLUG".equalsIgnoreCase(intent.getAction())) {
            if (intent.hasExtra("state")) {
                // The HEADSET_PLUG state extra is 1 when a headset is plugged in. Any other value
                // is treated here as an unplug.
                if (intent.getIntExtra("state", 0) != 1) {
                    Map<String, String> stationData = Global.getStationData(service.getApplicationContext());
                    int stationId = Integer.parseInt(stationData.get("stationid"));
                }
            }

        } else if ("com.norlator.thairadio.ThaiRadioActivity.MSG_RECEIVE_OFF".equals(intent.getAction())) {
            try {
                // The service's onDestroy also broadcasts OFF, but by then this receiver is
                // unregistered, so stopSelf does not run in a loop.
                service.stopSelf();
            } catch (Exception e) {
            }
        } else if ("com.norlator.thairadio.ThaiRadioActivity.MSG_RECEIVE_PLAY".equals(intent.getAction())) {
            // Playing is marked true only on the PLAY broadcast that the service sends on prepare
            // or STATE_READY.
            Global.setPlaying(service.getApplicationContext(), true);
        } else if (TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(intent.getAction())) {
            // For PHONE_STATE, the state extra is one of the three TelephonyManager state strings
            // compared here.
            if (intent.getStringExtra("state").equals(TelephonyManager.EXTRA_STATE_RINGING)) {
                // Check volume
                AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                // The volume is kept in the service field for restoring and also persisted in
                // preferences before muting.
                service.savedVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);

                Context applicationContext = service.getApplicationContext();

                int i2 = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
                SharedPreferences.Editor preferences = applicationContext.getSharedPreferences("com.norlator.thairadio.THAI_RADIO_PREF_", Context.MODE_PRIVATE).edit();
                preferences.putInt("com.norlator.thairadio.THAI_RADIO_PREF_VOLUME", i2);
                preferences.commit();

                audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);

                service.volumeMuted = true;
            } else if (intent.getStringExtra("state").equals(TelephonyManager.EXTRA_STATE_OFFHOOK)) {
                // An incoming call that rang first is already muted, so the pre-ring volume must
                // not be replaced by 0. For example, at volume 9, ringing saves 9 and mutes, going
                // off hook keeps 9, and the idle state restores 9. An outgoing call has no ringing
                // step, so going off hook saves the volume here.
                if(!service.volumeMuted) {
                    AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                    service.savedVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);

                    Context applicationContext = service.getApplicationContext();

                    int i2 = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
                    SharedPreferences.Editor preferences = applicationContext.getSharedPreferences("com.norlator.thairadio.THAI_RADIO_PREF_", Context.MODE_PRIVATE).edit();
                    preferences.putInt("com.norlator.thairadio.THAI_RADIO_PREF_VOLUME", i2);
                    preferences.commit();

                    audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
                }

                service.callActive = true;
            } else if (intent.getStringExtra("state").equals(TelephonyManager.EXTRA_STATE_IDLE)) {
                AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                // Writes back the saved volume. FLAG_PLAY_SOUND plays the system feedback sound on
                // the change.
                audio.setStreamVolume(AudioManager.STREAM_MUSIC, service.savedVolume, AudioManager.FLAG_PLAY_SOUND);
                service.callActive = false;
                // Clearing both flags lets the next call save a fresh volume.
                service.volumeMuted = false;
            }

        }
    }


}
