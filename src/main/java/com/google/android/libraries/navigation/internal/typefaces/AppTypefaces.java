/*
 * Builds one bg from the Typeface in ad.a when the class is initialized and exposes it, typed as
 * bh, through the final static textAppearance.
 */
package com.google.android.libraries.navigation.internal.typefaces;

import android.graphics.Typeface;

import com.google.android.libraries.navigation.internal.mk.ad;
import com.google.android.libraries.navigation.internal.mu.bg;
import com.google.android.libraries.navigation.internal.mu.bh;

/** Holds a shared value built from the app's typeface. */
public final class AppTypefaces {
  public static final bh textAppearance;

  static {
    Typeface typeface = ad.a;
    textAppearance = new bg(typeface);
  }
}
