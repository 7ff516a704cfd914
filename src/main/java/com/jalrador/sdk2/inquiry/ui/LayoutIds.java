package com.jalrador.sdk2.inquiry.ui;

import com.jalrador.sdk2.inquiry.shared.R;

public abstract class LayoutIds {
  /**
   * Layouts of the UI step screens, inflated by the view bindings (ui.binding).
   */
  public static final int coordinatorScreen = R.layout.inquiry_coordinator_screen;
  public static final int signatureStep = R.layout.inquiry_signature_step;
}
