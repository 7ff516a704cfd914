/*
 * Wraps a navigation map delegate and exposes markers, shapes, camera moves, listeners and
 * settings. Each call forwards to one delegate method and turns RemoteException into the unchecked
 * RuntimeRemoteException. Results come back wrapped: markers as MapMarker or AltMarker, shapes as
 * Polygon or Polyline, and the projection and UI settings in their own wrappers. Camera calls take
 * a CameraUpdateWrapper from CameraUpdateFactory and pass on its cameraUpdate. Listener setters
 * wrap a listener in a stub, and passing null clears it.
 */
package app.map;

import android.os.RemoteException;

import app.map.model.AltMarker;
import app.map.model.MapMarker;
import app.map.model.Polygon;
import app.map.model.Polyline;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.libraries.navigation.internal.aef.db_2;
import com.google.android.libraries.navigation.internal.kz.ba_2;

import java.util.HashMap;
import java.util.Map;

public final class GoogleMap {

  // The available camera modes.
  private static final db_2[] cameraModes = {
          db_2.CAMERA_3D,
          db_2.CAMERA_2D_NORTH_UP,
          db_2.CAMERA_2D_HEADING_UP
  };;

  /**
   * Set once in the constructor after ba_2.j has been called on it; every method goes through this
   * delegate.
   */
  private final com.google.android.libraries.navigation.internal.lq.k_2 delegate;
  private UiSettings uiSettings;

  private final Map markerCache = new HashMap<>();
  private final Map tileOverlayCache = new HashMap<>();

  public GoogleMap(com.google.android.libraries.navigation.internal.lq.k_2 delegateMap) {
    ba_2.j(delegateMap);
    delegate = delegateMap;
  }

  public interface OnCameraIdleListener {
    void onCameraIdle();
  }

  public MapMarker addMarker(MarkerOptions options) {
    try {
      // delegate.n creates the marker from the options before the wrapper type is chosen.
      com.google.android.libraries.navigation.internal.lr.p_2 delegateMarker = delegate.n(options);
      MapMarker marker;
      // The options' N0 field decides the wrapper: 1 gives an AltMarker, and any other value gives
      // a MapMarker, both around the same delegate marker.
      if (options.N0 == 1) {
        marker = new AltMarker(delegateMarker);
      }
      else {
        marker = new MapMarker(delegateMarker);
      }
      return marker;
    } catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
  }

  public Polygon addPolygon(PolygonOptions options) {
    try {
      return new Polygon(delegate.o(options));
    } catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
  }

  public Polyline addPolyline(PolylineOptions options) {
    try {
      return new Polyline(delegate.p(options));
    } catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
  }

  public void moveCamera(CameraUpdateWrapper update) {
    try {
      // moveCamera and setCamera both read update.cameraUpdate, so a null update throws
      // NullPointerException before the delegate is reached.
      delegate.s(update.cameraUpdate);
    } catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
  }

  public void animateCamera(CameraUpdateWrapper update, int durationMs,
                            AnimationCallback callback) {
    try {
      // A null callback is passed through as null; otherwise it is wrapped in a CallbackAdapter.
      delegate.u(update.cameraUpdate, durationMs,
          callback == null ? null : new CallbackAdapter(callback));
    } catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
  }

  public void clear() {
    try {
      delegate.v();
    } catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
  }

  public CameraPosition getCameraPosition() {
    try {
      CameraPosition position = delegate.h();
      // Four fields of the delegate's position are copied into a new CameraPosition, so the caller
      // gets a separate object from the one the delegate returned.
      return new CameraPosition(position.x0, position.y0, position.z0, position.A0);
    } catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
  }


  /** Returns a {@link Projection} object for the map's current view. */
  public Projection getProjection() {
    try {
      // A new Projection is built on each call around delegate.f(), so a Projection taken earlier
      // keeps the delegate it got then.
      return new Projection(delegate.f());
    } catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
  }

  /** Returns the cached {@link UiSettings} instance, creating it on first use. */
  public UiSettings getUiSettings() {
    try {
      // delegate.g() runs only until it succeeds once; if it throws, the field stays null and the
      // next call tries again.
      if (uiSettings == null) {
        uiSettings = new UiSettings(delegate.g());
      }
      return uiSettings;
    } catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
  }


  public void setCamera(CameraUpdateWrapper update) {
    try {
      delegate.y(update.cameraUpdate);
    } catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
  }

  public void onPause() {
    try {
      delegate.A();
    } catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
  }

  public boolean setMapStyle(MapStyleOptions options) {
    try {
      // Returns the delegate's boolean result for the style unchanged.
      return delegate.ar(options);
    } catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
  }

  public void setMinZoomPreference(float minZoomPreference) {
    try {
      // The value goes straight to delegate.H with no range check here.
      delegate.H(minZoomPreference);
    } catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
  }

  public void setMyLocationEnabled(boolean enabled) {
    try {
      delegate.J(enabled);
    } catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
  }

  public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
    try {
      // Passing null to the delegate removes a callback set earlier, the same pattern the other
      // listener setters follow.
      if (callback == null) {
        delegate.N(null);
      } else {
        delegate.N(new MapLoadedCallbackStub(callback));
      }
    } catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
  }

  public void setOnCameraIdleListener(final OnCameraIdleListener listener) {
    try {
      if (listener == null) {
        delegate.L(null);
      } else {
        delegate.L(new CameraIdleListenerStub(listener));
      }
    } catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
  }

  public interface OnMapClickListener {
    void onMapClick(LatLng latLng);
  }

  public void setOnMapClickListener(final OnMapClickListener listener) {
    try {
      if (listener == null) {
        delegate.W(null);
      } else {
        delegate.W(new MapClickListenerStub(listener));
      }
    } catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
  }



  /**
   * Listener to be called when a marker is clicked.
   *
   * @see #setOnMarkerClickListener(OnMarkerClickListener)
   */
  public interface OnMarkerClickListener {
    /**
     * Called when a marker is clicked.
     *
     * @return the result handed back to the map delegate.
     */
    boolean onMarkerClick(MapMarker marker);
  }

  public void setOnMarkerClickListener(final OnMarkerClickListener listener) {
    try {
      if (listener == null) {
        delegate.Z(null);
      } else {
        delegate.Z(new MarkerClickListenerStub(listener));
      }
    } catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
  }

  public interface AnimationCallback {}

  public interface OnMapLoadedCallback {
    void onMapLoaded();
  }
}
