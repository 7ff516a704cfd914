/*
 * Republishes string resource ids from the library's R table as int constants for code outside
 * that package. Each constant equals the R.string field it names and is turned into text with
 * Context.getString or Resources.getString; where a string carries format placeholders, the
 * getString(id, args...) overload fills them, and a missing or mismatched argument shows up only
 * at format time, not at compile time. Distances with fixed fractions live here as plain strings,
 * while counted distances are plurals in PluralResources. Every R.string field referenced must
 * exist in the library's values, or this class doesn't compile.
 */
package com.google.android.libraries.navigation.internal.resourceids;

import com.google.android.libraries.navigation.R;

/** Class containing string ids. */
public final class StringResources {
    /**
     * Two related ids for duration and distance text; they are different resources, so swapping
     * them changes the wording shown rather than causing any error.
     */
    public static final int durationAndDistanceToDestination = R.string.DURATION_AND_DISTANCE_TO_DESTINATION;
    public static final int durationAndDistanceWithDestination = R.string.DURATION_AND_DISTANCE_WITH_DESTINATION;

    /**
     * An ordinary string id; nothing in this class enforces a lockout, which is left to whatever
     * code shows the text.
     */
    public static final int stepListInteractionLockout = R.string.STEP_LIST_INTERACTION_LOCKOUT;

    public static final int done = R.string.DONE;

    public static final int navigationStepListDistanceToNextStep = R.string.NAVIGATION_STEP_LIST_DISTANCE_TO_NEXT_STEP;

    /**
     * This id names text, while the step cue ids in IdResources name views; they are different
     * resource types and not interchangeable.
     */
    public static final int daNotificationStepFormat = R.string.DA_NOTIFICATION_STEP_FORMAT;

    public static final int daThen = R.string.DA_THEN;
    /**
     * Exit number and exit name are two resources, so text for a numbered exit and for a named one
     * is looked up separately.
     */
    public static final int daExitNumber = R.string.DA_EXIT_NUMBER;
    public static final int daExitName = R.string.DA_EXIT_NAME;
    public static final int daNameDelimiter = R.string.DA_NAME_DELIMITER;
    /**
     * DA_ROUTE_PREFIXES and DA_ROUTE_SUFFIXES come from R.string, not R.array, so each resolves to
     * one string and any structure inside it is the caller's to handle.
     */
    public static final int daRoutePrefixes = R.string.DA_ROUTE_PREFIXES;
    public static final int daRouteSuffixes = R.string.DA_ROUTE_SUFFIXES;

    /**
     * Each connector, onto, toward and at, is its own string id, resolved independently of any
     * step text it appears with.
     */
    public static final int daOnto = R.string.DA_ONTO;
    public static final int daToward = R.string.DA_TOWARD;

    public static final int daAt = R.string.DA_AT;

    /**
     * The stay-on-road text is split into a primary and a secondary maneuver id, two resources the
     * caller resolves separately.
     */
    public static final int daStayOnRoadPrimary =
        R.string.DA_STAY_ON_ROAD_PRIMARY;

    public static final int daStayOnRoadSecondaryManeuver =
        R.string.DA_STAY_ON_ROAD_SECONDARY_MANEUVER;

