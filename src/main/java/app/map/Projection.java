/*
 * Wraps a projection delegate to fetch the current visible region, reporting any failure and
 * rethrowing it unchecked.
 */
package app.map;

import com.google.android.gms.maps.model.VisibleRegion;
import com.google.android.libraries.navigation.internal.aaf.bi;
import com.google.android.libraries.navigation.internal.aaf.ge;
import com.google.android.libraries.navigation.internal.lq.cf;

public final class Projection {
  private final cf delegate;

  public Projection(cf delegate) {
    this.delegate = delegate;
  }

  public VisibleRegion getVisibleRegion() {
    cf delegate = this.delegate;
    // The delegate is cast to ge; PROJECTION_GET_FRUSTUM is passed to its field a before field b
    // supplies the region, and a failed cast also lands in the catch.
    try {
      ((ge) delegate).a.c(com.google.android.libraries.navigation.internal.aav.b.PROJECTION_GET_FRUSTUM);
      return ((ge) delegate).b.c();
    } catch (Throwable e) {
      // Hand the failure to bi, then rethrow it as an unchecked throwable.
      bi.a(e);
      if (e instanceof RuntimeException) {
        throw (RuntimeException) e;
      }
      if (e instanceof Error) {
        throw (Error) e;
      }
      // Checked throwables end up wrapped, keeping e as the cause.
      throw new RuntimeException(e);
    }
  }
}
