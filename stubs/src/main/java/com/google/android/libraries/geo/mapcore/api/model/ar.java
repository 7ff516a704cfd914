/*
 * Stand-in for the navigation SDK's map bounds that cv.ax hands out. No member of it is called.
 */
package com.google.android.libraries.geo.mapcore.api.model;

public interface ar {
}
