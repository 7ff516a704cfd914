/*
 * Stand-in for the navigation SDK's camera update that app/map/CameraUpdateWrapper carries to the map. No member of it is called.
 */
package com.google.android.libraries.navigation.internal.lg;

public interface l_2 {
}
