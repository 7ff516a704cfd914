/*
 * Gives typed access to the nine views of the view_idv_confirmation_screen layout, whose root is a
 * ConstraintLayout. The inflate overloads create the layout and pass its root to bind. bind looks
 * up eight of the views by id, in a fixed order, and builds the instance through the private
 * constructor. The container field is not looked up; it is the root itself, so container and
 * getRoot return the same object.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.app.R;

public final class ViewIdvConfirmationScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton closeButton;

  @NonNull
  public final AppCompatImageButton confirmButton;

  @NonNull
  public final ImageView confirmationImage;

  /**
   * Same object as the root view. bind assigns it by casting rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout misnapBottombar;

  @NonNull
  public final ConstraintLayout misnapTopbar;

  @NonNull
  public final AppCompatImageButton retakeButton;

  @NonNull
  public final LinearLayout successView;

  @NonNull
  public final AppCompatTextView titleBar;

  /**
   * Parameters follow the field order. Several share a type, such as the two image buttons and the
   * two linear layouts, so swapped arguments would still compile but assign the wrong views.
   */
  private ViewIdvConfirmationScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton closeButton, @NonNull AppCompatImageButton confirmButton,
      @NonNull ImageView confirmationImage, @NonNull ConstraintLayout container,
      @NonNull LinearLayout misnapBottombar, @NonNull ConstraintLayout misnapTopbar,
      @NonNull AppCompatImageButton retakeButton, @NonNull LinearLayout successView,
      @NonNull AppCompatTextView titleBar) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.confirmationImage = confirmationImage;
    this.container = container;
    this.misnapBottombar = misnapBottombar;
    this.misnapTopbar = misnapTopbar;
    this.retakeButton = retakeButton;
    this.successView = successView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIdvConfirmationScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIdvConfirmationScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root afterwards only when attachToParent is true.
    // That case requires a non-null parent.
    View root = inflater.inflate(R.layout.view_idv_confirmation_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIdvConfirmationScreenBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null breaks out with id still naming that view. For instance,
    // a missing retake_button stops after five successful lookups, and the message reports
    // retake_button.
    missingId: {
      id = R.id.close_button;
      AppCompatButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      AppCompatImageButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.confirmation_image;
      ImageView confirmationImage = ViewBindings.findChildViewById(rootView, id);
      if (confirmationImage == null) {
        break missingId;
      }

      // This cast runs after the first three lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException here even when every child view exists.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.misnap_bottombar;
      LinearLayout misnapBottombar = ViewBindings.findChildViewById(rootView, id);
      if (misnapBottombar == null) {
        break missingId;
      }

      id = R.id.misnap_topbar;
      ConstraintLayout misnapTopbar = ViewBindings.findChildViewById(rootView, id);
      if (misnapTopbar == null) {
        break missingId;
      }

      id = R.id.retake_button;
      AppCompatImageButton retakeButton = ViewBindings.findChildViewById(rootView, id);
      if (retakeButton == null) {
        break missingId;
      }

      id = R.id.success_view;
      LinearLayout successView = ViewBindings.findChildViewById(rootView, id);
      if (successView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      AppCompatTextView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ViewIdvConfirmationScreenBinding((ConstraintLayout) rootView, closeButton,
          confirmButton, confirmationImage, container, misnapBottombar, misnapTopbar, retakeButton,
          successView, titleBar);
    }
    // Reached only through a break. The resource name of the failed id becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
