/*
 * Stand-in for the navigation SDK's TimeAndDistance: time and distance left to the destination.
 */
package com.google.android.libraries.navigation;

public final class TimeAndDistance {
    private final int seconds;
    private final int meters;
    private final int delaySeverity;

    public TimeAndDistance(int seconds, int meters, int delaySeverity) {
        this.seconds = seconds;
        this.meters = meters;
        this.delaySeverity = delaySeverity;
    }

    public int getSeconds() {
        return seconds;
    }

    public int getMeters() {
        return meters;
    }

    /** 0 unknown, 1 heavy, 2 medium, 3 light. The stand-in has no traffic data: always 0. */
    public int getDelaySeverity() {
        return delaySeverity;
    }
}
