/*
 * Mutable holder for a single LatLng; getPosition returns null until setPosition is first called.
 */
package com.talrador.drive.android.app.data.local;

import com.google.android.gms.maps.model.LatLng;

public final class MapPosition {
  private LatLng position;

  public final LatLng getPosition() {
    return this.position;
  }

  public final void setPosition(LatLng position) {
    this.position = position;
  }
}
