/*
 * Home-screen widget provider that shows the saved station's logo and name, a status line and a
 * play or pause button. onReceive matches custom action strings, sets the buffering, songChanged
 * and songName fields, and then calls onUpdate. onUpdate reads those fields in the same call,
 * rebuilds the whole RemoteViews from the database, preferences and assets, and pushes it to every
 * instance of this provider. The play and stop actions also stop or restart MediaService and then
 * broadcast the update action back to this provider, so the widget is redrawn after the service
 * changes.
 */
package com.norlator.thaidradio.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.RemoteViews;

import com.norlator.thaidradio.R;
import com.norlator.thaidradio.Station;
import com.norlator.thaidradio.ThaiDRadioActivity;
import com.norlator.thaidradio.database.StationDatabase;
import com.norlator.thaidradio.service.MediaService;

import java.io.IOException;
import java.io.InputStream;

import util.prefs.StationPreferences;

public class Widget extends AppWidgetProvider {

	 /**
	  * Rebuilt on every onUpdate, so nothing from an earlier draw carries over.
	  */
	 RemoteViews views = null;
	 
	 
    
	 /**
	  * Set only by the buffer message and cleared by play and stop; while it is true the status
	  * line reads "connecting..".
	  */
	 boolean buffering=false;
     /**
      * Set together with songName by the song message; onUpdate then shows songName whenever it is
      * not buffering.
      */
     boolean songChanged=false;
     /**
      * Recomputed from buffering on every onUpdate before the song check reads it.
      */
     boolean connecting = true;
	    String songName="";
	  
	    
	    @Override
	    public void onDeleted(Context context, int[] appWidgetIds) {
	        super.onDeleted(context, appWidgetIds);
	    }

	    @Override
	    public void onEnabled(Context context) {
	        super.onEnabled(context);
	    }

