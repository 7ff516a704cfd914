/*
 * Binds a ConstraintLayout-rooted layout made of an icon and three text views. inflate inflates it
 * unattached and forwards the root to bind. bind looks up the four children by ID in order and
 * throws at the first missing one, naming it, so every field of a returned binding is set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Immutable holder filled only by the private constructor, which bind calls after every lookup has
 * passed.
 */
public final class QuadTextBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView detailText;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView valueText;

  /**
   * Called only from bind, so each argument is already known to be non-null.
   */
  private QuadTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView detailText, @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView valueText) {
    this.rootView = rootView;
    this.detailText = detailText;
    this.icon = icon;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuadTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root that bind casts.
    View root = inflater.inflate(2131558853, parent, false);
    // With attachToParent true, a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuadTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before each lookup lets the throw below name exactly the view that was not
      // found.
      id = 2131362854;
      // A null result breaks out; a wrong widget class under the ID throws ClassCastException on
      // assignment instead.
      AppCompatTextView detailText = ViewBindings.findChildViewById(rootView, 2131362854);
      if (detailText == null) {
        break missingId;
      }

      id = 2131362855;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, 2131362855);
      if (icon == null) {
        break missingId;
      }

      id = 2131362857;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, 2131362857);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362858;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, 2131362858);
      if (valueText == null) {
        break missingId;
      }

      // Reached only when all four lookups have returned views; the root is cast to
      // ConstraintLayout here.
      return new QuadTextBinding((ConstraintLayout) rootView, detailText, icon, titleText,
          valueText);
    }
    // For example, if the value text is the only missing view, the first three lookups pass and id
    // holds its ID when the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
