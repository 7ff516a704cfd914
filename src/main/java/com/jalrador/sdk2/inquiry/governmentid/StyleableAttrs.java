/*
 * Groups two attribute ids into an array, with constants naming their positions.
 */
package com.jalrador.sdk2.inquiry.governmentid;

public abstract class StyleableAttrs {
  /**
   * Positions within attrs: 0 holds indexIcon and 1 holds indexText.
   */
  public static final int indexFirst = 0;

  public static final int indexSecond = 1;

  public static final int[] attrs = new int[]{R.attr.indexIcon, R.attr.indexText};
}
