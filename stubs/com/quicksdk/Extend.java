package com.quicksdk;

/**
 * Stand-in for the QuickSDK channel SDK's channel information.
 */
public class Extend {
    private static final Extend instance = new Extend();

    /** The stand-in's own channel number. */
    public static final int CHANNEL_TYPE = 1;

    public static Extend getInstance() {
        return instance;
    }

    public int getChannelType() {
        return CHANNEL_TYPE;
    }
}
