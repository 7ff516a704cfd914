/*
 * Stand-in for the navigation SDK's route response message whose step type c.b a route model (dw.be) lists.
 * No member of them is called.
 */
package com.google.android.libraries.navigation.internal.afv;

public final class ce {
  private ce() {
  }

  public static final class c {
    private c() {
    }

    public interface b {
    }
  }
}
