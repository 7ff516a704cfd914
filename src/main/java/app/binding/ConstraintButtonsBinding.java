/*
 * Binds the views of the buttons layout to typed final fields. inflate builds the tree from its
 * layout resource and delegates to bind. bind looks up each required child by ID in a fixed order
 * and constructs the binding only when all are present; otherwise it throws with the name of the
 * first missing ID. The root ConstraintLayout also serves as the container field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.google.android.material.button.MaterialButton;

public final class ConstraintButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView headerText;

  @NonNull
  public final AppCompatButton primaryButton;

  /**
   * Set by bind to the root view rather than found by ID, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final AppCompatButton saveButton;

  @NonNull
  public final AppCompatButton secondaryButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final View divider;

  /**
   * Private; only bind calls it, after checking that each view exists.
   */
  private ConstraintButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView headerText, @NonNull AppCompatButton primaryButton,
      @NonNull ConstraintLayout container, @NonNull AppCompatTextView messageText,
      @NonNull AppCompatTextView footerText, @NonNull AppCompatButton saveButton,
      @NonNull AppCompatButton secondaryButton, @NonNull LinearLayout contentLayout,
      @NonNull MaterialButton confirmButton, @NonNull View divider) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.primaryButton = primaryButton;
    this.container = container;
    this.messageText = messageText;
    this.footerText = footerText;
    this.saveButton = saveButton;
    this.secondaryButton = secondaryButton;
    this.contentLayout = contentLayout;
    this.confirmButton = confirmButton;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout parameters from that
    // parent. A true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_audits_has_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstraintButtonsBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the failure path can name the ID that was not found.
    int id;
    missingId: {
      id = R.id.headerText;
      // The generic result is cast to the declared type at assignment, so a view of the wrong
      // class under this ID throws ClassCastException rather than being reported as missing.
      AppCompatTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout. This happens
      // after headerText and primaryButton are found but before messageText and the later IDs are
      // checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.messageText;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.footerText;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.saveButton;
      AppCompatButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      AppCompatButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.divider;
      // Declared as plain View, so a widget of any class with this ID satisfies the lookup.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new ConstraintButtonsBinding((ConstraintLayout) rootView, headerText, primaryButton,
          container, messageText, footerText, saveButton, secondaryButton, contentLayout,
          confirmButton, divider);
    }
    // id still holds the ID of the first view that was not found, and its resource name is
    // appended to the message. Views after it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
