/*
 * Exposes five layout resource ids as constants for inflation with LayoutInflater.inflate; views
 * inside the inflated trees are then found with the ids in IdResources, provided the layout
 * declares them.
 */
package com.google.android.libraries.navigation.internal.resourceids;

import com.google.android.libraries.navigation.R;

/** Class containing layout ids. */
public final class LayoutResources {
    public static final int navigationGenericexitInternal = R.layout.navigation_genericexit_internal;
    public static final int navigationStepcueviewInternal = R.layout.navigation_stepcueview_internal;

    public static final int navExpandedNotification = R.layout.nav_expanded_notification;
    public static final int navHeadsUpNotification = R.layout.nav_heads_up_notification;
    public static final int navLockscreenNotification = R.layout.nav_lockscreen_notification;
}