    /**
     * Fixed-fraction destination phrases: a quarter, a half and three quarters of a mile, one and
     * a half miles and one and a half kilometers, each a plain string because the amount is part
     * of the text; any other amount uses the matching plural in PluralResources.
     */
    public static final int daYourDestinationIsAQuarterMileAhead = R.string.DA_YOUR_DESTINATION_IS_A_QUARTER_MILE_AHEAD;
    public static final int daYourDestinationIsAHalfMileAhead = R.string.DA_YOUR_DESTINATION_IS_A_HALF_MILE_AHEAD;
    public static final int daYourDestinationIsThreeQuartersOfAMileAhead = R.string.DA_YOUR_DESTINATION_IS_THREE_QUARTERS_OF_A_MILE_AHEAD;
    public static final int daYourDestinationIsOneAndAHalfMilesAhead = R.string.DA_YOUR_DESTINATION_IS_ONE_AND_A_HALF_MILES_AHEAD;
    public static final int daYourDestinationIsOneAndAHalfKilometersAhead = R.string.DA_YOUR_DESTINATION_IS_ONE_AND_A_HALF_KILOMETERS_AHEAD;
    /**
     * The continue-for family repeats the same five fractions as the destination lines above, one
     * id per fraction.
     */
    public static final int daSpeechContinueForAQuarterMile = R.string.DA_SPEECH_CONTINUE_FOR_A_QUARTER_MILE;
    public static final int daSpeechContinueForAHalfMile = R.string.DA_SPEECH_CONTINUE_FOR_A_HALF_MILE;
    public static final int daSpeechContinueForThreeQuartersOfAMile = R.string.DA_SPEECH_CONTINUE_FOR_THREE_QUARTERS_OF_A_MILE;
    public static final int daSpeechContinueForOneAndAHalfMiles = R.string.DA_SPEECH_CONTINUE_FOR_ONE_AND_A_HALF_MILES;
    public static final int daSpeechContinueForOneAndAHalfKilometers = R.string.DA_SPEECH_CONTINUE_FOR_ONE_AND_A_HALF_KILOMETERS;
    /**
     * The same five fractions in the on-road form; the four fixed-fraction families here line up
     * one to one across these amounts.
     */
    public static final int daSpeechContinueOnRoadForAQuarterMile = R.string.DA_SPEECH_CONTINUE_ON_ROAD_FOR_A_QUARTER_MILE;
    public static final int daSpeechContinueOnRoadForAHalfMile = R.string.DA_SPEECH_CONTINUE_ON_ROAD_FOR_A_HALF_MILE;
    public static final int daSpeechContinueOnRoadForThreeQuartersOfAMile = R.string.DA_SPEECH_CONTINUE_ON_ROAD_FOR_THREE_QUARTERS_OF_A_MILE;
    public static final int daSpeechContinueOnRoadForOneAndAHalfMiles = R.string.DA_SPEECH_CONTINUE_ON_ROAD_FOR_ONE_AND_A_HALF_MILES;
    public static final int daSpeechContinueOnRoadForOneAndAHalfKilometers = R.string.DA_SPEECH_CONTINUE_ON_ROAD_FOR_ONE_AND_A_HALF_KILOMETERS;
    /**
     * Last of the four fixed-fraction families; its counted counterparts are the DA_SPEECH_IN_X
     * plurals in PluralResources.
     */
    public static final int daSpeechInAQuarterMile = R.string.DA_SPEECH_IN_A_QUARTER_MILE;
    public static final int daSpeechInAHalfMile = R.string.DA_SPEECH_IN_A_HALF_MILE;
    public static final int daSpeechInThreeQuartersOfAMile = R.string.DA_SPEECH_IN_THREE_QUARTERS_OF_A_MILE;
    public static final int daSpeechInOneAndAHalfMiles = R.string.DA_SPEECH_IN_ONE_AND_A_HALF_MILES;
    public static final int daSpeechInOneAndAHalfKilometers = R.string.DA_SPEECH_IN_ONE_AND_A_HALF_KILOMETERS;
    public static final int daSpeechYouWillNowArriveAt = R.string.DA_SPEECH_YOU_WILL_NOW_ARRIVE_AT;
    public static final int daSpeechYouShouldGetThereBy = R.string.DA_SPEECH_YOU_SHOULD_GET_THERE_BY;
    /**
     * Lost-GPS speech text is a separate id from the data connection lost text further down; the
     * two conditions never share a string here.
     */
    public static final int daSpeechLostGps = R.string.DA_SPEECH_LOST_GPS;
    /**
     * The lockscreen notification has both a directions and a subtext id, while the expanded
     * notification has only a subtext id in this class.
     */
    public static final int daLockscreenNotificationDirections = R.string.DA_LOCKSCREEN_NOTIFICATION_DIRECTIONS;
    public static final int daLockscreenNotificationSubtext = R.string.DA_LOCKSCREEN_NOTIFICATION_SUBTEXT;
    public static final int daExpandedNotificationSubtext = R.string.DA_EXPANDED_NOTIFICATION_SUBTEXT;
    /**
     * Status strings for reaching the destination, losing the data connection and rerouting, each
     * resolved on its own.
     */
    public static final int daDestinationReached = R.string.DA_DESTINATION_REACHED;
    public static final int daDataConnectionLost = R.string.DA_DATA_CONNECTION_LOST;
    public static final int daRerouting = R.string.DA_REROUTING;

