/*
 * Stand-in for the navigation SDK's label source that dw.v reads: t.a(t) hands out its lookup from a named
 * legend style (afj.cg) to the map label (pj.bc) drawn in it.
 */
package com.google.android.libraries.navigation.internal.dw;

import com.google.android.libraries.navigation.internal.afj.cg;
import com.google.android.libraries.navigation.internal.pj.bc;

public final class t {
  public interface Styles {
    bc a(cg style);
  }

  private final Styles styles;

  public t(Styles styles) {
    this.styles = styles;
  }

  public static Styles a(t source) {
    return source.styles;
  }
}
