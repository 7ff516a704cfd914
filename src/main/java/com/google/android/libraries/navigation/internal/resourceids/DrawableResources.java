/*
 * Publishes drawable resource ids from the library's R table as int constants so code in other
 * packages can name them; each field holds the value of the R.drawable field it copies. Callers
 * turn an id into a Drawable through Context.getDrawable or Resources, and every referenced
 * resource must exist at build time or this class fails to compile. Related ids sit on adjacent
 * lines, and day and Night-suffixed entries are separate resources the caller picks between.
 */
package com.google.android.libraries.navigation.internal.resourceids;

import com.google.android.libraries.navigation.R;

/** Class containing drawable ids. */
public final class DrawableResources {
    /**
     * A drawable id only; IdResources.navNotificationIconId shares the resource name but is a view
     * id with a different value, so the two can't be swapped.
     */
    public static final int navNotificationIcon = R.drawable.nav_notification_icon;

    public static final int daGenericExitLeft = R.drawable.da_generic_exit_left;
    public static final int daGenericExitRight = R.drawable.da_generic_exit_right;
    public static final int daGenericExitUnknown = R.drawable.da_generic_exit_unknown;

    public static final int animatedCheck = R.drawable.animated_check;
    public static final int animatedClose = R.drawable.animated_close;
    public static final int animatedConfirmButton = R.drawable.animated_confirm_button;
    public static final int animatedDenyButton = R.drawable.animated_deny_button;

    /**
     * The Night and unsuffixed speed limit backgrounds are distinct ids, and nothing here selects
     * one, so the caller chooses by display mode.
     */
    public static final int redesignedSpeedlimitNaBgNight =
            R.drawable.redesigned_speedlimit_na_bg_night;
    public static final int redesignedSpeedlimitNaBg = R.drawable.redesigned_speedlimit_na_bg;

    public static final int redesignedSpeedlimitWorldBgNight =
            R.drawable.redesigned_speedlimit_world_bg_night;
    public static final int redesignedSpeedlimitWorldBg = R.drawable.redesigned_speedlimit_world_bg;

    public static final int icResume = R.drawable.ic_resume;
    public static final int icTriangleReportIncidentDay32 =
            R.drawable.ic_triangle_report_incident_day_32;

    public static final int icTriangleReportIncidentNight32 =
            R.drawable.ic_triangle_report_incident_night_32;

    public static final int icQuThenGrey = R.drawable.ic_qu_then_grey;
    public static final int icQuThenGreen = R.drawable.ic_qu_then_green;
    public static final int icQuThenGreenNight = R.drawable.ic_qu_then_green_night;

    public static final int icQuNavAlternatesDay = R.drawable.ic_qu_nav_alternates_day;
    public static final int icQuNavAlternatesNight = R.drawable.ic_qu_nav_alternates_night;

    public static final int navPromptAboveShadowRoundedCorners =
            R.drawable.nav_prompt_above_shadow_rounded_corners;

    public static final int icQuSwapHorizontal = R.drawable.ic_qu_swap_horizontal;

    public static final int quantumIcCloseWhite36 = R.drawable.quantum_ic_close_white_36;

    public static final int icQuShadow135c = R.drawable.ic_qu_shadow_135c;
    public static final int quShadowOpacity12 = R.drawable.qu_shadow_opacity12;

    /**
     * Three distinct compass drawables; only the north drawable has a Night counterpart in this
     * class, the needle does not.
     */
    public static final int icCompassNorth = R.drawable.ic_compass_north;
    public static final int icCompassNeedle = R.drawable.ic_compass_needle;
    public static final int icCompassNorthNight = R.drawable.ic_compass_north_night;

    public static final int icQuSbTraffic = R.drawable.ic_qu_sb_traffic;
}
