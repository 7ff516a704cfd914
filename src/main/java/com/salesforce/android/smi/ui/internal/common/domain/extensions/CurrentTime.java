/*
 * Gives the current wall-clock time in milliseconds through one shared instance.
 */
package com.salesforce.android.smi.ui.internal.common.domain.extensions;

import java.util.Date;

public final class CurrentTime {
    public static final CurrentTime INSTANCE = new CurrentTime();

    private CurrentTime() {
    }

    /**
     * Builds a new Date on each call, so the value follows system clock changes.
     */
    public final long currentTimeMillis() {
        Date date = new Date();
        return date.getTime();
    }
}