    public static final int initialNotificationContentTitle = R.string.INITIAL_NOTIFICATION_CONTENT_TITLE;

    /**
     * Vote prompt texts: two question ids and two pairs of answer ids, yes and no, still there and
     * not there, each a separate resource.
     */
    public static final int midtripUgcVoteCanYouSeeThis = R.string.MIDTRIP_UGC_VOTE_CAN_YOU_SEE_THIS;
    public static final int midtripUgcVoteIsTheRoadClosed = R.string.MIDTRIP_UGC_VOTE_IS_THE_ROAD_CLOSED;
    public static final int midtripUgcVoteYes = R.string.MIDTRIP_UGC_VOTE_YES;
    public static final int midtripUgcVoteNo = R.string.MIDTRIP_UGC_VOTE_NO;
    public static final int midtripUgcVoteStillThere = R.string.MIDTRIP_UGC_VOTE_STILL_THERE;
    public static final int midtripUgcVoteNotThere = R.string.MIDTRIP_UGC_VOTE_NOT_THERE;
    public static final int midtripUgcVoteSafetyText = R.string.MIDTRIP_UGC_VOTE_SAFETY_TEXT;
    public static final int midtripUgcVoteSentFeedback = R.string.MIDTRIP_UGC_VOTE_SENT_FEEDBACK;
    /**
     * Three time-ago ids, extended, regular and just-now; choosing among them by elapsed time is
     * the caller's job, as no thresholds live in this class.
     */
    public static final int midtripUgcVoteReportsExtendedTimeAgoText = R.string.MIDTRIP_UGC_VOTE_REPORTS_EXTENDED_TIME_AGO_TEXT;
    public static final int midtripUgcVoteReportsTimeAgoText = R.string.MIDTRIP_UGC_VOTE_REPORTS_TIME_AGO_TEXT;
    public static final int midtripUgcVoteReportsTimeJustNowText = R.string.MIDTRIP_UGC_VOTE_REPORTS_TIME_JUST_NOW_TEXT;
    /**
     * The extended count text is a plain string, while the regular count is the plural in
     * PluralResources, so only the latter changes form with a count.
     */
    public static final int midtripUgcVoteReportsExtendedCountText = R.string.MIDTRIP_UGC_VOTE_REPORTS_EXTENDED_COUNT_TEXT;
    public static final int midtripUgcCooldownText = R.string.MIDTRIP_UGC_COOLDOWN_TEXT;
    public static final int midtripUgcCooldownHeaderText = R.string.MIDTRIP_UGC_COOLDOWN_HEADER_TEXT;

    // Recenter strings
    public static final int recenterFollowMode = R.string.RECENTER_FOLLOW_MODE;

    //Route Around Traffic strings
    public static final int routeAroundTrafficTakeActionCueDefaultReroute = R.string.ROUTE_AROUND_TRAFFIC_TAKE_ACTION_CUE_DEFAULT_REROUTE;
    /**
     * The default decline cue pairs with the default reroute cue above; both sit beside the plain
     * decline, reroute and action ids.
     */
    public static final int routeAroundTrafficTakeActionCueDefaultDecline = R.string.ROUTE_AROUND_TRAFFIC_TAKE_ACTION_CUE_DEFAULT_DECLINE;
    public static final int routeAroundTrafficDecline = R.string.ROUTE_AROUND_TRAFFIC_DECLINE;
    public static final int routeAroundTrafficReroute = R.string.ROUTE_AROUND_TRAFFIC_REROUTE;
    public static final int routeAroundTrafficAction = R.string.ROUTE_AROUND_TRAFFIC_ACTION;

