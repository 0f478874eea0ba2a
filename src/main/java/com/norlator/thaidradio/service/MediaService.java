/*
 * Plays one radio stream at a time. onCreate looks up the foreground methods by reflection. Each
 * start command then registers the shared receiver, builds a fresh ExoPlayer, reads the station
 * map and hands its URL to playStream. From then on, player callbacks drive everything: buffering
 * and ready states send broadcasts to the activity and widget, the ready state posts the
 * foreground notification, and errors broadcast ERROR and stop the service. onDestroy stops the
 * polling thread, releases the player, unregisters the receiver and broadcasts OFF. The receiver
 * and polling thread share the public fields stationUrl, savedVolume, volumeMuted and currentSong.
 */
package com.norlator.thaidradio.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.IBinder;
import android.widget.RemoteViews;
import android.widget.Toast;

import app.data.Global;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import com.norlator.thaidradio.R;
import com.norlator.thaidradio.ThaiDRadioActivity;
import com.norlator.thaidradio.widget.Widget;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * Foreground service that plays the selected station. It reports state to the activity through
 * broadcasts and keeps the notification and widget in step. For stations of type 1 it also polls
 * the current song title. It implements Player.EventListener so the player delivers its callbacks
 * to the methods below.
 */
public class MediaService extends Service implements
        Player.EventListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnInfoListener, MediaPlayer.OnBufferingUpdateListener {

    /**
     * Parameter signatures passed to getMethod in onCreate. The stop signature is only probed for
     * existence and never invoked.
     */
    private static final Class[] START_FOREGROUND_PARAM_TYPES = new Class[]{
            int.class, Notification.class};
    /**
     * Fallback signature for setForeground(boolean), looked up only when startForeground is not
     * found.
     */
    private static final Class[] SET_FOREGROUND_PARAM_TYPES = new Class[]{boolean.class};
    private static final Class[] STOP_FOREGROUND_PARAM_TYPES = new Class[]{boolean.class};

    /**
     * Null until the first initPlayer call. It is replaced on every start command.
     */
    SimpleExoPlayer player = null;

    /**
     * Argument arrays reused by postForegroundNotification. They are refilled just before each
     * reflective call.
     */
    private Object[] setForegroundArgs = new Object[1];
    private Method setForegroundMethod;
    private Method startForegroundMethod;
    /**
     * Read by SongPollingThread, which appends a page name to it to build the polling URL.
     */
    public String stationUrl;
    /**
     * Parsed from the station's "type" entry. A value of 1 turns on song-title polling.
     */
    int stationType = 0;
    Notification notification;
    String iconPath;
    /**
     * Set by the receiver when a call rings or goes off hook, and written back to the music stream
     * when the call ends.
     */
    int savedVolume;
    boolean callActive;
    boolean volumeMuted = false;
    WifiManager.WifiLock wifiLock;
    /**
     * Last title sent to the widget. The polling thread compares new titles against it, ignoring
     * case, so the widget is updated only on a change.
     */
    String currentSong = "";
    /**
     * Created once per service instance. A Thread can be started only once, so the STATE_READY handler
     * checks getState() before starting it. onDestroy stops it and sets this to null.
     */
    SongPollingThread songPollingThread = new SongPollingThread(this);

    /**
     * Holds this service so it can stop it and update the call-volume fields. It is registered in
     * startPlayback and unregistered in onDestroy.
     */
    public BroadcastReceiver receiver = new MediaServiceReceiver(this);

    private NotificationManager notificationManager;
    private Object[] startForegroundArgs = new Object[2];

    /**
     * Chooses the source type by a plain substring test. A URL containing m3u8 anywhere, even in
     * its query, goes down the HLS branch, and any other URL is read as a progressive stream.
     */
    public void playStream(String url){
        // Produces DataSource instances through which media data is loaded.
        DefaultDataSourceFactory manifestDataSourceFactory = new DefaultDataSourceFactory(getApplicationContext(), "Exoplayer", null);
        // Prepare the player with the source.
        if(!url.contains("m3u8")){
            ProgressiveMediaSource.Factory extractorMediaSourceFactory = new ProgressiveMediaSource.Factory(manifestDataSourceFactory);
            MediaSource audioSource = extractorMediaSourceFactory.createMediaSource(Uri.parse(url));
            // Playback starts once the player is ready. The resulting state changes arrive in
            // onPlayerStateChanged.
            player.prepare(audioSource);
            player.setPlayWhenReady(true);
        }else{
            HlsMediaSource.Factory hlsMediaSourceFactory = new HlsMediaSource.Factory(manifestDataSourceFactory);
            // Lets HLS preparation finish from the playlist alone, without first downloading media
            // segments.
            hlsMediaSourceFactory.setAllowChunklessPreparation(true);
            MediaSource audioSource = hlsMediaSourceFactory.createMediaSource(Uri.parse(url));
            player.prepare(audioSource);
            player.setPlayWhenReady(true);
        }
    }

    /**
     * Builds a new player and registers this service for its callbacks. startPlayback calls this
     * on every start command, and the player it replaces is released first.
     */
    public void initPlayer(){
        // Releasing the old player frees its decoders and threads before the field is overwritten.
        if (player != null) {
            player.release();
        }
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        AdaptiveTrackSelection.Factory adaptiveTrackSelectionFactory =
                new AdaptiveTrackSelection.Factory();
        DefaultTrackSelector defaultTrackSelector = new DefaultTrackSelector(adaptiveTrackSelectionFactory);
        Context applicationContext = this.getApplicationContext();
        DefaultRenderersFactory defaultRenderersFactory = new DefaultRenderersFactory(applicationContext);
        DefaultLoadControl defaultLoadControl = new DefaultLoadControl();
        player = new SimpleExoPlayer.Builder(applicationContext, defaultRenderersFactory).setTrackSelector(defaultTrackSelector)
                .setLoadControl(defaultLoadControl).setBandwidthMeter(bandwidthMeter).build();
        // Without this listener, none of the state or error callbacks in this class would fire.
        player.addListener(this);
    }

    /**
     * The receiver is registered before the player is built, so pause, off and phone events are
     * handled even while the first state is pending. Any exception in the try block, for example a
     * missing station key or a non-numeric "type", takes the player error path.
     */
    void startPlayback() {
        // Actions handled by MediaServiceReceiver: alarm stop, play, pause from the notification,
        // off, phone state and headset plug.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.norlator.thairadio.OptionActivity.ALARM_MSG_SEND");
        filter.addAction("com.norlator.thairadio.ThaiRadioActivity.MSG_RECEIVE_PLAY");
        filter.addAction("com.norlator.thairadio.ThaiRadioActivity.MSG_RECEIVE_PAUSED_NOTIFICATION");
        filter.addAction("com.norlator.thairadio.ThaiRadioActivity.MSG_RECEIVE_OFF");
        filter.addAction("android.intent.action.PHONE_STATE");
        filter.addAction("android.intent.action.HEADSET_PLUG");

        registerReceiver(receiver, filter);

        try {

            initPlayer();

            // The map must supply the "url", "ico" and "type" entries. A missing "type" makes
            // parseInt throw, which sends control to the catch below.
            Map<String, String> stationData = Global.getStationData(this.getApplicationContext());

            String url = stationData.get("url");



            stationUrl = url;
            iconPath = stationData.get("ico");
            stationType = Integer.parseInt(stationData.get("type"));
            playStream(url);
        } catch (Exception er) {
            // Passes null because no player exception exists here. onPlayerError does not read its
            // argument.
            onPlayerError(null);
        }

    }

    /**
     * Uses the reflected startForeground when it was found. Otherwise it flags the service as
     * foreground through setForeground(true) and posts the notification itself, because that call
     * does not show one.
     */
    void postForegroundNotification(int id, Notification notification) {
        if (startForegroundMethod != null) {
            startForegroundArgs[0] = Integer.valueOf(id);
            startForegroundArgs[1] = notification;
            // invokeSafely discards invocation and access failures, so a failed call leaves the
            // service in the background without an error.
            invokeSafely(startForegroundMethod, startForegroundArgs);
        } else {
            setForegroundArgs[0] = Boolean.TRUE;
            invokeSafely(setForegroundMethod, setForegroundArgs);
            notificationManager.notify(id, notification);
        }
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters parameters) {

    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object o, int i) {

    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroupArray, TrackSelectionArray trackSelectionArray) {

    }

    @Override
    public void onLoadingChanged(boolean b) {

    }

    /**
     * Each cleanup step sits in its own try block, so a failure in one still lets the ERROR
     * broadcast, the toast and stopSelf run.
     */
    @Override
    public void onPlayerError(ExoPlaybackException e) {
        try {
            // Id 1 is the same id the ready state passes to startForeground.
            notificationManager.cancel(1);
        } catch (Exception e2) {
        }
        Intent errorIntent = new Intent();
        errorIntent.setAction("com.norlator.thairadio.ThaiRadioActivity.MSG_RECEIVE_ERROR");
        this.sendBroadcast(errorIntent);
        try {
            wifiLock.release();
        } catch (Exception e3) {
        }
        Toast error = Toast.makeText(getApplicationContext(), "พบข้อผิดพลาดยังไม่สามารถใช้งานได้ขณะนี้", Toast.LENGTH_SHORT);
        error.show();
        // stopSelf leads to onDestroy, which releases the player, unregisters the receiver and
        // broadcasts OFF.
        this.stopSelf();
    }

    /**
     * STATE_IDLE broadcasts OFF. STATE_BUFFERING broadcasts BUFFER to the activity and widget.
     * STATE_READY posts the foreground notification, broadcasts PLAY and starts polling. STATE_ENDED
     * does nothing.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        switch(playbackState){
            case Player.STATE_IDLE:
                Intent offIntent = new Intent();
                offIntent.setAction("com.norlator.thairadio.ThaiRadioActivity.MSG_RECEIVE_OFF");
                // The activity receives OFF. The service's own receiver also receives it and calls
                // stopSelf.
                this.sendBroadcast(offIntent);
                try {
                    wifiLock.release();
                } catch (Exception e) {
                }
                break;
            case Player.STATE_BUFFERING:
                Intent bufferIntent = new Intent();
                bufferIntent.setAction("com.norlator.thairadio.ThaiRadioActivity.MSG_RECEIVE_BUFFER");
                // This goes to the activity. The widget receives the same action through
                // sendWidgetUpdate, because that intent targets the widget class explicitly.
                this.sendBroadcast(bufferIntent);
                sendWidgetUpdate("com.norlator.thairadio.ThaiRadioActivity.MSG_RECEIVE_BUFFER");
                break;
            // Runs every time the player reports STATE_READY, for example after each rebuffer. The
            // notification is rebuilt and startForeground is called again each time.
            case Player.STATE_READY:
                // The station data is read again here instead of being kept from startPlayback, so
                // the notification shows the currently stored name.
                Map<String,String> stationData = Global.getStationData(this.getApplicationContext());
                Context context = this.getApplicationContext();
                Intent nextIntent = new Intent(this.getApplicationContext(), ThaiDRadioActivity.class);
                PendingIntent intent = PendingIntent.getActivity(context, 0, nextIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                notification = new Notification();

                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                    String CHANNEL_ID = "thailandradiochannel";
                    CharSequence name = "Thailand Radio";
                    int importance = NotificationManager.IMPORTANCE_MIN;
                    // IMPORTANCE_MIN keeps the notification silent and low in the shade. Creating
                    // the channel again with the same id on each ready state does not add a second
                    // channel.
                    NotificationChannel thailandRadioChannel = new NotificationChannel(CHANNEL_ID, name, importance);
                    thailandRadioChannel.setDescription("Thailand Radio");
                    NotificationManager mNotificationManager = getSystemService(NotificationManager.class);
                    mNotificationManager.createNotificationChannel(thailandRadioChannel);
                }

                Intent gotoActivityIntent = new Intent(this, ThaiDRadioActivity.class);
                // These flags make a tap on the notification open the activity in a fresh task,
                // clearing any existing one.
                gotoActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                PendingIntent pendingIntentActivityGoto = PendingIntent.getActivity(this, 0, gotoActivityIntent, 0);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
                    notification = new Notification.Builder(getApplicationContext()).setContentIntent(pendingIntentActivityGoto).setSound(null).build();
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                        // On Android O and later, the builder bound to the channel id replaces the
                        // notification built just above, since a notification without a channel is
                        // not shown there.
                        notification = new  Notification.Builder(getApplicationContext(), "thailandradiochannel").setContentIntent(pendingIntentActivityGoto).build();
                    }
                } else{
                    // The pre-Jelly Bean builder only offers getNotification.
                    notification = new Notification.Builder(getApplicationContext()).setContentIntent(pendingIntentActivityGoto).getNotification();
                }

                String stationName = stationData.get("name");

                notification.tickerText = "คุณกำลังฟัง>" + stationData.get("name");
                notification.icon = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? R.drawable.play3 : R.drawable.play_1);
                // The ongoing flag keeps the user from swiping the notification away while the
                // stream plays.
                notification.flags |= Notification.FLAG_ONGOING_EVENT;

                RemoteViews mNotificationTemplate = null;

                // An icon path not starting with http is treated as an asset path inside the app.
                // An http path goes to NotificationIconTask in the else branch.
                if (!iconPath.startsWith("http")) {

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        mNotificationTemplate = new RemoteViews(getPackageName(), R.layout.noti_layout);

                        InputStream logo = null;
                        try {
                            // If the station's asset cannot be opened, the bundled default logo is
                            // used instead.
                            logo = context.getAssets().open(iconPath);
                        } catch (IOException missingIcon) {
                            try {
                                logo = context.getAssets().open("ico/g4.png");
                            } catch (java.io.IOException e) {

                            }
                        }
                        mNotificationTemplate.setImageViewBitmap(R.id.noti_icon_logo, BitmapFactory.decodeStream(logo));
                        try {
                            // Closing sits in its own try block, so an error from close, or a null
                            // stream when both asset opens failed, is ignored.
                            logo.close();
                        } catch (Exception e) {
                        }
                        mNotificationTemplate.setTextViewText(R.id.txtlistening, "คุณกำลังฟัง "+stationName);
                    }

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // On Lollipop and later, the notification's button shows the pause image.
                        mNotificationTemplate.setImageViewBitmap(R.id.noti_clicked,BitmapFactory.decodeResource(getResources(), R.drawable.pause3));
                    }

                    Intent pauseIntent = new Intent();
                    pauseIntent.setAction("com.norlator.thairadio.ThaiRadioActivity.MSG_RECEIVE_PAUSED_NOTIFICATION");
                    // Tapping the button sends PAUSED_NOTIFICATION. MediaServiceReceiver handles
                    // it by marking playback off and stopping the service.
                    PendingIntent pausePendingIntent = PendingIntent.getBroadcast(context, 0, pauseIntent, 0);
                    mNotificationTemplate.setOnClickPendingIntent(R.id.noti_clicked, pausePendingIntent);
                    notification.contentView = mNotificationTemplate;
                    // In this branch only, the notification is posted and the service moved to the
                    // foreground here. The http branch hands iconPath to NotificationIconTask
                    // instead.
                    startForeground(1, notification);
                } else {
                    new NotificationIconTask(this).execute(iconPath);
                }
                Intent playIntent = new Intent();
                playIntent.setAction("com.norlator.thairadio.ThaiRadioActivity.MSG_RECEIVE_PLAY");
                // Besides the activity, the service's own receiver gets this broadcast and records
                // the playing flag through Global.
                this.sendBroadcast(playIntent);
                if (stationType == 1) {
                    // Set before start so the thread's loop condition holds on its first check.
                    songPollingThread.running = true;
                    // The ready state can come again after buffering; a thread starts only once.
                    if (songPollingThread.getState() == Thread.State.NEW) {
                        songPollingThread.start();
                    }
                }
                // Tells the widget that playback is running.
                sendWidgetUpdate("com.norlator.thaidradio.widget.Widget.THAILANDRADIO_WIDGET_UPDATE");
                break;
            case Player.STATE_ENDED:
                break;
        }
    }

    /**
     * Only the two reflection exceptions are caught. Any other failure from the call propagates to
     * the caller.
     */
    void invokeSafely(Method method, Object[] args) {
        try {
            method.invoke(this, args);
        } catch (InvocationTargetException | IllegalAccessException e) {
        }
    }

    @Override
    public void onPositionDiscontinuity(int i) {

    }

    @Override
    public void onSeekProcessed() {

    }

    @Override
    public IBinder onBind(Intent intent) {

        // Returning null means only startService can use this service, since nothing can bind to
        // it.
        return null;
    }
    
    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Performs the same cleanup as the idle state plus cancelling the notification, but does
        // not stop the service.
        try {
            notificationManager.cancel(1);
        } catch (Exception e) {
        }

        Intent offIntent = new Intent();
        offIntent.setAction("com.norlator.thairadio.ThaiRadioActivity.MSG_RECEIVE_OFF");
        this.sendBroadcast(offIntent);
        try {
            wifiLock.release();
        } catch (Exception e2) {
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Needed by postForegroundNotification on old platforms and by the cancel(1) calls.
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        try {
            // getMethod finds inherited public methods, so on platforms that have
            // Service.startForeground this resolves, and stopForeground must exist too for this
            // branch to succeed.
            startForegroundMethod = getClass().getMethod("startForeground",
                    START_FOREGROUND_PARAM_TYPES);
            getClass().getMethod("stopForeground", STOP_FOREGROUND_PARAM_TYPES);
        } catch (NoSuchMethodException e) {
            // Running on an older platform.
            startForegroundMethod = null;
            try {
                setForegroundMethod = getClass().getMethod("setForeground",
                        SET_FOREGROUND_PARAM_TYPES);
            } catch (NoSuchMethodException ee) {
                // Creating the service fails outright when neither foreground method exists.
                throw new IllegalStateException(
                        "OS doesn't have Service.startForeground OR Service.setForeground!");
            }
        }
    }

    @Override
    public void onDestroy() {
        try {
            // All steps in this try share one catch, so an exception from cancel skips the thread
            // shutdown. The later blocks still run.
            super.onDestroy();

            notificationManager.cancel(1);

            if (songPollingThread != null) {
                // Clearing running ends the loop after the current pass. interrupt cuts the sleep
                // short, and dropping the reference prevents the stopped thread from being started
                // again.
                songPollingThread.running = false;
                songPollingThread.interrupt();
                songPollingThread = null;
            }

        } catch (Exception e) {
        }
        try {
            // Any exception here is swallowed, for example when no player was ever built.
            player.stop();
            player.release();
        } catch (Exception e) {
        }
        try {
            // unregisterReceiver throws if the receiver is not registered, and that exception is
            // ignored here.
            unregisterReceiver(receiver);
        } catch (Exception e) {
        }

        Intent offIntent = new Intent();
        offIntent.setAction("com.norlator.thairadio.ThaiRadioActivity.MSG_RECEIVE_OFF");
        // The receiver has already been unregistered, so this OFF broadcast reaches the activity
        // but does not trigger stopSelf again.
        this.sendBroadcast(offIntent);
        sendWidgetUpdate("com.norlator.thaidradio.widget.Widget.THAILANDRADIO_WIDGET_UPDATE");
        try {
            wifiLock.release();
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        try {
            notificationManager.cancel(1);
        } catch (Exception e) {
        }
        Intent errorIntent = new Intent();
        errorIntent.setAction("com.norlator.thairadio.ThaiRadioActivity.MSG_RECEIVE_ERROR");
        this.sendBroadcast(errorIntent);
        try {
            wifiLock.release();
        } catch (Exception e) {
        }
        Toast error = Toast.makeText(getApplicationContext(), "พบข้อผิดพลาดยังไม่สามารถใช้งานได้ขณะนี้", Toast.LENGTH_SHORT);
        error.show();
        this.stopSelf();
        // Returning false reports the error as unhandled to MediaPlayer, which then also calls
        // onCompletion.
        return false;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        // Returning false leaves every info event unhandled.
        return false;
    }

    /**
     * Starts the polling thread without the getState() check used in the STATE_READY path.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        Intent intent = new Intent();
        intent.setAction("com.norlator.thairadio.ThaiRadioActivity.MSG_RECEIVE_PLAY");
        this.sendBroadcast(intent);

        if (stationType == 1) {
            songPollingThread.running = true;
            songPollingThread.start();
        }

        sendWidgetUpdate("com.norlator.thaidradio.widget.Widget.THAILANDRADIO_WIDGET_UPDATE");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        startPlayback();

        // START_NOT_STICKY means the system will not restart the service after it is killed.
        // Playback resumes only on a new start command.
        return START_NOT_STICKY;
    }

    /**
     * Sends the action only to the Widget receiver through an explicit intent. Pending intents
     * that share request code 0 stay distinct because their actions differ.
     */
    void sendWidgetUpdate(String action) {
        Context context = this.getApplicationContext();
        Intent widgetIntent = new Intent(context, Widget.class);
        widgetIntent.setAction(action);
        PendingIntent widgetPendingIntent = PendingIntent.getBroadcast(context, 0, widgetIntent, 0);
        try {
            widgetPendingIntent.send();
        } catch (Exception e) {
        }
    }

}
