/*
 * Stand-in for the channel SDK's extension calls: it gives the channel type that it holds.
 */
package com.xduc;

public class Extend {

    private static Extend instance;
    private final int channelType = 1;

    public static Extend getInstance() {
        if (instance == null) {
            instance = new Extend();
        }
        return instance;
    }

    public int getChannelType() {
        return channelType;
    }
}
