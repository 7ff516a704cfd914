/*
 * Forwards gesture switches of the map UI to a cp delegate, turning RemoteException into the
 * unchecked RuntimeRemoteException; GoogleMap creates one per map and caches it.
 */
package app.map;

import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.libraries.navigation.internal.aaf.ch;
import com.google.android.libraries.navigation.internal.lq.cp;

/** Settings for the user interface of a {@link GoogleMap}. To get an instance of this class, call
 * {@link GoogleMap#getUiSettings()}.
 */
public final class UiSettings {

  private final cp delegate;

  public UiSettings(cp delegate) {
    this.delegate = delegate;
  }

  public void setAllGesturesEnabled(boolean enabled) {
    try {
      delegate.at(enabled);
    } catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
  }

  public void setZoomGesturesEnabled(boolean enabled) {
    try {
      ((ch) delegate).a.aW(enabled);
    } catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
  }

  public void setScrollGesturesEnabled(boolean enabled) {
    try {
      ((ch) delegate).a.ba(enabled);
    } catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
  }
}
