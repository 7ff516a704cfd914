package com.google.android.libraries.navigation.internal.resourceids;

import com.google.android.libraries.navigation.R;

/** Class containing color ids. */
public final class ColorResources {
    /** Id for secondary text color. */
    public static final int secondaryTextColor = R.color.navigation_secondary_text;
}
