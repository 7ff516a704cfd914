package app.map;

import com.google.android.libraries.navigation.R_2;

/**
 * Each constant is an R_2 string id, not text. The upper-case R_2 names are turned into camel case
 * here.
 */
public abstract class StringResourceIds {
  public static final int apiOutdatedWarning = R_2.string_2.maps_API_OUTDATED_WARNING;
  public static final int compassAltText = R_2.string_2.maps_COMPASS_ALT_TEXT;
  public static final int directionsAltText = R_2.string_2.maps_DIRECTIONS_ALT_TEXT;
  public static final int googleMap = R_2.string_2.maps_GOOGLE_MAP;
  public static final int levelAltText = R_2.string_2.maps_LEVEL_ALT_TEXT;
  public static final int myLocationAltText = R_2.string_2.maps_MY_LOCATION_ALT_TEXT;
  public static final int noGmm = R_2.string_2.maps_NO_GMM;
  public static final int openGmmAltText = R_2.string_2.maps_OPEN_GMM_ALT_TEXT;
  public static final int yourLocation = R_2.string_2.maps_YOUR_LOCATION;
  public static final int zoomInAltText = R_2.string_2.maps_ZOOM_IN_ALT_TEXT;
  public static final int zoomOutAltText = R_2.string_2.maps_ZOOM_OUT_ALT_TEXT;
  public static final int defaultUserErrorMessage = R_2.string_2.maps_default_user_error_message;
  public static final int invalidPanoramaData = R_2.string_2.maps_invalid_panorama_data;
  public static final int markerDefaultOnSelectContentDescription = R_2.string_2.maps_marker_default_on_select_content_description;
  public static final int outOfQuotaUserErrorMessage = R_2.string_2.maps_out_of_quota_user_error_message;
  public static final int quotaBlockedUserErrorMessage = R_2.string_2.maps_quota_blocked_user_error_message;
  /**
   * This is the only id here whose R_2 name lacks the maps_ prefix.
   */
  public static final int reportAProblem = R_2.string_2.report_a_problem;
}
