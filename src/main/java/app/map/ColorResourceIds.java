/*
 * Maps the library's R.color ids for the accuracy circle, the floor picker and one blue shade to
 * short names. The ints are resource ids to resolve through Resources, not colors.
 */
package app.map;

import com.google.android.libraries.navigation.R;

public abstract class ColorResourceIds {
    public static final int accuracyCircleFillColor = R.color.maps_accuracy_circle_fill_color;
    public static final int accuracyCircleLineColor = R.color.maps_accuracy_circle_line_color;
    public static final int floorpickerBlack = R.color.maps_floorpicker_black;
    public static final int floorpickerText = R.color.maps_floorpicker_text;
    public static final int quGoogleBlue500 = R.color.maps_qu_google_blue_500;
}
