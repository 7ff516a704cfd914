/*
 * Rebuilds GoogleMapOptions from a Parcel written as a sequence of tagged fields. createFromParcel
 * finds where the object ends, then loops reading a header per field, takes the field id from it
 * and reads the value with the matching c_2 reader, so fields may come in any order and missing
 * ones keep their starting values. All collected values go to the GoogleMapOptions constructor in
 * one call. newArray supplies the typed array the Parcelable contract asks for.
 */
package app.map;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

public final class GoogleMapOptionsCreator implements Parcelable.Creator {
  @Override public Object createFromParcel(Parcel parcel) {
    // end is the parcel position where this object's fields stop; the loop below reads until
    // dataPosition reaches it.
    int end = com.google.android.libraries.navigation.internal.la.c_2.g(parcel);
    // Each byte flag starts at -1 and each object at null, and those values reach the constructor
    // whenever the parcel lacks that field.
    byte zOrderOnTop = -1;
    byte useViewLifecycle = -1;
    int mapType = 0;
    com.google.android.gms.maps.model.CameraPosition camera = null;
    byte zoomControls = -1;
    byte compass = -1;
    byte scrollGestures = -1;
    byte zoomGestures = -1;
    byte tiltGestures = -1;
    byte rotateGestures = -1;
    byte scrollGesturesDuringRotateOrZoom = -1;
    byte liteMode = -1;
    byte mapToolbarEnabled = -1;
    Float minZoom = null;
    Float maxZoom = null;
    com.google.android.gms.maps.model.LatLngBounds bounds = null;
    byte ambientEnabled = -1;
    Integer colorScheme = null;
    String mapId = null;
    byte forceAltDraw = -1;
    int zVal = 0;
    // If an id appears twice, the later value overwrites the earlier one.
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      // Example: a header whose id is 4 sends control to case 4, where c_2.e reads mapType as an
      // int; id 13 has no case and takes the default branch.
      switch (com.google.android.libraries.navigation.internal.la.c_2.d(header)) {
        case 2:
          zOrderOnTop = com.google.android.libraries.navigation.internal.la.c_2.a(parcel, header);
          break;
        case 3:
          useViewLifecycle = com.google.android.libraries.navigation.internal.la.c_2.a(parcel, header);
          break;
        case 4:
          mapType = com.google.android.libraries.navigation.internal.la.c_2.e(parcel, header);
          break;
        case 5:
          // Nested parcelables are read through the CREATOR of their type and cast back.
          camera = (CameraPosition) com.google.android.libraries.navigation.internal.la.c_2.k(parcel,
              header, CameraPosition.CREATOR);
          break;
        case 6:
          zoomControls = com.google.android.libraries.navigation.internal.la.c_2.a(parcel, header);
          break;
        case 7:
          compass = com.google.android.libraries.navigation.internal.la.c_2.a(parcel, header);
          break;
        case 8:
          scrollGestures = com.google.android.libraries.navigation.internal.la.c_2.a(parcel, header);
          break;
        case 9:
          zoomGestures = com.google.android.libraries.navigation.internal.la.c_2.a(parcel, header);
          break;
        case 10:
          tiltGestures = com.google.android.libraries.navigation.internal.la.c_2.a(parcel, header);
          break;
        case 11:
          rotateGestures = com.google.android.libraries.navigation.internal.la.c_2.a(parcel, header);
          break;
        case 12:
          scrollGesturesDuringRotateOrZoom =
              com.google.android.libraries.navigation.internal.la.c_2.a(parcel, header);
          break;
        case 14:
          liteMode = com.google.android.libraries.navigation.internal.la.c_2.a(parcel, header);
          break;
        case 15:
          mapToolbarEnabled = com.google.android.libraries.navigation.internal.la.c_2.a(parcel, header);
          break;
        case 16:
          minZoom = com.google.android.libraries.navigation.internal.la.c_2.l(parcel, header);
          break;
        case 17:
          maxZoom = com.google.android.libraries.navigation.internal.la.c_2.l(parcel, header);
          break;
        case 18:
          bounds = (LatLngBounds) com.google.android.libraries.navigation.internal.la.c_2.k(parcel,
              header, LatLngBounds.CREATOR);
          break;
        case 19:
          ambientEnabled = com.google.android.libraries.navigation.internal.la.c_2.a(parcel, header);
          break;
        case 20:
          colorScheme = com.google.android.libraries.navigation.internal.la.c_2.m(parcel, header);
          break;
        case 21:
          mapId = com.google.android.libraries.navigation.internal.la.c_2.n(parcel, header);
          break;
        case 22:
          forceAltDraw = com.google.android.libraries.navigation.internal.la.c_2.a(parcel, header);
          break;
        case 23:
          zVal = com.google.android.libraries.navigation.internal.la.c_2.e(parcel, header);
          break;
        default:
          // Ids with no case are handed to c_2.r together with their header instead of being
          // stored.
          com.google.android.libraries.navigation.internal.la.c_2.r(parcel, header);
      }
    }
    // c_2.q is given end once the loop has stopped, before the options object is built.
    com.google.android.libraries.navigation.internal.la.c_2.q(parcel, end);
    // Arguments follow the field ids 2 through 23 in order, with 13 absent; the case list and this
    // argument list have to stay in step when a field is added.
    return new GoogleMapOptions(zOrderOnTop, useViewLifecycle, mapType, camera, zoomControls,
        compass, scrollGestures, zoomGestures, tiltGestures, rotateGestures,
        scrollGesturesDuringRotateOrZoom, liteMode, mapToolbarEnabled, minZoom, maxZoom, bounds,
        ambientEnabled, colorScheme, mapId, forceAltDraw, zVal);
  }

  @Override public Object[] newArray(int size) {
    return new GoogleMapOptions[size];
  }
}
