/*
 * Stand-in for the navigation SDK's map polyline: the points it is made of (dw.bi builds one from a list).
 */
package com.google.android.libraries.geo.mapcore.api.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ad {
  public final List<y> points;

  private ad(List<y> points) {
    this.points = points;
  }

  public static ad a(List<y> points) {
    return new ad(Collections.unmodifiableList(new ArrayList<>(points)));
  }
}
