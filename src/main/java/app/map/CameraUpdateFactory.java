package app.map;

import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.libraries.navigation.internal.kz.ba_2;

/**
 * Class providing factory methods for {@link CameraUpdateWrapper}s. A {@link CameraUpdateWrapper}
 * can be used to modify the Camera.
 *
 * @see GoogleMap#setCamera(CameraUpdateWrapper)
 */
public abstract class CameraUpdateFactory {

  /**
   * The delegate object held by this factory. It must be set before any method is called.
   */
  public static com.google.android.libraries.navigation.internal.lq.e_2 delegate;

  /** Returns the delegate, failing if it has not been set. */
  private static com.google.android.libraries.navigation.internal.lq.e_2 getDelegate() {
    // Read into a local once, so the value that is checked is the same reference that is returned.
    com.google.android.libraries.navigation.internal.lq.e_2 delegate = CameraUpdateFactory.delegate;
    ba_2.k(delegate, "CameraUpdateFactory is not initialized");
    return delegate;
  }

  /**
   * Every factory method wraps the delegate's result and rethrows RemoteException as the unchecked
   * RuntimeRemoteException. Nothing is cached between calls.
   */
  public static CameraUpdateWrapper newCameraPosition(CameraPosition cameraPosition) {
    try {
      return new CameraUpdateWrapper(getDelegate().a(cameraPosition));
    } catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
  }

  /**
   * Returns a CameraUpdate that moves the camera to the given latitude/longitude point.
   */
  public static CameraUpdateWrapper newLatLng(LatLng latLng) {
    try {
      return new CameraUpdateWrapper(getDelegate().b(latLng));
    } catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
  }

  /**
   * Returns a CameraUpdate for the specified latitude/longitude bounds, inset by the given
   * padding.
   */
  public static CameraUpdateWrapper newLatLngBounds(LatLngBounds bounds, int padding) {
    try {
      return new CameraUpdateWrapper(getDelegate().c(bounds, padding));
    } catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
  }

  /**
   * Unlike newLatLngBounds, the width and height are given explicitly and are passed to the
   * delegate alongside the padding.
   */
  public static CameraUpdateWrapper newLatLngBoundsWithSize(
      LatLngBounds bounds, int width, int height, int padding) {
    try {
      return new CameraUpdateWrapper(getDelegate().d(bounds, width, height, padding));
    } catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
  }

  public static CameraUpdateWrapper newLatLngZoom(LatLng latLng, float zoom) {
    try {
      return new CameraUpdateWrapper(getDelegate().e(latLng, zoom));
    } catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
  }

  /**
   * The zoom goes unchanged to the delegate's k; no range check happens here.
   */
  public static CameraUpdateWrapper zoomTo(float zoom) {
    try {
      return new CameraUpdateWrapper(getDelegate().k(zoom));
    } catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
  }
}
