package com.norlator.thaidradio;

public class Constants {
    /**
     * The fewest minutes the sleep timer can be set to.
     */
    public static final int THAI_RADIO_PREF_MINUTEMIN = 5;
}
