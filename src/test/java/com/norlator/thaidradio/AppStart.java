/*
 * Runs the whole app end to end and prints what a user would see. The app is pointed at a local
 * update server whose one UPDATE line sends station 1 to a local station server, and a widget is
 * created. The activity is started and the test waits for the update, then taps the first station
 * on the popular page. Robolectric only records started services, so MediaService is built from
 * the recorded intent and run by hand. Once the song title and the playing status show, the decor
 * view is drawn to a PNG. The visible texts of the screen and the widget, and the notification
 * ticker, are then printed, and the service and both servers are shut down.
 */
package com.norlator.thaidradio;

import static com.norlator.thaidradio.Support.app;
import static com.norlator.thaidradio.Support.idleUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norlator.thaidradio.service.MediaService;
import com.norlator.thaidradio.widget.Widget;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.StationServer;
import standin.UpdateServer;

/**
 * The README's start: runs the app under Robolectric against the local station and update
 * stand-ins, plays the first station, writes target/main-screen.png and prints what it shows.
 * Run with: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h820dp")
public class AppStart {
    @Test
    public void start() throws Exception {
        StationServer station = new StationServer(0, "Local Song", 600);
        // the station update points station 1 at the local station server
        UpdateServer update = new UpdateServer(0, Arrays.asList("UPDATE|1|" + station.url() + "|1|1"));
        // Written before the activity starts, so the app's first station update goes to the local
        // server. commit() writes synchronously, so the value is in place before setup().
        app().getSharedPreferences("com.norlator.thairadio.THAI_RADIO_PREF_", 0).edit()
                .putString("com.norlator.thairadio.THAI_RADIO_PREF_UPDATE_URL", update.url()).commit();
        // The widget must exist before playback so the app's widget updates have a host view that
        // can be printed at the end.
        int widgetId = shadowOf(AppWidgetManager.getInstance(app())).createWidget(Widget.class, R.layout.widgetlayout);

        ThaiDRadioActivity a = Robolectric.buildActivity(ThaiDRadioActivity.class).setup().get();
        // Waits until the update server has been asked at least once and the status line shows
        // some text.
        idleUntil(() -> update.requests() > 0 && !a.statusText.getText().toString().isEmpty());
        Thread.sleep(500);
        // Page 2 is the popular list. Its row 0 is station 1, which the update line has just
        // pointed at the local station server.
        a.pager.setCurrentItem(2);
        idleUntil(() -> a.popularFragment.getView() != null);
        ((android.widget.ListView) a.popularFragment.getView().findViewById(R.id.all_listview)).performItemClick(null, 0, 0);
        idleUntil(() -> shadowOf(a.getApplication()).peekNextStartedService() != null);
        // The service is created and given one start command with the intent the activity sent,
        // since Robolectric does not start services by itself.
        MediaService service = Robolectric.buildService(MediaService.class,
                shadowOf(a.getApplication()).getNextStartedService()).create().startCommand(0, 1).get();
        idleUntil(() -> a.songNameText.getText().toString().equals("Local Song")
                && a.statusText.getText().toString().startsWith("playing"));

        View root = a.getWindow().getDecorView();
        // The bitmap matches the decor view's laid-out size. The drawing shows real pixels only
        // because the class runs in native graphics mode.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/main-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Main screen written to " + png.getAbsolutePath());
        printTexts("screen", a.findViewById(android.R.id.content));
        printTexts("widget", shadowOf(AppWidgetManager.getInstance(app())).getViewFor(widgetId));
        NotificationManager notifications = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        System.out.println("notification: " + shadowOf(service).getLastForegroundNotification().tickerText
                + " (" + shadowOf(notifications).size() + " posted)");
        service.onDestroy();
        station.stop();
        update.stop();
    }

    /**
     * Walks the view tree depth first. It prints every TextView, buttons included, that is itself
     * VISIBLE and has text. Visibility is checked only on the TextView, so text inside a hidden
     * parent is still printed. A null view prints nothing.
     */
    static void printTexts(String where, View view) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).getText().length() > 0) {
            System.out.println(where + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(where, ((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
