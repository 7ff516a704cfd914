/*
 * Collects view ids from the library's R table as constants so code outside the R package can find
 * views in the library's layouts. A lookup such as View.findViewById with one of these ids returns
 * null when the searched view tree doesn't contain that id, so each id only works against a layout
 * that declares it. The ids cluster by prefix into prompt, step cue, heads-up, lockscreen,
 * notification, prompt button and speed groups.
 */
package com.google.android.libraries.navigation.internal.resourceids;

import com.google.android.libraries.navigation.R;

/** Class containing view ids. */
public final class IdResources {
    public static final int navigationPrompt = R.id.navigation_prompt;
    public static final int navigationHeader = R.id.navigation_header;

    public static final int stepCueHeader = R.id.step_cue_header;

    public static final int navigationStepcueFirstlineTextbox =
            R.id.navigation_stepcuefirstline_textbox;
    public static final int navigationStepcueSecondlineTextbox =
            R.id.navigation_stepcuesecondline_textbox;

    public static final int navigationPromptIconAndText = R.id.navigation_prompt_icon_and_text;
    public static final int navigationPromptConfirmation = R.id.navigation_prompt_confirmation;

    /**
     * The heads-up and lockscreen groups each have their own container and icon ids, so code
     * filling both layouts must use the ids of the matching group.
     */
    public static final int headsUpDistance = R.id.heads_up_distance;
    public static final int headsUpNotificationContainer = R.id.heads_up_notification_container;
    public static final int headsUpLocation = R.id.heads_up_location;
    public static final int headsUpNotificationIcon = R.id.heads_up_notification_icon;

    public static final int lockscreenDirections = R.id.lockscreen_directions;
    public static final int lockscreenEta = R.id.lockscreen_eta;
    public static final int lockscreenNotificationContainer = R.id.lockscreen_notification_container;
    public static final int lockscreenNotificationIcon = R.id.lockscreen_notification_icon;
    public static final int lockscreenOneliner = R.id.lockscreen_oneliner;

    public static final int navTitle = R.id.nav_title;
    public static final int navDescription = R.id.nav_description;
    /**
     * A view id, unlike DrawableResources.navNotificationIcon, which names a drawable with the
     * same resource name; the Id suffix keeps the two Java names apart.
     */
    public static final int navNotificationIconId = R.id.nav_notification_icon;
    public static final int navTime = R.id.nav_time;
    public static final int notificationBottomContentLine = R.id.notification_bottom_content_line;
    public static final int notificationContainer = R.id.notification_container;
    public static final int notificationDivider = R.id.notification_divider;

    public static final int promptButtonExpansionBox = R.id.prompt_button_expansion_box;
    public static final int promptButtonExpansionText = R.id.prompt_button_expansion_text;

    public static final int speedLimit = R.id.speed_limit;
    public static final int speedometer = R.id.speedometer;
}
