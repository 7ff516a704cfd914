/*
 * Binds view_driver_action_button, a ConstraintLayout holding a background view, two text views
 * and an icon, either after inflate or from an existing root through bind. bind finds four
 * children by id in order and throws on the first one absent. The root itself is also exposed as
 * buttonBorder, so rootView and buttonBorder are one object.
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

public final class ViewDriverActionButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so callers get only View methods on it without casting.
   */
  @NonNull
  public final View backgroundColorView;

  /**
   * Not a child: bind sets it to the root, the same ConstraintLayout that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout buttonBorder;

  @NonNull
  public final AppCompatTextView buttonSubtitle;

  @NonNull
  public final AppCompatTextView buttonTitle;

  @NonNull
  public final AppCompatImageView driverActionIcon;

  private ViewDriverActionButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundColorView, @NonNull ConstraintLayout buttonBorder,
      @NonNull AppCompatTextView buttonSubtitle, @NonNull AppCompatTextView buttonTitle,
      @NonNull AppCompatImageView driverActionIcon) {
    this.rootView = rootView;
    this.backgroundColorView = backgroundColorView;
    this.buttonBorder = buttonBorder;
    this.buttonSubtitle = buttonSubtitle;
    this.buttonTitle = buttonTitle;
    this.driverActionIcon = driverActionIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDriverActionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDriverActionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the button root is returned; addView attaches it only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.view_driver_action_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDriverActionButtonBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    // The order of lookups sets which id an error names: background_color_view, then
    // button_subtitle, button_title and driver_action_icon.
    missingId: {
      id = R.id.background_color_view;
      View backgroundColorView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundColorView == null) {
        break missingId;
      }

      // Taken from the root with no lookup, so buttonBorder can never be the missing id; a root
      // that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout buttonBorder = (ConstraintLayout) rootView;

      id = R.id.button_subtitle;
      AppCompatTextView buttonSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubtitle == null) {
        break missingId;
      }

      id = R.id.button_title;
      AppCompatTextView buttonTitle = ViewBindings.findChildViewById(rootView, id);
      if (buttonTitle == null) {
        break missingId;
      }

      id = R.id.driver_action_icon;
      AppCompatImageView driverActionIcon = ViewBindings.findChildViewById(rootView, id);
      if (driverActionIcon == null) {
        break missingId;
      }

      return new ViewDriverActionButtonBinding((ConstraintLayout) rootView, backgroundColorView,
          buttonBorder, buttonSubtitle, buttonTitle, driverActionIcon);
    }
    // id is the last one assigned before the break, that is, the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
