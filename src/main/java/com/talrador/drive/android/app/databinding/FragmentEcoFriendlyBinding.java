/*
 * Gives typed access to the views of the fragment_eco_friendly layout, including a
 * DriverLockWarningView from the app's own views package. The inflate overloads inflate the layout
 * and pass the root to bind. bind looks up every required child by id in a fixed order and
 * constructs the binding only after all are found. Otherwise the first id that yields null is
 * named in the exception.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.talrador.drive.android.app.R;
import com.talrador.drive.android.app.views.DriverLockWarningView;

public final class FragmentEcoFriendlyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView certificationBody;

  @NonNull
  public final TextView certificationTitle;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final AppCompatImageView equippedIcon;

  /**
   * The custom view is found by id like the framework ones. The element at lock_warning_view must
   * be a DriverLockWarningView or a subclass, or bind's typed assignment throws
   * ClassCastException.
   */
  @NonNull
  public final DriverLockWarningView lockWarningView;

  @NonNull
  public final AppCompatButton textButton;

  /**
   * Parameters are matched by position with the call in bind. certificationBody and
   * certificationTitle are both TextView, so swapping them would compile but bind each field to
   * the other's view.
   */
  private FragmentEcoFriendlyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView certificationBody, @NonNull TextView certificationTitle,
      @NonNull MaterialButton confirmButton, @NonNull AppCompatImageView equippedIcon,
      @NonNull DriverLockWarningView lockWarningView, @NonNull AppCompatButton textButton) {
    this.rootView = rootView;
    this.certificationBody = certificationBody;
    this.certificationTitle = certificationTitle;
    this.confirmButton = confirmButton;
    this.equippedIcon = equippedIcon;
    this.lockWarningView = lockWarningView;
    this.textButton = textButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEcoFriendlyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEcoFriendlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachment happens below, so the returned view
    // is the inflated root, not the parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_eco_friendly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEcoFriendlyBinding bind(@NonNull View rootView) {
    // Looks up each required child in order and reports the first one that is missing.
    int id;
    // The lookup order fixes which id is reported when several are missing. With both
    // confirm_button and text_button absent, the break happens at confirm_button, and that id
    // reaches the message.
    missingId: {
      id = R.id.certification_body;
      TextView certificationBody = ViewBindings.findChildViewById(rootView, id);
      if (certificationBody == null) {
        break missingId;
      }

      id = R.id.certification_title;
      TextView certificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (certificationTitle == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.equipped_icon;
      AppCompatImageView equippedIcon = ViewBindings.findChildViewById(rootView, id);
      if (equippedIcon == null) {
        break missingId;
      }

      id = R.id.lock_warning_view;
      DriverLockWarningView lockWarningView = ViewBindings.findChildViewById(rootView, id);
      if (lockWarningView == null) {
        break missingId;
      }

      id = R.id.text_button;
      AppCompatButton textButton = ViewBindings.findChildViewById(rootView, id);
      if (textButton == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException for any other root type, even after
      // every child was found.
      return new FragmentEcoFriendlyBinding((ConstraintLayout) rootView, certificationBody,
          certificationTitle, confirmButton, equippedIcon, lockWarningView, textButton);
    }
    // Only a break reaches here. getResourceName gives the package:type/entry name of the id that
    // failed, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
