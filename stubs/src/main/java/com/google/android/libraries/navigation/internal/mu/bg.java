/*
 * Stand-in for the navigation SDK's text appearance built from a typeface (typefaces.AppTypefaces): it holds the typeface.
 */
package com.google.android.libraries.navigation.internal.mu;

import android.graphics.Typeface;

public final class bg implements bh {
  public final Typeface a;

  public bg(Typeface typeface) {
    this.a = typeface;
  }
}
