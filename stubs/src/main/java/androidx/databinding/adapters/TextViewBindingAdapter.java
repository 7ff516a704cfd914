/*
 * Stands for the text binding adapter of the data-binding adapters library (not served offline):
 * what generated bindings call to put a bound text on a TextView. Only the member they call.
 */
package androidx.databinding.adapters;

import android.widget.TextView;

public class TextViewBindingAdapter {
  /** Sets [text] on [view] unless it already shows the same characters (keeps the cursor and spans). */
  public static void setText(TextView view, CharSequence text) {
    CharSequence old = view.getText();
    if (text == old || (text == null && old.length() == 0)) {
      return;
    }
    if (text != null && old != null && text.toString().contentEquals(old)) {
      return;
    }
    view.setText(text);
  }
}