    //Traffic update ETA prompt
    public static final int trafficUpdateEtaPromptSubtitle = R.string.TRAFFIC_UPDATE_ETA_PROMPT_SUBTITLE;

    // POI prompt strings.
    public static final int poiPromptNavigate = R.string.POI_PROMPT_NAVIGATE;
    /**
     * The add-stop text and the two action ids pair with the navigate text above, giving each POI
     * choice a label string and an action string.
     */
    public static final int poiPromptAddStop = R.string.POI_PROMPT_ADD_STOP;
    public static final int poiPromptNavigateAction = R.string.POI_PROMPT_NAVIGATE_ACTION;
    public static final int poiPromptAddStopAction = R.string.POI_PROMPT_ADD_STOP_ACTION;

    //Driving mode strings
    public static final int drivingModeNotificationDrivingWithNoCurrentRoad =
            R.string.DRIVING_MODE_NOTIFICATION_DRIVING_WITH_NO_CURRENT_ROAD;
    /**
     * Reroute notification text for eyes-free mode, kept next to the driving-mode text but a
     * distinct resource.
     */
    public static final int eyesFreeModeRerouteNotification =
            R.string.EYES_FREE_MODE_REROUTE_NOTIFICATION;

    //Speedometer strings
    public static final int speedometerContentDescription = R.string.SPEEDOMETER_CONTENT_DESCRIPTION;
    /**
     * The speedometer has only an mph label here, while the speed limit below has both kph and mph
     * labels.
     */
    public static final int speedometerLabelMph = R.string.SPEEDOMETER_LABEL_MPH;

    //Speed Limit strings
    public static final int speedLimitContentDescription = R.string.SPEED_LIMIT_CONTENT_DESCRIPTION;
    /**
     * Speed limit unit labels; the caller picks kph or mph, since no unit choice is made in this
     * class.
     */
    public static final int speedLimitLabelKph = R.string.SPEED_LIMIT_LABEL_KPH;
    public static final int speedLimitLabelMph = R.string.SPEED_LIMIT_LABEL_MPH;

    /**
     * Cancel and dismiss are separate prompt labels, not aliases of one resource.
     */
    public static final int promptCancel = R.string.PROMPT_CANCEL;
    public static final int promptDismiss = R.string.PROMPT_DISMISS;

