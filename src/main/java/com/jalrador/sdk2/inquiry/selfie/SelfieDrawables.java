/*
 * Four int constants; as compile-time constants, each is inlined into the classes that read it.
 */
package com.jalrador.sdk2.inquiry.selfie;

public abstract class SelfieDrawables {

    public static final int faceIconRes = 2131231887;

    public static final int frameIconRes = 2131231888;

    public static final int arrowIconRes = 2131231889;

    public static final int checkIconRes = 2131231890;

}
