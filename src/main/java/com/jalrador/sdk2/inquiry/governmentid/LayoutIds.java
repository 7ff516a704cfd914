/*
 * Holds the government-id layout resource ids as public constants, so Java and Kotlin code can
 * reach them from one place; the class is abstract, so it cannot be created itself.
 */
package com.jalrador.sdk2.inquiry.governmentid;

public abstract class LayoutIds {
  /**
   * Layouts of the government id screens, inflated by the view bindings.
   */
  public static final int cardView = R.layout.governmentid_card_view;
  public static final int error = R.layout.governmentid_error;
  public static final int form = R.layout.governmentid_form;
  public static final int frame = R.layout.governmentid_frame;
  public static final int idSideSelect = R.layout.governmentid_id_side_select;
  public static final int idTypeList = R.layout.governmentid_id_type_list;
  public static final int loading = R.layout.governmentid_loading;
  public static final int lottie = R.layout.governmentid_lottie;
  public static final int review = R.layout.governmentid_review;
  public static final int scanCapture = R.layout.governmentid_scan_capture;
}
