/*
 * Binds the view_instant_pay_setup layout, a ConstraintLayout root with one text view and two
 * image views. bind requires description, instant_pay_navigate_button and thunder_bolt_image by id
 * and throws naming the first one missing. The root itself becomes instantPaySetupContainerLayout,
 * which container also points to, so rootView and both container fields are one view.
 */
package com.talrador.drive.android.app.databinding;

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

import com.talrador.drive.android.app.R;

public final class ViewInstantPaySetupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatImageView instantPayNavigateButton;

  @NonNull
  public final ConstraintLayout instantPaySetupContainerLayout;

  /**
   * The same view as instantPaySetupContainerLayout, under the name the instant pay views read.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView thunderBoltImage;

  /**
   * Public, so a caller holding the views can build the binding directly; container is copied from
   * instantPaySetupContainerLayout rather than passed in, which keeps the two equal.
   */
  public ViewInstantPaySetupBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView description,
      @NonNull AppCompatImageView instantPayNavigateButton,
      @NonNull ConstraintLayout instantPaySetupContainerLayout,
      @NonNull AppCompatImageView thunderBoltImage) {
    this.rootView = rootView;
    this.description = description;
    this.instantPayNavigateButton = instantPayNavigateButton;
    this.instantPaySetupContainerLayout = instantPaySetupContainerLayout;
    this.container = instantPaySetupContainerLayout;
    this.thunderBoltImage = thunderBoltImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInstantPaySetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInstantPaySetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here, parent only supplies layout params; addView attaches the root afterwards
    // and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_instant_pay_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInstantPaySetupBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the exception after a break names the first view not
    // found.
    int id;
    missingId: {
      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.instant_pay_navigate_button;
      AppCompatImageView instantPayNavigateButton = ViewBindings.findChildViewById(rootView, id);
      if (instantPayNavigateButton == null) {
        break missingId;
      }

      // The root cast sits between lookups. A root of another class throws ClassCastException
      // after description and the navigate button are found but before thunder_bolt_image is
      // checked, so a layout lacking both a ConstraintLayout root and that image reports the cast,
      // not the missing id.
      ConstraintLayout instantPaySetupContainerLayout = (ConstraintLayout) rootView;

      id = R.id.thunder_bolt_image;
      AppCompatImageView thunderBoltImage = ViewBindings.findChildViewById(rootView, id);
      if (thunderBoltImage == null) {
        break missingId;
      }

      return new ViewInstantPaySetupBinding((ConstraintLayout) rootView, description,
          instantPayNavigateButton, instantPaySetupContainerLayout, thunderBoltImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
