package com.lanlazo.misnap.events;

/**
 * Tells the capture's parts to stop (posted on the default EventBus): a code and, for an error,
 * its reason (reasons of errors hold "RESULT_ERROR").
 */
public class ShutdownEvent {
    public final int errorCode;
    public final String errorReason;

    public ShutdownEvent(int errorCode) {
        this(errorCode, "");
    }

    public ShutdownEvent(int errorCode, String errorReason) {
        this.errorCode = errorCode;
        this.errorReason = errorReason;
    }
}
