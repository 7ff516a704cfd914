/*
 * Holds three public int constants, assigned once in a static initializer and readable without an
 * instance.
 */
package com.salesforce.android.smi.ui;

public abstract class SmiThemeAttrs {
    public static final int themeAttrA;
    public static final int themeAttrB;
    public static final int themeAttrC;

    static {
        themeAttrA = 2130772023;
        themeAttrB = 2130772025;
        themeAttrC = 2130772026;
    }
}
