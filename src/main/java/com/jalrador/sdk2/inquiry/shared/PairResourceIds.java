/*
 * Two fixed int resource id constants kept together.
 */
package com.jalrador.sdk2.inquiry.shared;

public abstract class PairResourceIds {
    public static final int firstResourceId = 2131166297;
    public static final int secondResourceId = 2131166385;
}
