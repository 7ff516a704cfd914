/*
 * Provides seven text appearance style ids as constants; apply one with TextView.setTextAppearance
 * or TextViewCompat.setTextAppearance, which copies the style's text attributes onto the view.
 */
package com.google.android.libraries.navigation.internal.resourceids;

import com.google.android.libraries.navigation.R;

/** Class containing style ids. */
public final class StyleResources {
    public static final int navQuSubheadTextAppearance = R.style.NavQuSubheadTextAppearance;

    public static final int navQuTitle2TextAppearance = R.style.NavQuTitle2TextAppearance;

    public static final int navQuSubhead2TextAppearance = R.style.NavQuSubhead2TextAppearance;

    public static final int navQuBody1TextAppearance = R.style.NavQuBody1TextAppearance;

    public static final int navQuTitleTextAppearance = R.style.NavQuTitleTextAppearance;

    public static final int navSpeedometerTextAppearance = R.style.NavSpeedometerTextAppearance;

    public static final int navBoldTextAppearance = R.style.NavBoldTextAppearance;
}
