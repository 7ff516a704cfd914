/*
 * One int constant, inlined at compile time into every reader.
 */
package com.jalrador.sdk2.inquiry.selfie;

public abstract class SelfieDimens {

    public static final int frameMarginRes = 2131166302;

}
