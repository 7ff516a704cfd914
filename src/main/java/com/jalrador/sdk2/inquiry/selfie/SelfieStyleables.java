/*
 * Pairs index constants with two int arrays. firstIndex and secondIndex address the two entries of
 * styleableAttrs, and the five Alt indices address the five entries of otherStyleableAttrs in
 * order.
 */
package com.jalrador.sdk2.inquiry.selfie;

public abstract class SelfieStyleables {

    public static final int firstIndex = 0;

    public static final int secondIndex = 1;

    public static final int firstAltIndex = 0;

    public static final int secondAltIndex = 1;

    public static final int thirdAltIndex = 2;

    public static final int fourthAltIndex = 3;

    public static final int fifthAltIndex = 4;

    public static final int[] styleableAttrs = new int[]{ 2130969764, 2130969768 };

    public static final int[] otherStyleableAttrs = new int[]{ 2130969767, 2130969770, 2130969772, 2130969773, 2130969774 };

}
