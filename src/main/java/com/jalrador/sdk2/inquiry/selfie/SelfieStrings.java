/*
 * Three int constants, each inlined at compile time into its readers.
 */
package com.jalrador.sdk2.inquiry.selfie;

public abstract class SelfieStrings {

    public static final int titleRes = 2131886204;

    public static final int messageRes = 2131886206;

    public static final int buttonRes = 2131886207;

}
