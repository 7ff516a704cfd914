/*
 * Binds typed references to a ConstraintLayout-rooted layout holding two button-and-label pairs,
 * an icon, a title and a Material button. inflate inflates the layout unattached and passes its
 * root to bind. bind finds the seven children by ID one after another and throws on the first that
 * is missing, naming it, so a binding that is returned always has every view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

/**
 * Immutable holder; the private constructor runs only from bind after all lookups succeed.
 */
public final class DualButtonBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton firstButton;

  @NonNull
  public final AppCompatTextView firstLabel;

  @NonNull
  public final AppCompatButton secondButton;

  @NonNull
  public final AppCompatTextView secondLabel;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final AppCompatTextView titleText;

  private DualButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton firstButton, @NonNull AppCompatTextView firstLabel,
      @NonNull AppCompatButton secondButton, @NonNull AppCompatTextView secondLabel,
      @NonNull AppCompatImageView icon, @NonNull MaterialButton primaryButton,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.firstLabel = firstLabel;
    this.secondButton = secondButton;
    this.secondLabel = secondLabel;
    this.icon = icon;
    this.primaryButton = primaryButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Does not attach during inflation, so bind receives the layout's root rather than the parent.
   */
  @NonNull
  public static DualButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater return the inflated root itself, which bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(2131558601, parent, false);
    // Requires a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's ConstraintLayout root; a different root class fails the cast in
   * the final return.
   */
  @NonNull
  public static DualButtonBinding bind(@NonNull View rootView) {
    // Records the ID of the lookup in progress, so it can be reported if that lookup fails.
    int id;
    // Each break exits to the throw after this block, skipping the return.
    missingId: {
      // Lookups follow a fixed order; the first one that returns null decides which ID the message
      // names.
      id = 2131362075;
      // A view of the wrong class under this ID throws ClassCastException on assignment rather
      // than returning null.
      AppCompatTextView firstLabel = ViewBindings.findChildViewById(rootView, 2131362075);
      if (firstLabel == null) {
        break missingId;
      }

      id = 2131362879;
      AppCompatButton firstButton = ViewBindings.findChildViewById(rootView, 2131362879);
      if (firstButton == null) {
        break missingId;
      }

      id = 2131363608;
      AppCompatTextView secondLabel = ViewBindings.findChildViewById(rootView, 2131363608);
      if (secondLabel == null) {
        break missingId;
      }

      id = 2131363711;
      AppCompatButton secondButton = ViewBindings.findChildViewById(rootView, 2131363711);
      if (secondButton == null) {
        break missingId;
      }

      id = 2131363800;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, 2131363800);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363870;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, 2131363870);
      if (primaryButton == null) {
        break missingId;
      }

      id = 2131364338;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, 2131364338);
      if (icon == null) {
        break missingId;
      }

      // The root is cast only here, after all seven views have been found.
      return new DualButtonBinding((ConstraintLayout) rootView, firstButton, firstLabel,
          secondButton, secondLabel, icon, primaryButton, titleText);
    }
    // For example, if the icon is the only missing view, the six earlier lookups pass, id still
    // holds the icon's ID, and its resource name is put in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
