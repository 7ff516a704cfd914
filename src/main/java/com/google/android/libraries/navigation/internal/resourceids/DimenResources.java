/*
 * Exposes three dimension resource ids from the library's R class as constants; resolve them with
 * Resources.getDimension or getDimensionPixelSize, which apply the current screen density.
 */
package com.google.android.libraries.navigation.internal.resourceids;

import com.google.android.libraries.navigation.R;

/** Class containing dimen ids. */
public final class DimenResources {
    public static final int navigationHeaderWithGrippyHeight =
            R.dimen.navigation_header_with_grippy_height;

    public static final int navigationSteppedHeaderHeight =
            R.dimen.navigation_stepped_header_height;

    public static final int navigationUniformHeaderHeight =
            R.dimen.navigation_uniform_header_height;
}
