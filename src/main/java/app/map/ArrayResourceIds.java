package app.map;

import com.google.android.libraries.navigation.R_2;

/**
 * Holds the R_2 array ids under shorter names; the values come straight from R_2.
 */
public abstract class ArrayResourceIds {
  public static final int compassDirections = R_2.array_2.maps_compass_directions;
  public static final int fullCompassDirections = R_2.array_2.maps_full_compass_directions;
}
