/*
 * Exposes one dimension resource id as a constant for reuse.
 */
package com.jalrador.sdk2.inquiry.governmentid;

public abstract class DimenIds {
  public static final int defaultDimen = R.dimen.scriptedDimensNoFrame_guideline_corner;
}
