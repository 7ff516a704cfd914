/*
 * Stand-in for the navigation SDK's map point that a polyline (ad) is made of. No member of it is called.
 */
package com.google.android.libraries.geo.mapcore.api.model;

public interface y {
}
