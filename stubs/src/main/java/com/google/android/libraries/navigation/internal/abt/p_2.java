/*
 * Stand-in for the navigation SDK's default value that gmm's DefaultProviderFactory hands out (a, one instance).
 */
package com.google.android.libraries.navigation.internal.abt;

public final class p_2 {
  public static final p_2 a = new p_2();

  private p_2() {
  }
}
