/*
 * Holds a single fixed int resource id constant.
 */
package com.jalrador.sdk2.inquiry.shared;

public abstract class SingleResourceIds {
    public static final int resourceId = 2131099699;
}
