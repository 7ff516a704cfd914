/*
 * Stand-in for the navigation SDK's typeface holder that typefaces.AppTypefaces reads: a is the typeface
 * its text is drawn in (the platform's default here, the SDK's own font files are not in the tree).
 */
package com.google.android.libraries.navigation.internal.mk;

import android.graphics.Typeface;

public final class ad {
  public static final Typeface a = Typeface.DEFAULT;

  private ad() {
  }
}
