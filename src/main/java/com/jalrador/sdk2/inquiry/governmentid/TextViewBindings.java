package com.jalrador.sdk2.inquiry.governmentid;

import android.widget.TextView;

public abstract class TextViewBindings {
  /**
   * Binding entry point; the hide-on-blank rule lives in setTextOrHide.
   */
  public static final void bindText(TextView view, String txt) {
    setTextOrHide(view, txt);
  }

  // Hides the view when the text is blank, otherwise shows the text.
  private static final void setTextOrHide(TextView view, String txt) {
    if (!kotlin.text.StringsKt.isBlank(txt)) {
      view.setText(txt);
    } else {
      view.setVisibility(8);
    }

  }
}
