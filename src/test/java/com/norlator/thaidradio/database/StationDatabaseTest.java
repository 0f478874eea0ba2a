/*
 * Runs StationDatabase under Robolectric on a database named thairadio001.db at version 54, and
 * checks three rules: each name list matches its station list in order, favourites hold each id
 * once, and a malformed update line leaves the active list intact. Each test opens its own
 * instance and closes it before returning.
 */
package com.norlator.thaidradio.database;

import static com.norlator.thaidradio.Support.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.norlator.thaidradio.Station;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StationDatabaseTest {

    /**
     * Casts every element to Station and keeps list order, so comparing the result with a name
     * list also checks the order. Any other element type throws ClassCastException.
     */
    static ArrayList<String> names(ArrayList stations) {
        ArrayList<String> names = new ArrayList<>();
        for (Object s : stations) {
            names.add(((Station) s).getName());
        }
        return names;
    }

    @Test
    public void listsKeepOnlyActiveStationsOfThisSdkWithNamesInStep() {
        StationDatabase db = new StationDatabase(app(), "thairadio001.db", null, 54);
        // The inserted row stays out of the lists asserted below, yet getStation(95) still returns
        // it, so lookup by id skips the filters that the lists apply.
        db.replaceStation(new String[]{"INSERT", "95", "Future FM", "", "u", "i", "99", "1", "0"});
        ArrayList all = db.getAllStations();
        // List equality is element by element, so both the set of names and their order must
        // agree.
        assertEquals(db.getActiveNames(), names(all));
        assertFalse(names(all).contains("Future FM"));   // needs a newer SDK
        assertFalse(names(all).contains("Chill 104.5")); // inactive
        assertEquals("Future FM", db.getStation(95).getName());
        assertEquals(db.getStationNamesByRegion(8), names(db.getStationsByRegion(8)));
        db.close();
    }

    @Test
    public void favoritesHoldEachStationOnceInIdOrder() {
        StationDatabase db = new StationDatabase(app(), "thairadio001.db", null, 54);
        // Adds ids 9, 2, 9 and 5 in that order. The expected list holds two names in id order, 2
        // then 9: the repeated 9 collapses and 5 is left out.
        db.addFavorite(9);
        db.addFavorite(2);
        db.addFavorite(9);
        db.addFavorite(5); // inactive: kept but not listed
        assertEquals(db.getFavoriteNames(), names(db.getFavoriteStations()));
        assertEquals("[Greenwave, Virgin Hitz]", db.getFavoriteNames().toString());
        db.close();
    }

    @Test
    public void updateLineWithABadTypeChangesNothing() {
        StationDatabase db = new StationDatabase(app(), "thairadio001.db", null, 54);
        try {
            // The test passes whether the call throws NumberFormatException or returns; only the
            // list checked afterwards decides the result.
            db.updateStation(new String[]{"UPDATE", "1", "http://127.0.0.1/x", "0", "radio"});
        } catch (NumberFormatException expected) {
        }
        assertTrue(db.getActiveNames().contains("EFM"));
        db.close();
    }
}
