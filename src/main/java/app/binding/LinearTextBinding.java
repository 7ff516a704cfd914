/*
 * Binds a LinearLayout-rooted layout with a single text label. inflate inflates it unattached and
 * passes the root to bind, which casts the root and looks up the label by ID, throwing with the
 * label's resource name if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LinearTextBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * The same object as the root, exposed under a public name.
   */
  public final LinearLayout content;

  @NonNull
  public final AppCompatTextView label;

  private LinearTextBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull AppCompatTextView label) {
    this.rootView = rootView;
    this.content = content;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives the LinearLayout root; attachToParent true then needs a
    // non-null parent.
    View root = inflater.inflate(2131558854, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before id is assigned, so a root of the wrong type throws
      // ClassCastException instead of the missing-ID message.
      LinearLayout content = (LinearLayout) rootView;

      // The only ID lookup, so on a break id always holds the label's ID.
      id = 2131362856;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, 2131362856);
      if (label == null) {
        break missingId;
      }

      // Reached only when the label was found.
      return new LinearTextBinding((LinearLayout) rootView, content, label);
    }
    // Turns the label's ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
