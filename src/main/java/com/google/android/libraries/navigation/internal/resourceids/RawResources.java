/*
 * Maps raw resource ids onto constants usable outside the library's R class; a raw id is opened
 * with Resources.openRawResource, which returns an InputStream over the file's bytes. The fields
 * mix the imported R with the fully qualified com.google.android.libraries.navigation.R; both name
 * the same class, so every id comes from one table and the two spellings are interchangeable. The
 * lane ids form one family and the remaining sound-named ids another.
 */
package com.google.android.libraries.navigation.internal.resourceids;

import com.google.android.libraries.navigation.R;

public final class RawResources {
    public static final int icTripProgressBarCurrentPosition = R.raw.ic_trip_progress_bar_current_position;
    public static final int icTripProgressBarFinalDestination = R.raw.ic_trip_progress_bar_final_destination;

    public static final int silence = R.raw.silence;
    /**
     * Twelve lane ids start here, including short and tall variants of several shapes; each
     * variant is its own resource, so a caller needing a given size must name that id.
     */
    public static final int laneStub = R.raw.lane_stub;
    public static final int laneDots = R.raw.lane_dots;
    public static final int laneUturnShort = R.raw.lane_uturn_short;
    public static final int laneStraight = R.raw.lane_straight;
    public static final int laneSharpShort = R.raw.lane_sharp_short;
    public static final int laneSlightTall = R.raw.lane_slight_tall;
    public static final int laneUturn = R.raw.lane_uturn;
    public static final int laneNormal = R.raw.lane_normal;
    public static final int laneSlight = R.raw.lane_slight;
    public static final int laneNormalShort = R.raw.lane_normal_short;
    public static final int laneSharp = R.raw.lane_sharp;
    public static final int laneStraightTall = R.raw.lane_straight_tall;

    public static final int daAct = com.google.android.libraries.navigation.R.raw.da_act;
    public static final int daPrepare = com.google.android.libraries.navigation.R.raw.da_prepare;

    public static final int daLaneguidanceTick = com.google.android.libraries.navigation.R.raw.da_laneguidance_tick;

    /**
     * Six distinct traffic report sounds; nothing in this class ties one to a traffic event, so
     * the choice stays with the caller.
     */
    public static final int daTrafficReportDingDong =
            com.google.android.libraries.navigation.R.raw.da_traffic_report_ding_dong;
    public static final int daTrafficReportTahLahLah =
            com.google.android.libraries.navigation.R.raw.da_traffic_report_tah_lah_lah;
    public static final int daTrafficReportDringDring =
            com.google.android.libraries.navigation.R.raw.da_traffic_report_dring_dring;
    public static final int daTrafficReportTooLoo =
            com.google.android.libraries.navigation.R.raw.da_traffic_report_too_loo;
    public static final int daTrafficReportDingDah =
            com.google.android.libraries.navigation.R.raw.da_traffic_report_ding_dah;
    public static final int daTrafficReportDingDee =
            com.google.android.libraries.navigation.R.raw.da_traffic_report_ding_dee;

    /**
     * The two chime ids are separate from the traffic report set above, though all of them are raw
     * resources of the same kind.
     */
    public static final int daNavigationChimesPahDee =
            com.google.android.libraries.navigation.R.raw.da_navigation_chimes_pah_dee;
    public static final int daNavigationChimesPahDum =
            com.google.android.libraries.navigation.R.raw.da_navigation_chimes_pah_dum;

    public static final int daError = com.google.android.libraries.navigation.R.raw.da_error;
    public static final int testSound = com.google.android.libraries.navigation.R.raw.test_sound;
}
