/*
 * Stores radio stations and the user's favorites in a local SQLite database, and serves them to
 * the app as Station objects or as name lists. On first open it creates the stationlist table, the
 * fav table and a fav_view join, then seeds stationlist with a fixed set of rows. Every list query
 * returns only rows with isActive=1 whose SDK value is at most the device's API level, ordered by
 * ID. Favorites are stored only as station IDs in fav, and the view turns them back into full
 * station rows. Writers either update a row by ID, replace a whole row by ID, or add a favorite.
 */
package com.norlator.thaidradio.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

import com.norlator.thaidradio.Station;

import java.util.ArrayList;

/**
 * The helper opens the database lazily on the first getReadableDatabase or getWritableDatabase
 * call, and that open runs onCreate or onUpgrade depending on the stored version.
 */
public class StationDatabase extends SQLiteOpenHelper {

    /**
     * ID is always given explicitly by the inserts, so IDs stay fixed across rebuilds and fav rows
     * keep matching. SDK is compared with the device API level by every list query. subtitle, url
     * and iconfile have no declared type, so SQLite keeps each value as it was supplied.
     */
    String createStationTableSql ="CREATE  TABLE IF NOT EXISTS stationlist (ID INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL , sname TEXT, subtitle , url , iconfile , SDK INTEGER,Region INTEGER,isActive INTEGER,stationType INTEGER);";
    /**
     * Holds only station IDs. There is no unique constraint, so addFavorite deletes before
     * inserting to keep one row per station.
     */
    String createFavTableSql ="create  TABLE IF NOT EXISTS  fav(ID INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL,stationid integer not null);";
    /**
     * Selects only stationlist columns, so ID in this view is the station ID and not fav.ID. A fav
     * row whose station ID has no stationlist row yields nothing.
     */
    String createFavViewSql="CREATE  VIEW IF NOT EXISTS fav_view AS select stationlist.* from stationlist inner join fav on fav.stationid=stationlist.id ";

