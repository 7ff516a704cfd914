/*
 * Holds quantity-string ids, which must be resolved with Resources.getQuantityString rather than
 * getString: the count passed selects the locale's plural form, and any format placeholder in the
 * text needs its own argument as well. Each distance phrase comes in five unit variants, feet,
 * meters, kilometers, miles and yards, so a caller picks the id by unit first and then supplies
 * the count.
 */
package com.google.android.libraries.navigation.internal.resourceids;

import com.google.android.libraries.navigation.R;

/** Class containing plural ids. */
public final class PluralResources {
    /**
     * Five destination-ahead variants; the fixed fractions such as a quarter or half mile are
     * plain strings in StringResources, not plurals, so they take no count.
     */
    public static final int daYourDestinationIsXFeetAhead = R.plurals.DA_YOUR_DESTINATION_IS_X_FEET_AHEAD;
    public static final int daYourDestinationIsXMetersAhead = R.plurals.DA_YOUR_DESTINATION_IS_X_METERS_AHEAD;
    public static final int daYourDestinationIsXKilometersAhead = R.plurals.DA_YOUR_DESTINATION_IS_X_KILOMETERS_AHEAD;
    public static final int daYourDestinationIsXMilesAhead = R.plurals.DA_YOUR_DESTINATION_IS_X_MILES_AHEAD;
    public static final int daYourDestinationIsXYardsAhead = R.plurals.DA_YOUR_DESTINATION_IS_X_YARDS_AHEAD;
    public static final int daSpeechContinueForXFeet = R.plurals.DA_SPEECH_CONTINUE_FOR_X_FEET;
    public static final int daSpeechContinueForXMeters = R.plurals.DA_SPEECH_CONTINUE_FOR_X_METERS;
    public static final int daSpeechContinueForXKilometers = R.plurals.DA_SPEECH_CONTINUE_FOR_X_KILOMETERS;
    public static final int daSpeechContinueForXMiles = R.plurals.DA_SPEECH_CONTINUE_FOR_X_MILES;
    public static final int daSpeechContinueForXYards = R.plurals.DA_SPEECH_CONTINUE_FOR_X_YARDS;
    /**
     * Differs from the continue-for group above only by the on-road phrase; both families carry
     * the same five units in the same order.
     */
    public static final int daSpeechContinueOnRoadForXFeet = R.plurals.DA_SPEECH_CONTINUE_ON_ROAD_FOR_X_FEET;
    public static final int daSpeechContinueOnRoadForXMeters = R.plurals.DA_SPEECH_CONTINUE_ON_ROAD_FOR_X_METERS;
    public static final int daSpeechContinueOnRoadForXKilometers = R.plurals.DA_SPEECH_CONTINUE_ON_ROAD_FOR_X_KILOMETERS;
    public static final int daSpeechContinueOnRoadForXMiles = R.plurals.DA_SPEECH_CONTINUE_ON_ROAD_FOR_X_MILES;
    public static final int daSpeechContinueOnRoadForXYards = R.plurals.DA_SPEECH_CONTINUE_ON_ROAD_FOR_X_YARDS;
    public static final int daSpeechInXFeet = R.plurals.DA_SPEECH_IN_X_FEET;
    public static final int daSpeechInXMeters = R.plurals.DA_SPEECH_IN_X_METERS;
    public static final int daSpeechInXKilometers = R.plurals.DA_SPEECH_IN_X_KILOMETERS;
    public static final int daSpeechInXMiles = R.plurals.DA_SPEECH_IN_X_MILES;
    public static final int daSpeechInXYards = R.plurals.DA_SPEECH_IN_X_YARDS;

    /**
     * The only plural outside the distance families; StringResources holds a separate extended
     * count string that is not a plural.
     */
    public static final int midtripUgcVoteReportsCountText =
            R.plurals.MIDTRIP_UGC_VOTE_REPORTS_COUNT_TEXT;
}
