package app.map;

import com.google.android.libraries.navigation.R;

/**
 * Holds the R_2 array ids under shorter names; the values come straight from R.
 */
public abstract class ArrayResourceIds {
  public static final int compassDirections = R.array.maps_compass_directions;
  public static final int fullCompassDirections = R.array.maps_full_compass_directions;
}