    /**
     * The version passed here decides whether onCreate or onUpgrade runs when the database is
     * opened.
     */
    public StationDatabase(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * Returns every active station as a Station, in ID order. The projection order fixes the
     * cursor indexes used below: 0 sname, 1 subtitle, 2 url, 3 iconfile, 4 SDK, 5 ID, 6
     * stationType.
     */
    public ArrayList getAllStations()
    {
        ArrayList list=new ArrayList();
        SQLiteDatabase db=this.getReadableDatabase();
        Cursor cur= db.query("stationlist", new String[]{"sname","subtitle","url","iconfile","SDK","ID","stationType"},"isActive=1"
                ,null,null,null,"ID");
        if(cur.moveToFirst())
        {
            do {
                // For example, on a device at API 9 a row with SDK 10 is skipped, while a row with
                // SDK 8 is kept.
                if(Build.VERSION.SDK_INT>=cur.getInt(4)) // filter out station not support in the current SDK Version
                    list.add(new Station(cur.getString(0),cur.getString(1),cur.getString(2),cur.getString(3),cur.getInt(4),cur.getInt(5),cur.getInt(6)));
            } while(cur.moveToNext());
        }
        // When no row matches, moveToFirst is false and the method returns an empty list after
        // closing the cursor.
        cur.close();
        return list;
    }

    /**
     * Expects station[1] = ID, [2] = url, [3] = isActive, [4] = stationType, and does not read
     * station[0]. isActive is put as a string, and SQLite's INTEGER affinity stores a numeric
     * string such as "1" as the integer 1.
     */
    public void updateStation(String[] station)
    {
        SQLiteDatabase db=this.getWritableDatabase();
        // The single update commits only because setTransactionSuccessful runs before
        // endTransaction. If no row has the ID, nothing changes and no row is created, unlike in
        // replaceStation.
        db.beginTransaction();
        ContentValues cv=new ContentValues();
        cv.put("url",station[2]);
        cv.put("isActive",station[3]);
        cv.put("stationType",Integer.parseInt(station[4]));
        db.update("stationlist",cv,"ID = ?",new String[]{String.valueOf(station[1])});
        db.setTransactionSuccessful();
        db.endTransaction();

    }
    /**
     * Same filters and ordering as getStationsByRegion, but collects only the names.
     */
    public ArrayList getStationNamesByRegion(int region)
    {
        ArrayList list=new ArrayList();
        SQLiteDatabase db=this.getReadableDatabase();
        // The region is bound as a selection argument and is compared as text against the Region
        // column.
        Cursor cur= db.query("stationlist", new String[]{"sname","subtitle","url","iconfile","SDK","ID"},"isActive=1 and Region=?"
                ,new String[]{String.valueOf(region)},null,null,"ID");
        if(cur.moveToFirst())
        {
            do {
                if(Build.VERSION.SDK_INT>=cur.getInt(4)) // filter out station not support in the current SDK Version
                    list.add(cur.getString(0));
            } while(cur.moveToNext());
        }
        cur.close();
        return list;
    }
    /**
     * Returns active stations in one region as Station objects, using the same column indexes as
     * getAllStations.
     */
    public ArrayList getStationsByRegion(int region)
    {
        ArrayList list=new ArrayList();
        SQLiteDatabase db=this.getReadableDatabase();
        Cursor cur= db.query("stationlist", new String[]{"sname","subtitle","url","iconfile","SDK","ID","stationType"},"isActive=1 and Region=?"
                ,new String[]{String.valueOf(region)},null,null,"ID");
        if(cur.moveToFirst())
        {
            do {
                if(Build.VERSION.SDK_INT>=cur.getInt(4)) // filter out station not support in the current SDK Version
                    list.add(new Station(cur.getString(0),cur.getString(1),cur.getString(2),cur.getString(3),cur.getInt(4),cur.getInt(5),cur.getInt(6)));
            } while(cur.moveToNext());
        }
        cur.close();
        return list;
    }



    /**
     * Returns the favorited stations by reading fav_view, so the join with fav decides which rows
     * appear.
     */
    public ArrayList getFavoriteStations() {

        ArrayList list=new ArrayList();
        SQLiteDatabase db=this.getReadableDatabase();

       // An inactive favorite is hidden here, but its fav row stays and shows again once the
       // station is reactivated.
       Cursor cur= db.query("fav_view", new String[]{"sname","subtitle","url","iconfile","SDK","ID","stationType"},"isActive=1"
        ,null,null,null,"ID");
        if(cur.moveToFirst())
        {
            do {
                if(Build.VERSION.SDK_INT>=cur.getInt(4)) // filter out station not support in the current SDK Version
                list.add(new Station(cur.getString(0),cur.getString(1),cur.getString(2),cur.getString(3),cur.getInt(4),cur.getInt(5),cur.getInt(6)));
            } while(cur.moveToNext());
        }
        cur.close();
        return list;
    }



    /**
     * Looks up one station by primary key, so there is at most one row. There is no isActive or
     * SDK filter here, and the method returns null when the ID is absent.
     */
    public Station getStation(int id)
    {
        SQLiteDatabase db=this.getReadableDatabase();

        Cursor cur= db.query("stationlist", new String[]{"sname","subtitle","url","iconfile","SDK","ID","stationType"},"ID=?"
                ,new String[]{String.valueOf(id)},null,null,null);
        Station sta=null;
        if(cur.moveToFirst())
        {
            sta=new Station(cur.getString(0),cur.getString(1),cur.getString(2),cur.getString(3),cur.getInt(4),cur.getInt(5),cur.getInt(6));
        }
        cur.close();
        return sta;
    }


    /**
     * Returns favorite names with the same filters and ordering as getFavoriteStations.
     */
    public ArrayList getFavoriteNames() {

        ArrayList list=new ArrayList();
        SQLiteDatabase db=this.getReadableDatabase();

        // SDK stays in the projection at index 4 because the API-level filter reads it, even
        // though only the name is collected.
        Cursor cur= db.query("fav_view", new String[]{"sname","subtitle","url","iconfile","SDK"},"isActive=1"
                ,null,null,null,"ID");
        if(cur.moveToFirst())
        {
            do {
                if(Build.VERSION.SDK_INT>=cur.getInt(4)) // filter out station not support in the current SDK Version
                    list.add(cur.getString(0));
            } while(cur.moveToNext());
        }
        cur.close();
        return list;
    }

    /**
     * Uses the same filter, SDK check and ID ordering as getAllStations. While the table is
     * unchanged, position i in this list names the station at position i in that list.
     */
    public ArrayList getActiveNames()
    {
        ArrayList list=new ArrayList();
        SQLiteDatabase db=this.getReadableDatabase();
        Cursor cur= db.query("stationlist", new String[]{"sname","subtitle","url","iconfile","SDK"},"isActive=1"
                ,null,null,null,"ID");
        if(cur.moveToFirst())
        {
            do {
                if(Build.VERSION.SDK_INT>=cur.getInt(4)) // filter out station not support in the current SDK Version
                    list.add(cur.getString(0));
            } while(cur.moveToNext());
        }
        cur.close();
        return list;
    }

    /**
     * Marks a station as a favorite. Calling it repeatedly for the same ID still leaves one fav
     * row.
     */
    public void addFavorite(int id)
    {
        SQLiteDatabase db=this.getWritableDatabase();
        // remove any existing entry for this station before inserting
        db.execSQL("DELETE FROM fav where stationid="+id);
        ContentValues cv=new ContentValues();
        cv.put("stationid",id);
        db.insert("fav",null,cv);
    }

    /**
     * Takes the database as a parameter because it is called from onCreate, where calling the
     * helper's getWritableDatabase again would re-enter the open that is already in progress. The
     * text arguments are placed between single quotes, so the caller must double any apostrophe in
     * them, as one seed subtitle does with ''.
     */
    public void insertStation(SQLiteDatabase dbase,int stationid,String stationname
            ,String subtitle,String stationurl,String iconfile,int sdk,int Region
    ,int isActive,int stationType)
    {
        StringBuilder sbSql=new StringBuilder();
        // The ID is written explicitly rather than taken from AUTOINCREMENT, so each seed row gets
        // the fixed ID its caller passes.
        sbSql.append("INSERT INTO stationlist (ID,sname,subtitle,url,iconfile,SDK,Region,isActive,stationType)");
        sbSql.append(" VALUES (").append(stationid).append(",'").append(stationname).append("','")
                .append(subtitle).append("','").append(stationurl).append("','").append(iconfile)
                .append("',").append(sdk).append(",").append(Region).append(",").append(isActive).append(",")
                .append(stationType).append(");");
        dbase.execSQL(sbSql.toString());

    }
    /**
     * Expects s[1] = ID, s[2] = name, s[3] = subtitle, s[4] = url, s[5] = iconfile, s[6] = SDK,
     * s[7] = Region, s[8] = stationType, and does not read s[0]. The row is always written with
     * isActive = 1.
     */
    public void replaceStation(String[] s)
    {
        SQLiteDatabase db=this.getWritableDatabase();
        // All numeric fields are parsed before any SQL runs, so a non-numeric value throws
        // NumberFormatException and nothing is written.
        int id=Integer.parseInt(s[1]);
        String name=s[2];
        String subtitle=s[3];
        String url=s[4];
        String iconfile=s[5];
        int sdk=Integer.parseInt(s[6]);
        int region=Integer.parseInt(s[7]);
        int stationType=Integer.parseInt(s[8]);
        StringBuilder sbSql=new StringBuilder();
        // INSERT OR REPLACE removes any existing row with the same ID and inserts the new one.
        // Favorites keyed by that ID therefore still point to the replaced row.
        sbSql.append("INSERT or replace INTO stationlist (ID,sname,subtitle,url,iconfile,SDK,Region,isActive,stationType)");
        // Only the four text fields are placeholders. The numbers are appended directly, because
        // they are already parsed ints.
        sbSql.append(" VALUES (").append(id).append(",?,?,?,?,")
                .append(sdk).append(",").append(region).append(",").append(1).append(",")
                .append(stationType).append(");");
        // The bound values fill the four ? placeholders in order: name, subtitle, url, iconfile.
        db.execSQL(sbSql.toString(),new Object[]{name,subtitle,url,iconfile});
        // Closes the helper's database. A later get*Database call opens it again.
        db.close();

    }


    /**
     * Runs when the database file has no schema yet, and also from onUpgrade after stationlist has
     * been dropped.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // The tables are created before the view that joins them. All three statements use IF NOT
        // EXISTS, so a rerun from onUpgrade leaves fav and fav_view as they are.
        db.execSQL(createStationTableSql);
        db.execSQL(createFavTableSql);
        db.execSQL(createFavViewSql);
        // Seed arguments are, in order: id, name, subtitle, url, icon path, minimum SDK, Region,
        // isActive, stationType. The IDs are fixed and not contiguous, so existing favorites and
        // updates by ID find the same rows after a rebuild.
        insertStation(db,1,"EFM","Great Gossip,Great Music","http://203.146.251.6:1935/live/efm.sdp/playlist.m3u8","ico/efm94.png",10,1,1,0);
        insertStation(db,2,"Greenwave","\u0e40\u0e1e\u0e25\u0e07\u0e14\u0e35\u0e14\u0e35\u0e01\u0e31\u0e1a\u0e04\u0e27\u0e32\u0e21\u0e23\u0e39\u0e49\u0e2a\u0e36\u0e01 \u0e14\u0e35..\u0e14\u0e35","http://203.146.251.6:1935/live/green.sdp/playlist.m3u8","ico/green.jpg",10,1,1,0);
        insertStation(db,4,"Chill","chill listening station","http://203.146.251.6:1935/live/chill.sdp/playlist.m3u8","ico/chill.jpg",10,1,1,0);
        // Stored with isActive 0, so none of the list queries return this row, but getStation can
        // still return it by ID.
        insertStation(db,5,"Chill 104.5","","rtsp://real3.atimemedia.com/live/chillfm.sdp","ico/chill1045.jpg",10,1,0,0);
        insertStation(db,6,"Mellow FM","Mellow FM","https://mcotdigital-3bgyw0.cdn.byteark.com/radiocdn_edge/fm975.stream_aac/playlist.m3u8","ico/mellow.jpg",8,1,1,0);
        insertStation(db,7,"COOLfahrenheit 93","","http://111.223.51.7:8100","ico/cool93.png",8,1,1,0);
        insertStation(db,8,"103 LikeFM","Social Network Radio \u0e0a\u0e2d\u0e1a Like \u0e01\u0e14 Like","http://103radio.cdnth.com/radio/likefm/icecast.audio","ico/likefm.png",8,1,1,0);
        insertStation(db,9,"Virgin Hitz","No.1 HIT MUSIC STATION","https://wzedge1.becteroradio.com/Hitz/Hitz-Listen-High/playlist.m3u8","ico/virginhitz.png",8,1,1,0);
        insertStation(db,10,"Easy FM 105.5 ","No.1 FOR INTERNATIONAL HITS","https://wzedge1.becteroradio.com/Eazy/Eazy-Listen-High/playlist.m3u8","ico/easyfm105.jpg",8,1,1,0);
        insertStation(db,11,"Cat Radio ","","http://203.145.115.35/CatRadio/CatRadio-High/playlist.m3u8","ico/fatradio.jpg",10,1,1,0);
        insertStation(db,12,"96 \u0e2a\u0e1b\u0e2d\u0e23\u0e4c\u0e15\u0e40\u0e23\u0e14\u0e34\u0e42\u0e2d","\u0e04\u0e25\u0e37\u0e48\u0e19\u0e01\u0e35\u0e2c\u0e32\u0e41\u0e25\u0e30\u0e2a\u0e32\u0e23\u0e30\u0e1a\u0e31\u0e19\u0e40\u0e17\u0e34\u0e07","http://110.164.48.215:8000/smmradio","ico/sport96.png",8,1,1,0);
        insertStation(db,13,"99 Active Radio ","\u0e04\u0e25\u0e37\u0e48\u0e19\u0e40\u0e21\u0e37\u0e2d\u0e07\u0e44\u0e17\u0e22\u0e41\u0e02\u0e47\u0e07\u0e41\u0e23\u0e07","https://mcotdigital-gvwieh.cdn.byteark.com/radiocdn_edge/fm99.stream_aac/playlist.m3u8","ico/99activeradio.png",8,1,1,0);

        // Rows from here on use Region values other than 1, and some use stationType 1. The values
        // are stored as given and are read back through Station objects.
        insertStation(db,14,"CityLife 93.75","The greatest Music 24 Hours a day","http://202.170.122.148:8075/","ico/citilife.png",8,4,0,1);
        insertStation(db,15,"LifeupMusic","www.lifeupmusic.com","http://server1.thairadioservice.com:8202/","ico/lifeup.png",8,9,0,1);
        insertStation(db,16,"LoveRadio 93.75","\u0e04\u0e25\u0e37\u0e48\u0e19\u0e04\u0e19\u0e23\u0e31\u0e01\u0e40\u0e2a\u0e35\u0e22\u0e07\u0e40\u0e1e\u0e25\u0e07","http://icecast.piesoft.net:8000/loveradio","ico/loveradio.png",8,1,0,0);
        insertStation(db,17,"\u0e2a\u0e19\u0e38\u0e01 94.5","\u0e04\u0e25\u0e37\u0e48\u0e19\u0e2a\u0e19\u0e38\u0e01\u0e2a\u0e38\u0e02\u0e19\u0e34\u0e22\u0e21","http://radio.fmman.com:9046/","ico/sanook.png",8,1,0,0);
        insertStation(db,18,"CityLive","FM 104.25 ChiangMai","http://202.170.120.223:9021/","ico/citylive.jpg",8,2,0,1);
        insertStation(db,19,"Smooth Radio","ChiangMai 89.25 \u0e40\u0e1e\u0e25\u0e07\u0e40\u0e1e\u0e23\u0e32\u0e30 \u0e1f\u0e31\u0e07\u0e2a\u0e1a\u0e32\u0e22 \u0e0a\u0e34\u0e25\u0e44\u0e14\u0e49\u0e17\u0e31\u0e49\u0e07\u0e27\u0e31\u0e19","http://radiostreaming1.truelife.com/0087","ico/sm_chmai.png",8,2,0,0);
        insertStation(db,20,"JKPOPRADIO","jkpopradio.com","http://radio.jkpopradio.com/","ico/jkpop.png",8,9,0,1);
        insertStation(db,21,"Wink Radio","wink.in.th","http://103.7.58.82/","ico/wink.png",8,9,0,1);
        insertStation(db,22,"IRadio","iradio.in.th","http://server4.10gbradio.com:8101/","ico/iradio.png",8,9,0,0);
        insertStation(db,23,"POP Radio","popradio.in.th","http://s1.popradio.in.th:8124/","ico/popradio.png",8,9,0,1);
        insertStation(db,24,"Sunshine \u0e1e\u0e31\u0e17\u0e22\u0e32","FM107.75 Mhz","http://icecast.piesoft.net:8000/pat128","ico/sunshinehaipat.png",8,4,0,0);
        insertStation(db,25,"Sunshine \u0e2b\u0e32\u0e14\u0e43\u0e2b\u0e0d\u0e48","FM103 Mhz","http://icecast.piesoft.net:8000/song128","ico/sunshinehadyai.png",8,6,0,0);
        insertStation(db,26,"Sunshine \u0e20\u0e39\u0e40\u0e01\u0e47\u0e15","FM 96.75 Mhz","http://iradio.piesoft.net:8000/phu128","ico/sunshinephuket.png",8,6,0,0);

        insertStation(db,27,"Met107fm","","https://mcotdigital-w9rpgl.cdn.byteark.com/radiocdn_edge/fm107.stream_aac/playlist.m3u8","ico/met107radio.jpg",8,1,1,0);
        insertStation(db,29,"BIG FM","","http://radio.spicymkt.com:8626/","ico/bigfm.jpg",8,1,0,1);
        insertStation(db,30,"YES 93.5","","http://radio.spicymkt.com:8626/","ico/yesfm.png",8,1,0,1);
        insertStation(db,31,"FM 95 \u0e25\u0e39\u0e01\u0e17\u0e38\u0e48\u0e07\u0e21\u0e2b\u0e32\u0e19\u0e04\u0e23","","https://mcotdigital-1wevsb.cdn.byteark.com/radiocdn_edge/fm95.stream_aac/playlist.m3u8","ico/looktung.png",8,1,1,0);
        insertStation(db,32,"\u0e2a\u0e16\u0e32\u0e19\u0e35\u0e27\u0e34\u0e17\u0e22\u0e38\u0e08\u0e38\u0e2c\u0e32\u0e2f 101.5 ","\u0e04\u0e25\u0e37\u0e48\u0e19\u0e04\u0e27\u0e32\u0e21\u0e23\u0e39\u0e49\u0e2a\u0e39\u0e48\u0e1b\u0e23\u0e30\u0e0a\u0e32\u0e0a\u0e19 FM","http://161.200.134.5/curadiolive128","ico/chula.png",8,1,1,0);
        insertStation(db,33,"\u0e04\u0e25\u0e37\u0e48\u0e19\u0e04\u0e27\u0e32\u0e21\u0e04\u0e34\u0e14 ","96.5 fm","https://mcotdigital-9ksau4.cdn.byteark.com/RadioLive/smil:fm965_live.smil/playlist.m3u8","ico/kidfm.png",8,8,1,0);
        insertStation(db,34,"Thai PBS","","http://203.189.117.11:8000/liveradio1","ico/thaipbs.png",8,8,1,0);
        insertStation(db,35,"\u0e04\u0e25\u0e37\u0e48\u0e19\u0e02\u0e48\u0e32\u0e27 FM 100.5","\u0e02\u0e48\u0e32\u0e27\u0e41\u0e25\u0e30\u0e2a\u0e32\u0e23\u0e30","http://rstream.mcot.net:8000/fm1005","ico/news105.png",8,8,1,0);
        insertStation(db,36,"Voice TV Radio","","http://livemobile.voicetv.co.th:8000/","ico/voicetv.png",8,8,0,0);
        insertStation(db,37,"Number One Radio","Pattaya 103.5FM","http://61.47.2.70:8052/","ico/number1.png",8,4,0,1);
        insertStation(db,38,"Max Pattaya ","103.75 Mhz","http://server1.10gbradio.com:8343/","ico/g4.png",8,4,0,1);
        insertStation(db,39,"SmileFM ","\u0e0a\u0e25\u0e1a\u0e38\u0e23\u0e35FM 90.75 Mhz","http://live.smiledj.net:8052/audio","ico/g4.png",8,4,0,0);
        insertStation(db,40,"\u0e23\u0e30\u0e22\u0e2d\u0e07\u0e1f\u0e49\u0e32\u0e43\u0e2a","102 Mhz","http://radio.hostinglotus.com:6246/","ico/rayong.jpg",8,4,0,1);
        insertStation(db,41,"DMC.TV","","http://dmc072.net:443/","ico/dmc.png",8,8,0,0);
        insertStation(db,42,"\u0e2d\u0e34\u0e2a\u0e32\u0e19\u0e40\u0e23\u0e14\u0e34\u0e42\u0e2d","\u0e1f\u0e31\u0e07\u0e27\u0e34\u0e17\u0e22\u0e38 \u0e40\u0e1e\u0e25\u0e07\u0e25\u0e39\u0e01\u0e17\u0e38\u0e48\u0e07 \u0e2b\u0e21\u0e2d\u0e25\u0e33 \u0e40\u0e1e\u0e37\u0e48\u0e2d\u0e0a\u0e35\u0e27\u0e34\u0e15","http://radio2.serverradio.net:8444/","ico/isarnradio.png",8,9,0,1);
        // The doubled apostrophe in this subtitle becomes a single apostrophe in the stored text,
        // because insertStation wraps the subtitle in single quotes.
        insertStation(db,43,"Mix FM 88.5","Pattaya''s Best Music Mix","http://live.smiledj.net:8104/audio","ico/musicmix.jpg",8,4,0,0);
        insertStation(db,44,"Fungfungfung.com","","http://onair.passionfm.asia:8064/","ico/fungfung.png",8,9,0,1);
        insertStation(db,45,"102.5 Get FM","","http://get1025.plathong.net:7004","ico/get.jpg",10,1,1,0);
        insertStation(db,46,"101 RROne FM","Radio Report One","rtsp://210.1.60.208/live/101.sdp","ico/101.jpg",10,1,0,0);
        insertStation(db,49,"103.5 FM ONE","Better Music Happy Station","http://fmone.plathong.net:7010/","ico/fm1035.jpg",10,1,1,0);
        insertStation(db,50,"\u0e27\u0e34\u0e17\u0e22\u0e38\u0e04\u0e23\u0e2d\u0e1a\u0e04\u0e23\u0e31\u0e27\u0e02\u0e48\u0e32\u0e27","\u0e40\u0e02\u0e49\u0e32\u0e43\u0e08\u0e17\u0e38\u0e01\u0e02\u0e48\u0e32\u0e27 \u0e40\u0e02\u0e49\u0e32\u0e16\u0e36\u0e07\u0e17\u0e38\u0e01\u0e04\u0e19","http://radio12.plathong.net:8648/","ico/kk3.png",10,1,1,0);
        insertStation(db,51,"Radio24HRS","Easy Listening","http://radio.softganz.com:8030/","ico/radio24.jpg",8,9,0,1);
        insertStation(db,52,"Siambit","","http://siamz.com:3333/","ico/siambit.png",8,9,0,1);
        insertStation(db,53,"105.75 ChiangMai","Sunshine Radio","http://icecast.piesoft.net:8000/pat/","ico/chiangmai107g.png",8,2,0,0);
        // This row is active and has stationType 1, so it appears in the lists on any device whose
        // API level is at least 8.
        insertStation(db,54,"ondio.in","\u0e1f\u0e31\u0e07\u0e40\u0e1e\u0e25\u0e07\u0e44\u0e17\u0e22 \u0e2a\u0e32\u0e01\u0e25\u0e40\u0e01\u0e48\u0e32\u0e46","http://r3.ondio.in:8022/","ico/ondio.png",8,9,1,1);
        insertStation(db,55,"\u0e27\u0e31\u0e22\u0e0b\u0e19\u0e40\u0e23\u0e14\u0e34\u0e42\u0e2d","radio.waizon.com","http://112.121.150.38:8888/","ico/waizon.jpg",8,9,0,0);
        insertStation(db,56,"SabyeRadio","sabyeradio.in.th","http://server.sabyeradio.net:8000/","ico/sabyradio_in_th.png",8,9,0,1);
        insertStation(db,57,"iKOREA","ikorea.in.th","http://radio.ikorea.in.th:8000/","ico/ikorea.jpg",8,9,0,1);
        insertStation(db,58,"\u0e08\u0e2a.100 ","","http://live11.netdesignhost.com/pacificlive/pacificlive/playlist.m3u8","ico/js100.jpg",8,1,1,0);
        insertStation(db,59,"\u0e2a\u0e27\u0e1e.FM91 ","","http://122.155.16.48:8955/","ico/swp91.jpg",8,1,1,0);
        insertStation(db,60,"Open Mind","107.7 Phuket","http://103.22.182.192:8052/","ico/openmind.jpg",8,9,0,1);

        insertStation(db,61,"NSN Radio","","http://radio.cologta.net:9510/","ico/nsn.jpg",8,9,0,1);
        insertStation(db,62,"3gcomputer","gggcomputer.com","http://119.59.124.149:8622/","ico/g4.png",8,9,0,1);


        insertStation(db,63,"88.75 \u0e25\u0e39\u0e01\u0e17\u0e38\u0e48\u0e07\u0e01\u0e23\u0e38\u0e07\u0e18\u0e19","\u0e08\u0e38\u0e14\u0e23\u0e27\u0e21\u0e1e\u0e25\u0e02\u0e2d\u0e07\u0e04\u0e19\u0e25\u0e39\u0e01\u0e17\u0e38\u0e48\u0e07","http://rcp.plathong.net:7154/","ico/logo63.png",8,1,0,1);
        insertStation(db,64,"Play9875fm","\u0e40\u0e1e\u0e25\u0e07\u0e40\u0e1e\u0e23\u0e32\u0e30\u0e44\u0e21\u0e48\u0e43\u0e0a\u0e48\u0e40\u0e25\u0e48\u0e19","http://rcp.plathong.net:7152/","ico/logo64.png",8,1,0,1);
        insertStation(db,65,"88.25 Music Relax","\u0e40\u0e1e\u0e25\u0e07\u0e40\u0e1e\u0e23\u0e32\u0e30\u0e1f\u0e31\u0e07\u0e2a\u0e1a\u0e32\u0e22","http://rcp.plathong.net:7156/","ico/logo65.png",8,1,0,1);

        insertStation(db,67,"OxygenFm 93.5","oxygenfm.info","http://media.login.in.th:1370/","ico/oxygen.jpg",8,1,0,1);


        insertStation(db,69,"94FM Club","94fmclub.net","http://ns13.revoproject.com:8000/94fmclub","ico/94fmclub.jpg",8,9,1,1);
        insertStation(db,71,"EZY Radio Hit","\u0e40\u0e1e\u0e25\u0e07\u0e2a\u0e15\u0e23\u0e34\u0e07","http://sv1.ezyradio.net:9000/","ico/ezy_hit.jpg",8,9,0,1);
        insertStation(db,72,"EZY Radio Looktung","\u0e40\u0e1e\u0e25\u0e07\u0e25\u0e39\u0e01\u0e17\u0e38\u0e48\u0e07","http://sv2.ezyradio.net:9002/","ico/ezy_lookthung.jpg",8,9,0,1);
        insertStation(db,73,"EZY Radio Life","\u0e40\u0e1e\u0e25\u0e07\u0e40\u0e1e\u0e37\u0e48\u0e2d\u0e0a\u0e35\u0e27\u0e34\u0e15","http://sv4.ezyradio.net:9006/","ico/ezy_life.jpg",8,9,0,1);
        insertStation(db,74,"EZY Radio Inter","\u0e40\u0e1e\u0e25\u0e07\u0e2a\u0e32\u0e01\u0e25","http://sv3.ezyradio.net:9004/","ico/ezy_inter.jpg",8,9,0,1);
        insertStation(db,75,"EZY Radio Old","\u0e40\u0e1e\u0e25\u0e07\u0e40\u0e01\u0e48\u0e32","http://sv5.ezyradio.net:9008/","ico/ezy_old.jpg",8,9,0,1);
        insertStation(db,76,"EZY Radio House","\u0e40\u0e1e\u0e25\u0e07\u0e40\u0e2e\u0e32\u0e2a\u0e4c","http://sv6.ezyradio.net:9010/","ico/ezy_house.jpg",8,9,0,1);
        insertStation(db,77,"Siamradio.in.th","","http://server.onair.in.th:8000/","ico/siamradiologo.jpg",8,9,0,1);
        insertStation(db,78,"\u0e23\u0e48\u0e27\u0e21\u0e14\u0e49\u0e27\u0e22\u0e0a\u0e48\u0e27\u0e22\u0e01\u0e31\u0e19","","http://119.63.84.92:8000/","ico/1677.jpg",8,1,0,1);
        insertStation(db,79,"DBAC Radio","FM 96.75","http://78.129.190.50:12003/","ico/dbac.jpg",8,9,0,1);
        insertStation(db,80,"NR SPORT","","http://112.121.151.133:8000/live","ico/nr.jpg",8,9,1,0);
        insertStation(db,84,"Mono Fresh 91.5","","http://stream.monofresh915.com:8000/Radio_fresz915FM.mp3","ico/fresh915.png",8,1,1,0);
        insertStation(db,85,"TOFU POPRADIO","","https://wzedge1.becteroradio.com/Tofu/Tofu-Listen-High/playlist.m3u8","ico/tofupopradio.png",8,9,1,0);
        insertStation(db,86,"RAD RADIO","","https://wzedge1.becteroradio.com/Rad/Rad-Listen-High/playlist.m3u8","ico/radradio.png",8,9,1,0);
        insertStation(db,87,"ROCK ON RADIO","","https://wzedge1.becteroradio.com/Rock/Rock-Listen-High/playlist.m3u8","ico/rockonradio.png",8,9,1,0);

        // The URLs in these last rows carry a path suffix after the port. They are stored
        // unchanged, like every other url value.
        insertStation(db,88,"EDS","Everyday Station","http://media.login.in.th:1290/;stream.mp3","ico/eds.png",8,1,1,0);
        insertStation(db,89,"Radio Trip Phuket","","http://media.login.in.th:1150/;stream.mp3","ico/radiotripphuket.jpg",8,9,1,0);
    }

    /**
     * Only stationlist is rebuilt. fav rows survive, and they match the reseeded rows whenever
     * their station IDs are among the fixed seed IDs.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // For example, moving from version 53 drops stationlist and reseeds it. Moving from
        // version 54 or later changes nothing in the schema or the data.
        if(oldVersion<54) {
            db.execSQL("DROP TABLE IF EXISTS stationlist");
            onCreate(db);
        }
    }
}
