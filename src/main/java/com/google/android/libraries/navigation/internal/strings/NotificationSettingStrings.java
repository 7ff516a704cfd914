/*
 * Gathers the int string resource IDs for notification settings as named constants, each copied
 * from the resource field of the same upper-case name. Most fields form per-feature groups of a
 * title, a summary and often an opt-out summary, alongside standalone category titles. No logic
 * lives here, so changing a text means changing the resource, not this class. Fields follow the
 * alphabetical order of their resource names rather than of the field names.
 */
package com.google.android.libraries.navigation.internal.strings;

import com.google.android.libraries.navigation.R;

/** Android notification settings strings. */
public final class NotificationSettingStrings {
  /**
   * The account entry spells Setting in the singular, mirroring its resource names; pickupOrders
   * and yourProfileAndFollowing do the same, so match the resource spelling when adding a sibling.
   */
  public static final int accountSettingsNotificationSettingSummary =
      R.string.ACCOUNT_SETTINGS_NOTIFICATION_SETTING_SUMMARY;
  /**
   * Each value is an int of the kind NotificationChannels passes to Application.getString to
   * resolve a channel name or description.
   */
  public static final int accountSettingsNotificationSettingTitle =
      R.string.ACCOUNT_SETTINGS_NOTIFICATION_SETTING_TITLE;
  public static final int baseLocalDiscoveryNotificationOptOutSettingsSummary =
      R.string.BASE_LOCAL_DISCOVERY_NOTIFICATION_OPT_OUT_SETTINGS_SUMMARY;
  /**
   * Base local discovery is a full group of opt-out summary, summary and title, listed in that
   * order because the order follows the resource names.
   */
  public static final int baseLocalDiscoveryNotificationSettingsSummary =
      R.string.BASE_LOCAL_DISCOVERY_NOTIFICATION_SETTINGS_SUMMARY;
  public static final int baseLocalDiscoveryNotificationSettingsTitle =
      R.string.BASE_LOCAL_DISCOVERY_NOTIFICATION_SETTINGS_TITLE;
  /**
   * Opt-out summaries are separate resources from the plain summary, so a feature's two summary
   * texts are edited independently.
   */
  public static final int businessMessageNotificationOptOutSettingsSummary =
      R.string.BUSINESS_MESSAGE_NOTIFICATION_OPT_OUT_SETTINGS_SUMMARY;
  public static final int businessMessageNotificationSettingsSummary =
      R.string.BUSINESS_MESSAGE_NOTIFICATION_SETTINGS_SUMMARY;
  public static final int businessMessageNotificationSettingsTitle =
      R.string.BUSINESS_MESSAGE_NOTIFICATION_SETTINGS_TITLE;
  public static final int collaborativeListsNotificationOptOutSettingsSummary =
      R.string.COLLABORATIVE_LISTS_NOTIFICATION_OPT_OUT_SETTINGS_SUMMARY;
  public static final int collaborativeListsNotificationSettingsSummary =
      R.string.COLLABORATIVE_LISTS_NOTIFICATION_SETTINGS_SUMMARY;
  public static final int collaborativeListsNotificationSettingsTitle =
      R.string.COLLABORATIVE_LISTS_NOTIFICATION_SETTINGS_TITLE;
  /**
   * The commute profile group omits the Notification word used by neighbouring groups; field names
   * track resource names, not a shared pattern.
   */
  public static final int commuteProfileOptOutSettingsSummary =
      R.string.COMMUTE_PROFILE_OPT_OUT_SETTINGS_SUMMARY;
  public static final int commuteProfileSettingsSummary =
      R.string.COMMUTE_PROFILE_SETTINGS_SUMMARY;
  public static final int commuteProfileSettingsTitle =
      R.string.COMMUTE_PROFILE_SETTINGS_TITLE;
  /**
   * A title with no summary partner, like the urgent titles further down.
   */
  public static final int debugMapsFeaturesSettingsTitle =
      R.string.DEBUG_MAPS_FEATURES_SETTINGS_TITLE;
  /**
   * Category-title fields have no matching summary or opt-out field.
   */
  public static final int gettingAroundCategoryTitle =
      R.string.GETTING_AROUND_CATEGORY_TITLE;
  /**
   * Sits here because the order follows the resource name, which has an extra leading word the
   * field name drops; search by the resource name to find it.
   */
  public static final int mapsTimelineOptOutSettingsSummary =
      R.string.GOOGLE_MAPS_TIMELINE_OPT_OUT_SETTINGS_SUMMARY;
  public static final int mapsTimelineSettingsSummary =
      R.string.GOOGLE_MAPS_TIMELINE_SETTINGS_SUMMARY;
  public static final int mapsTimelineSettingsTitle =
      R.string.GOOGLE_MAPS_TIMELINE_SETTINGS_TITLE;
  /**
   * Home and work has a title and summary but no opt-out summary.
   */
  public static final int homeWorkSettingsSummary = R.string.HOME_WORK_SETTINGS_SUMMARY;
  public static final int homeWorkSettingsTitle = R.string.HOME_WORK_SETTINGS_TITLE;
  public static final int locationAndProfileCategoryTitle =
      R.string.LOCATION_AND_PROFILE_CATEGORY_TITLE;
  public static final int locationSharingFriendsOptOutSettingsSummary =
      R.string.LOCATION_SHARING_FRIENDS_OPT_OUT_SETTINGS_SUMMARY;
  public static final int locationSharingFriendsSettingsSummary =
      R.string.LOCATION_SHARING_FRIENDS_SETTINGS_SUMMARY;
  public static final int locationSharingFriendsSettingsTitle =
      R.string.LOCATION_SHARING_FRIENDS_SETTINGS_TITLE;
  /**
   * The updates group likewise has no opt-out summary, unlike the friends and you groups around
   * it.
   */
  public static final int locationSharingUpdatesSettingsSummary =
      R.string.LOCATION_SHARING_UPDATES_SETTINGS_SUMMARY;
  public static final int locationSharingUpdatesSettingsTitle =
      R.string.LOCATION_SHARING_UPDATES_SETTINGS_TITLE;
  public static final int locationSharingYouOptOutSettingsSummary =
      R.string.LOCATION_SHARING_YOU_OPT_OUT_SETTINGS_SUMMARY;
  public static final int locationSharingYouSettingsSummary =
      R.string.LOCATION_SHARING_YOU_SETTINGS_SUMMARY;
  public static final int locationSharingYouSettingsTitle =
      R.string.LOCATION_SHARING_YOU_SETTINGS_TITLE;
  public static final int mapsFeaturesCategoryTitle = R.string.MAPS_FEATURES_CATEGORY_TITLE;
  /**
   * Both urgent titles have no summary fields.
   */
  public static final int mapsFeaturesUrgentSettingsTitle =
      R.string.MAPS_FEATURES_URGENT_SETTINGS_TITLE;
  public static final int navigationCategoryTitle = R.string.NAVIGATION_CATEGORY_TITLE;
  public static final int navigationUrgentSettingsTitle =
      R.string.NAVIGATION_URGENT_SETTINGS_TITLE;
  /**
   * Nearby places keeps both an original and a V2 summary but only a V2 opt-out summary, so pick
   * the pair consistently when wiring a setting.
   */
  public static final int nearbyPlacesNotificationOptOutSettingsSummaryV2 =
      R.string.NEARBY_PLACES_NOTIFICATION_OPT_OUT_SETTINGS_SUMMARY_V2;
  public static final int nearbyPlacesNotificationSettingsSummary =
      R.string.NEARBY_PLACES_NOTIFICATION_SETTINGS_SUMMARY;
  public static final int nearbyPlacesNotificationSettingsSummaryV2 =
      R.string.NEARBY_PLACES_NOTIFICATION_SETTINGS_SUMMARY_V2;
  public static final int nearbyPlacesNotificationSettingsTitle =
      R.string.NEARBY_PLACES_NOTIFICATION_SETTINGS_TITLE;
  /**
   * New on maps has a category title and summaries but no SettingsTitle field.
   */
  public static final int newOnMapsCategoryTitle = R.string.NEW_ON_MAPS_CATEGORY_TITLE;
  public static final int newOnMapsNotificationOptOutSettingsSummary =
      R.string.NEW_ON_MAPS_NOTIFICATION_OPT_OUT_SETTINGS_SUMMARY;
  public static final int newOnMapsNotificationSettingsSummary =
      R.string.NEW_ON_MAPS_NOTIFICATION_SETTINGS_SUMMARY;
  /**
   * Offline maps uses two plain titles instead of a SettingsTitle field.
   */
  public static final int offlineMapsDownloadEmbeddedTitle =
      R.string.OFFLINE_MAPS_DOWNLOAD_EMBEDDED_TITLE;
  public static final int offlineMapsNotificationOptOutSettingsSummary =
      R.string.OFFLINE_MAPS_NOTIFICATION_OPT_OUT_SETTINGS_SUMMARY;
  public static final int offlineMapsNotificationSettingsSummary =
      R.string.OFFLINE_MAPS_NOTIFICATION_SETTINGS_SUMMARY;
  public static final int offlineMapsTitle = R.string.OFFLINE_MAPS_TITLE;
  /**
   * A single ID with no title or summary partner.
   */
  public static final int otherNotificationChannel = R.string.OTHER_NOTIFICATION_CHANNEL;
  public static final int parkingLocationOptOutSettingsSummary =
      R.string.PARKING_LOCATION_OPT_OUT_SETTINGS_SUMMARY;
  public static final int parkingLocationSettingsSummary =
      R.string.PARKING_LOCATION_SETTINGS_SUMMARY;
  public static final int parkingLocationSettingsTitle =
      R.string.PARKING_LOCATION_SETTINGS_TITLE;
  public static final int photoNotificationOptOutSettingsSummary =
      R.string.PHOTO_NOTIFICATION_OPT_OUT_SETTINGS_SUMMARY;
  public static final int photoNotificationSettingsSummary =
      R.string.PHOTO_NOTIFICATION_SETTINGS_SUMMARY;
  public static final int photoNotificationSettingsTitle =
      R.string.PHOTO_NOTIFICATION_SETTINGS_TITLE;
  public static final int pickupOrdersNotificationOptOutSettingSummary =
      R.string.PICKUP_ORDERS_NOTIFICATION_OPT_OUT_SETTING_SUMMARY;
  public static final int pickupOrdersNotificationSettingSummary =
      R.string.PICKUP_ORDERS_NOTIFICATION_SETTING_SUMMARY;
  public static final int pickupOrdersNotificationSettingTitle =
      R.string.PICKUP_ORDERS_NOTIFICATION_SETTING_TITLE;
  /**
   * Places is a group apart from nearby places above, with a single-version summary.
   */
  public static final int placesNotificationOptOutSettingsSummary =
      R.string.PLACES_NOTIFICATION_OPT_OUT_SETTINGS_SUMMARY;
  public static final int placesNotificationSettingsSummary =
      R.string.PLACES_NOTIFICATION_SETTINGS_SUMMARY;
  public static final int placesNotificationSettingsTitle =
      R.string.PLACES_NOTIFICATION_SETTINGS_TITLE;
  public static final int qaAndChatCategoryTitle = R.string.QA_AND_CHAT_CATEGORY_TITLE;
  public static final int recommendationsForYouCategoryTitle =
      R.string.RECOMMENDATIONS_FOR_YOU_CATEGORY_TITLE;
  /**
   * The review group is separate from the reviews category title near the end.
   */
  public static final int reviewNotificationOptOutSettingsSummary =
      R.string.REVIEW_NOTIFICATION_OPT_OUT_SETTINGS_SUMMARY;
  public static final int reviewNotificationSettingsSummary =
      R.string.REVIEW_NOTIFICATION_SETTINGS_SUMMARY;
  public static final int reviewNotificationSettingsTitle =
      R.string.REVIEW_NOTIFICATION_SETTINGS_TITLE;
  public static final int timeToLeaveOptOutSettingsSummary =
      R.string.TIME_TO_LEAVE_OPT_OUT_SETTINGS_SUMMARY;
  public static final int timeToLeaveSettingsSummary =
      R.string.TIME_TO_LEAVE_SETTINGS_SUMMARY;
  public static final int timeToLeaveSettingsTitle =
      R.string.TIME_TO_LEAVE_SETTINGS_TITLE;
  /**
   * Traffic has two full groups, area and nearby events, each with title, summary and opt-out
   * summary.
   */
  public static final int trafficInYourAreaOptOutSettingsSummary =
      R.string.TRAFFIC_IN_YOUR_AREA_OPT_OUT_SETTINGS_SUMMARY;
  public static final int trafficInYourAreaSettingsSummary =
      R.string.TRAFFIC_IN_YOUR_AREA_SETTINGS_SUMMARY;
  public static final int trafficInYourAreaSettingsTitle =
      R.string.TRAFFIC_IN_YOUR_AREA_SETTINGS_TITLE;
  public static final int trafficNearbyEventsOptOutSettingsSummary =
      R.string.TRAFFIC_NEARBY_EVENTS_OPT_OUT_SETTINGS_SUMMARY;
  public static final int trafficNearbyEventsSettingsSummary =
      R.string.TRAFFIC_NEARBY_EVENTS_SETTINGS_SUMMARY;
  public static final int trafficNearbyEventsSettingsTitle =
      R.string.TRAFFIC_NEARBY_EVENTS_SETTINGS_TITLE;
  public static final int transitInfoOptOutSettingsSummary =
      R.string.TRANSIT_INFO_OPT_OUT_SETTINGS_SUMMARY;
  public static final int transitInfoSettingsSummary =
      R.string.TRANSIT_INFO_SETTINGS_SUMMARY;
  public static final int transitInfoSettingsTitle = R.string.TRANSIT_INFO_SETTINGS_TITLE;
  /**
   * The impact group and the general group share the ugc prefix but are separate resources; the
   * order puts IMPACT first alphabetically.
   */
  public static final int ugcImpactNotificationOptOutSettingsSummary =
      R.string.UGC_IMPACT_NOTIFICATION_OPT_OUT_SETTINGS_SUMMARY;
  public static final int ugcImpactNotificationSettingsSummary =
      R.string.UGC_IMPACT_NOTIFICATION_SETTINGS_SUMMARY;
  public static final int ugcImpactNotificationSettingsTitle =
      R.string.UGC_IMPACT_NOTIFICATION_SETTINGS_TITLE;
  public static final int ugcNotificationOptOutSettingsSummary =
      R.string.UGC_NOTIFICATION_OPT_OUT_SETTINGS_SUMMARY;
  public static final int ugcNotificationSettingsSummary =
      R.string.UGC_NOTIFICATION_SETTINGS_SUMMARY;
  public static final int ugcNotificationSettingsTitle =
      R.string.UGC_NOTIFICATION_SETTINGS_TITLE;
  /**
   * Your business has a category title and two summaries but no SettingsTitle field.
   */
  public static final int yourBusinessCategoryTitle = R.string.YOUR_BUSINESS_CATEGORY_TITLE;
  public static final int yourBusinessOptOutSettingsSummary =
      R.string.YOUR_BUSINESS_OPT_OUT_SETTINGS_SUMMARY;
  public static final int yourBusinessSettingsSummary =
      R.string.YOUR_BUSINESS_SETTINGS_SUMMARY;
  public static final int yourProfileAndFollowingNotificationOptOutSettingSummary =
      R.string.YOUR_PROFILE_AND_FOLLOWING_NOTIFICATION_OPT_OUT_SETTING_SUMMARY;
  public static final int yourProfileAndFollowingNotificationSettingSummary =
      R.string.YOUR_PROFILE_AND_FOLLOWING_NOTIFICATION_SETTING_SUMMARY;
  public static final int yourProfileAndFollowingNotificationSettingTitle =
      R.string.YOUR_PROFILE_AND_FOLLOWING_NOTIFICATION_SETTING_TITLE;
  /**
   * Last by resource name; a new constant placed after it keeps the order only if its resource
   * name sorts later.
   */
  public static final int yourReviewsCategoryTitle = R.string.YOUR_REVIEWS_CATEGORY_TITLE;
}
