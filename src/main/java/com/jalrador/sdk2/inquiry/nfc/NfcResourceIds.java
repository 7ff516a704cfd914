/*
 * Holds one int constant, inlined at compile time wherever read.
 */
package com.jalrador.sdk2.inquiry.nfc;

public abstract class NfcResourceIds {

    public static final int nfcLayoutRes = 2131427404;

}
