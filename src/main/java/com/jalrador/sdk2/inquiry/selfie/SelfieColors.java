/*
 * One int constant, inlined at compile time into every reader.
 */
package com.jalrador.sdk2.inquiry.selfie;

public abstract class SelfieColors {

    public static final int primaryColorRes = 2131100808;

}
