/*
 * Collects the library's R.string ids for alt texts, warnings, quota and error messages and labels
 * under camelCase names; each value is an id to pass to getString, not the text itself.
 */
package app.map;

import com.google.android.libraries.navigation.R;

public abstract class StringResourceIds {
  /**
   * Field names follow the R names without the maps_ prefix, with the upper-case keys turned into
   * camelCase.
   */
  public static final int apiOutdatedWarning = R.string.maps_API_OUTDATED_WARNING;
  public static final int compassAltText = R.string.maps_COMPASS_ALT_TEXT;
  public static final int directionsAltText = R.string.maps_DIRECTIONS_ALT_TEXT;
  public static final int googleMap = R.string.maps_GOOGLE_MAP;
  public static final int levelAltText = R.string.maps_LEVEL_ALT_TEXT;
  public static final int myLocationAltText = R.string.maps_MY_LOCATION_ALT_TEXT;
  public static final int noGmm = R.string.maps_NO_GMM;
  public static final int openGmmAltText = R.string.maps_OPEN_GMM_ALT_TEXT;
  public static final int yourLocation = R.string.maps_YOUR_LOCATION;
  public static final int zoomInAltText = R.string.maps_ZOOM_IN_ALT_TEXT;
  public static final int zoomOutAltText = R.string.maps_ZOOM_OUT_ALT_TEXT;
  public static final int defaultUserErrorMessage = R.string.maps_default_user_error_message;
  public static final int invalidPanoramaData = R.string.maps_invalid_panorama_data;
  public static final int markerDefaultOnSelectContentDescription = R.string.maps_marker_default_on_select_content_description;
  public static final int outOfQuotaUserErrorMessage = R.string.maps_out_of_quota_user_error_message;
  public static final int quotaBlockedUserErrorMessage = R.string.maps_quota_blocked_user_error_message;
  /**
   * reportAProblem is the one id whose R name has no maps_ prefix.
   */
  public static final int reportAProblem = R.string.report_a_problem;
}
