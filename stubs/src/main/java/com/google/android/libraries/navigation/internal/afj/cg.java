/*
 * Stand-in for the navigation SDK's named legend styles that dw.v looks labels up by (only the one it names).
 */
package com.google.android.libraries.navigation.internal.afj;

public enum cg {
  LEGEND_STYLE_EPHEMERAL_EV_STOP_EXTENDED_LABEL_ICON
}