    //Report Incident strings
    public static final int menuShowReportIncident = R.string.MENU_SHOW_REPORT_INCIDENT;
    /**
     * Title, undo and thanks texts frame the per-type report entries that follow.
     */
    public static final int reportIncidentPromptTitle = R.string.REPORT_INCIDENT_PROMPT_TITLE;
    public static final int reportIncidentPromptUndo = R.string.REPORT_INCIDENT_PROMPT_UNDO;
    public static final int reportIncidentPromptThanks = R.string.REPORT_INCIDENT_PROMPT_THANKS;
    /**
     * The callout reported text is separate from the per-type Reported ids below.
     */
    public static final int incidentCalloutPromptReportedText =
            R.string.INCIDENT_CALLOUT_PROMPT_REPORTED_TEXT;
    public static final int reportIncidentPromptSafetyText = R.string.REPORT_INCIDENT_PROMPT_SAFETY_TEXT;
    /**
     * From here each incident type has a base id, a Reported id and a Reporting id; a type added
     * later would need all three R.string entries, and the class fails to compile if any is
     * missing.
     */
    public static final int reportIncidentPromptJam = R.string.REPORT_INCIDENT_PROMPT_JAM;
    public static final int reportIncidentPromptJamReported = R.string.REPORT_INCIDENT_PROMPT_JAM_REPORTED;
    public static final int reportIncidentPromptJamReporting = R.string.REPORT_INCIDENT_PROMPT_JAM_REPORTING;
    public static final int reportIncidentPromptAccident = R.string.REPORT_INCIDENT_PROMPT_ACCIDENT;
    public static final int reportIncidentPromptAccidentReported =
            R.string.REPORT_INCIDENT_PROMPT_ACCIDENT_REPORTED;
    public static final int reportIncidentPromptAccidentReporting =
            R.string.REPORT_INCIDENT_PROMPT_ACCIDENT_REPORTING;
    public static final int reportIncidentPromptCamera = R.string.REPORT_INCIDENT_PROMPT_CAMERA;
    public static final int reportIncidentPromptCameraReported =
            R.string.REPORT_INCIDENT_PROMPT_CAMERA_REPORTED;
    public static final int reportIncidentPromptCameraReporting =
            R.string.REPORT_INCIDENT_PROMPT_CAMERA_REPORTING;
    public static final int reportIncidentPromptSpeedTrap = R.string.REPORT_INCIDENT_PROMPT_SPEED_TRAP;
    public static final int reportIncidentPromptSpeedTrapReported =
            R.string.REPORT_INCIDENT_PROMPT_SPEED_TRAP_REPORTED;
    public static final int reportIncidentPromptSpeedTrapReporting =
            R.string.REPORT_INCIDENT_PROMPT_SPEED_TRAP_REPORTING;
    public static final int reportIncidentPromptPolice = R.string.REPORT_INCIDENT_PROMPT_POLICE;
    public static final int reportIncidentPromptPoliceReported =
            R.string.REPORT_INCIDENT_PROMPT_POLICE_REPORTED;
    public static final int reportIncidentPromptPoliceReporting =
            R.string.REPORT_INCIDENT_PROMPT_POLICE_REPORTING;
    public static final int reportIncidentPromptConstruction =
            R.string.REPORT_INCIDENT_PROMPT_CONSTRUCTION;
    public static final int reportIncidentPromptConstructionReported =
            R.string.REPORT_INCIDENT_PROMPT_CONSTRUCTION_REPORTED;
    public static final int reportIncidentPromptConstructionReporting =
            R.string.REPORT_INCIDENT_PROMPT_CONSTRUCTION_REPORTING;
    public static final int reportIncidentPromptObjectOnRoad =
            R.string.REPORT_INCIDENT_PROMPT_OBJECT_ON_ROAD;
    public static final int reportIncidentPromptObjectOnRoadReported =
            R.string.REPORT_INCIDENT_PROMPT_OBJECT_ON_ROAD_REPORTED;
    public static final int reportIncidentPromptObjectOnRoadReporting =
            R.string.REPORT_INCIDENT_PROMPT_OBJECT_ON_ROAD_REPORTING;
    public static final int reportIncidentPromptDisabledVehicle =
            R.string.REPORT_INCIDENT_PROMPT_DISABLED_VEHICLE;
    public static final int reportIncidentPromptDisabledVehicleReported =
            R.string.REPORT_INCIDENT_PROMPT_DISABLED_VEHICLE_REPORTED;
    public static final int reportIncidentPromptDisabledVehicleReporting =
            R.string.REPORT_INCIDENT_PROMPT_DISABLED_VEHICLE_REPORTING;
    public static final int reportIncidentPromptLaneClosure =
            R.string.REPORT_INCIDENT_PROMPT_LANE_CLOSURE;
    public static final int reportIncidentPromptLaneClosureReported =
            R.string.REPORT_INCIDENT_PROMPT_LANE_CLOSURE_REPORTED;
    public static final int reportIncidentPromptLaneClosureReporting =
            R.string.REPORT_INCIDENT_PROMPT_LANE_CLOSURE_REPORTING;
    /**
     * Mobile speed camera is a separate type from the camera and speed trap entries, with its own
     * three ids.
     */
    public static final int reportIncidentPromptMobileSpeedCamera =
            R.string.REPORT_INCIDENT_PROMPT_MOBILE_SPEED_CAMERA;
    public static final int reportIncidentPromptMobileSpeedCameraReported =
            R.string.REPORT_INCIDENT_PROMPT_MOBILE_SPEED_CAMERA_REPORTED;
    public static final int reportIncidentPromptMobileSpeedCameraReporting =
            R.string.REPORT_INCIDENT_PROMPT_MOBILE_SPEED_CAMERA_REPORTING;
}