	    @Override
	    public void onDisabled(Context context) {
	        super.onDisabled(context);
	    }
	
	 
	 @Override
	public void onReceive(Context context, Intent intent) {
	        super.onReceive(context, intent);
	        
	        final String action = intent.getAction();  
	        if (AppWidgetManager.ACTION_APPWIDGET_DELETED.equals(action)) {
	            // The id comes from the extras, and INVALID_APPWIDGET_ID is the default, so a
	            // missing id skips onDeleted.
	            final int appWidgetId = intent.getExtras().getInt(
	                    AppWidgetManager.EXTRA_APPWIDGET_ID,
	                    AppWidgetManager.INVALID_APPWIDGET_ID);
	            if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
	                this.onDeleted(context, new int[] { appWidgetId });
	            }
	        } else {
	        	
	        // All placed instances of this provider are collected so each branch below redraws
	        // every one of them.
	        ComponentName componentName = new ComponentName(context.getPackageName(), Widget.class.getName());
	        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
	        int [] appWidgetIds = appWidgetManager.getAppWidgetIds(componentName);

	        if (intent.getAction().equals(THAILANDRADIO_WIDGET_UPDATE)) {
	           
	           onUpdate(context, appWidgetManager, appWidgetIds);
	        } else if (intent.getAction().equals(THAILANDRADIO_WIDGET_ACT)) {
	            // NEW_TASK is needed because a receiver's context is not an Activity.
	            Intent widgetonclickintent = new Intent(context, ThaiDRadioActivity.class);
	            widgetonclickintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	            context.startActivity(widgetonclickintent);
	            
	        }else if(intent.getAction().equals(THAILANDRADIO_WIDGET_PLAY)){
	        // The widget is redrawn before the service restarts, and the update broadcast sent
	        // afterwards redraws it again, so the button can follow isPlaying.
	        buffering = false;
		        onUpdate(context, appWidgetManager, appWidgetIds);
	        	Intent intentstop = new Intent(context, MediaService.class);
	        	context.stopService(intentstop);
	        	
	        	Intent i = new Intent(context, MediaService.class);
				context.startService(i);
	        	
	        	Intent i2 = new Intent(context,Widget.class);
				i2.setAction(THAILANDRADIO_WIDGET_UPDATE);
				PendingIntent send;
				// Request code 0 with flags 0; send() fires the broadcast at once, and a failure
				// to send is ignored.
				send = PendingIntent.getBroadcast(context, 0, i2, 0);
					try {
						send.send();
					} catch (Exception e) {
						
					}
	        }else if(intent.getAction().equals(THAILANDRADIO_WIDGET_STOP)){
	        	// Same sequence as play, but without starting the service again.
	        	buffering = false;
	        	onUpdate(context, appWidgetManager, appWidgetIds);
	        	Intent intentstop = new Intent(context, MediaService.class);
	        	context.stopService(intentstop);
	        	Intent i2 = new Intent(context,Widget.class);
				i2.setAction(THAILANDRADIO_WIDGET_UPDATE);
				PendingIntent send;
				send = PendingIntent.getBroadcast(context, 0, i2, 0);
					try {
						send.send();
					} catch (Exception e) {
						
					}
	        			
	        }else if(intent.getAction().equals("com.norlator.thairadio.ThaiRadioActivity.MSG_RECEIVE_BUFFER")){
	        	// This makes the next draw show "connecting.." instead of the song or a blank.
	        	buffering=true;
	        	onUpdate(context, appWidgetManager, appWidgetIds);
	        }else if(intent.getAction().equals(THAILANDRADIO_WIDGET_PIC_UPDATE))
	        {
	        	onUpdate(context, appWidgetManager, appWidgetIds);
	        }else if(intent.getAction().equals("com.norlator.thairadio.ThaiRadioActivity.MSG_UPDATE_SONG")){
		    	songChanged=true;
		    	// The song name comes from the "song_name" extra of this broadcast.
		    	songName = intent.getStringExtra("song_name");
		    	onUpdate(context, appWidgetManager, appWidgetIds);
		    } else {
	        	// Actions not listed here do nothing more; standard widget broadcasts were already
	        	// handled by super.onReceive above.
	        	return;
	        }
	        }
	       
	        
	    }  
	 
	
    
    /**
     * Each action string is used both for the intents this class builds and for matching in
     * onReceive, so the two must stay identical.
     */
    public static final String THAILANDRADIO_WIDGET_UPDATE = "com.norlator.thaidradio.widget.Widget.THAILANDRADIO_WIDGET_UPDATE";
    public static final String THAILANDRADIO_WIDGET_STOP = "com.norlator.thaidradio.widget.Widget.THAILANDRADIO_WIDGET_STOP";
    public static final String THAILANDRADIO_WIDGET_PLAY = "com.norlator.thaidradio.widget.Widget.THAILANDRADIO_WIDGET_PLAY";
	public static final String THAILANDRADIO_WIDGET_PIC_UPDATE = "com.norlator.thaidradio.widget.Widget.THAILANDRADIO_WIDGET_PIC_UPDATE";
    public static final String THAILANDRADIO_WIDGET_ACT = "com.norlator.thaidradio.widget.Widget.THAILANDRADIO_WIDGET_ACT";
   
    
    
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager,
                         int[] appWidgetIds)
    {   
    	
    	
    	super.onUpdate(context, appWidgetManager, appWidgetIds);
        
    	 views = new RemoteViews(context.getPackageName(), R.layout.widgetlayout);
    	
         
         // This first pending intent opens the app; it is attached to the logo, layout and text
         // views before send is reassigned for the button.
         Intent intent = new Intent(context, Widget.class);        
         intent.setAction(Widget.THAILANDRADIO_WIDGET_ACT);  
         PendingIntent send;
         // All three getBroadcast calls use request code 0, but their intents differ by action, so
         // each gets its own PendingIntent.
         send = PendingIntent.getBroadcast(context, 0, intent, 0);
         
         StationDatabase db = new StationDatabase(context, "thairadio001.db", null, StationPreferences.getDatabaseVersion(context));
         Station station;
         Bitmap station_image = null;
         InputStream stream = null;
         db.getReadableDatabase();
         try{
 	 		SharedPreferences settings = context.getSharedPreferences("com.norlator.thairadio.THAI_RADIO_PREF_", Context.MODE_PRIVATE);
 	 		// The stored station id defaults to 1, and any exception while reading it, such as a
 	 		// non-int value under the key, falls back to station 1.
 	 		int station_id = settings.getInt("com.norlator.thairadio.THAI_RADIO_PREF_POSITION_2", 1);
 	 		station = db.getStation(station_id);
 	 		
 	 	}catch(Exception ex)
 	 	{
 	 		station = db.getStation(1);
 	 		
 	 	}
 	 	
 	 	
 	 	
 	 	
         // The database can close here because the Station object is already built.
         db.close();
         try {
 	 		// When the logo asset cannot be opened, stream stays null and the layout's own image
 	 		// is kept.
 	 		stream = context.getAssets().open(station.getLogoPath());
 	 	} catch (IOException e) {
 	 	}
       if(stream!=null)
       {	   
     	  station_image = BitmapFactory.decodeStream(stream);
     	  views.setImageViewBitmap(R.id.imgwidget, station_image);
     	  try {
     		  stream.close();
     	  } catch (IOException e) {
     	  }
        }

				
		views.setTextViewText(R.id.widget_title, station.getName());
        views.setOnClickPendingIntent(R.id.imgwidget, send);
        views.setOnClickPendingIntent(R.id.widget_rel_layout, send);
	    views.setOnClickPendingIntent(R.id.widget_textview1, send);        
	    views.setOnClickPendingIntent(R.id.widget_textview2, send);        
	    views.setOnClickPendingIntent(R.id.widget_title, send);        

	    // An empty status line when not buffering; the song check below may replace it.
	    if(!buffering)
	    {
	     views.setTextViewText(R.id.widget_connecting, "");
	     connecting=false;
	    }else{
	     views.setTextViewText(R.id.widget_connecting, "connecting..");
	     connecting=true;
	    }
	     
	   // This runs after the buffering step: a changed song replaces the empty line, while
	   // buffering keeps "connecting..".
	   if(songChanged)
	    {
	     	if(connecting==false)
	     		views.setTextViewText(R.id.widget_connecting, songName);
	    }
	     
	   
	    Bitmap bitmap;
	    // Not playing shows the play icon wired to the play action, and playing shows the pause
	    // icon wired to the stop action.
	    if(ThaiDRadioActivity.isPlaying(context)==false)
	    {
	    	intent = new Intent(context, Widget.class);        
		    intent.setAction(Widget.THAILANDRADIO_WIDGET_PLAY);                                            
		    send = PendingIntent.getBroadcast(context, 0, intent, 0);
		    bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.playwidget);
	    }else{
	    	intent = new Intent(context, Widget.class);        
		    intent.setAction(Widget.THAILANDRADIO_WIDGET_STOP);                                            
		    send = PendingIntent.getBroadcast(context, 0, intent, 0);
		   
		    bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.pausewidget);
	    }
			views.setImageViewBitmap(R.id.wimgbtn_pause, bitmap);
	     views.setOnClickPendingIntent(R.id.wimgbtn_pause, send);
	     // One RemoteViews goes to all instances, so every placed widget shows the same station.
	     appWidgetManager.updateAppWidget(appWidgetIds, views);
    
    
    }

}
