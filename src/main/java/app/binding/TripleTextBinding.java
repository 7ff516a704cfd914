/*
 * Binds a LinearLayoutCompat layout with three required text views. inflate creates the root
 * unattached, adds it to parent when asked, and calls bind. bind resolves the three children in
 * order and either builds the binding or throws naming the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TripleTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView centerText;

  @NonNull
  public final AppCompatTextView endText;

  @NonNull
  public final AppCompatTextView startText;

  /**
   * All three text parameters share AppCompatTextView, so bind must pass them in center, end,
   * start order; a swap compiles but binds the wrong views.
   */
  private TripleTextBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView centerText, @NonNull AppCompatTextView endText,
      @NonNull AppCompatTextView startText) {
    this.rootView = rootView;
    this.centerText = centerText;
    this.endText = endText;
    this.startText = startText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static TripleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the root comes back unattached.
    View root = inflater.inflate(2131558460, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripleTextBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // id is set before each lookup. For example, a missing endText leaves id at 2131363661 at the
    // break, and startText is never looked up.
    missingId: {
      id = 2131363550;
      AppCompatTextView centerText = ViewBindings.findChildViewById(rootView, id);
      if (centerText == null) {
        break missingId;
      }

      id = 2131363661;
      AppCompatTextView endText = ViewBindings.findChildViewById(rootView, id);
      if (endText == null) {
        break missingId;
      }

      id = 2131363773;
      AppCompatTextView startText = ViewBindings.findChildViewById(rootView, id);
      if (startText == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException after all
      // three lookups have passed.
      return new TripleTextBinding((LinearLayoutCompat) rootView, centerText, endText, startText);
    }
    // If the failing id has no resource entry, getResourceName throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
