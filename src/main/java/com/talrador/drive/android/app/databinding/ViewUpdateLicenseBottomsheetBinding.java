/*
 * Wraps the view_update_license_bottomsheet layout, a ConstraintLayout root with two buttons, an
 * image view and four text views, and exposes each child as a typed final field. Both inflate
 * overloads end in bind, which alone calls the private constructor and does so only after finding
 * all seven children, so no field is ever null. A missing child instead ends in a
 * NullPointerException that names the first id not found.
 */
package com.talrador.drive.android.app.databinding;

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

import com.talrador.drive.android.app.R;

public final class ViewUpdateLicenseBottomsheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton closeButton;

  @NonNull
  public final AppCompatImageView errorStateIcon;

  @NonNull
  public final AppCompatTextView headerBody;

  @NonNull
  public final AppCompatTextView headerTextview;

  @NonNull
  public final AppCompatTextView updateLicenseBodyMain;

  @NonNull
  public final AppCompatTextView updateLicenseBodySecondary;

  @NonNull
  public final AppCompatButton updateLicenseButton;

  /**
   * Private; the root and seven views arrive in the order bind finds them, so a new view needs its
   * field, parameter, assignment and lookup added together.
   */
  private ViewUpdateLicenseBottomsheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton closeButton, @NonNull AppCompatImageView errorStateIcon,
      @NonNull AppCompatTextView headerBody, @NonNull AppCompatTextView headerTextview,
      @NonNull AppCompatTextView updateLicenseBodyMain,
      @NonNull AppCompatTextView updateLicenseBodySecondary,
      @NonNull AppCompatButton updateLicenseButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.errorStateIcon = errorStateIcon;
    this.headerBody = headerBody;
    this.headerTextview = headerTextview;
    this.updateLicenseBodyMain = updateLicenseBodyMain;
    this.updateLicenseBodySecondary = updateLicenseBodySecondary;
    this.updateLicenseButton = updateLicenseButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUpdateLicenseBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUpdateLicenseBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is attached by the separate addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_update_license_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUpdateLicenseBottomsheetBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block on the first missing view, whose id is then reported.
    int id;
    missingId: {
      // close_button is checked first, so a root missing every child reports close_button.
      id = R.id.close_button;
      AppCompatButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.error_state_icon;
      AppCompatImageView errorStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorStateIcon == null) {
        break missingId;
      }

      id = R.id.header_body;
      AppCompatTextView headerBody = ViewBindings.findChildViewById(rootView, id);
      if (headerBody == null) {
        break missingId;
      }

      id = R.id.header_textview;
      AppCompatTextView headerTextview = ViewBindings.findChildViewById(rootView, id);
      if (headerTextview == null) {
        break missingId;
      }

      id = R.id.update_license_body_main;
      AppCompatTextView updateLicenseBodyMain = ViewBindings.findChildViewById(rootView, id);
      if (updateLicenseBodyMain == null) {
        break missingId;
      }

      id = R.id.update_license_body_secondary;
      AppCompatTextView updateLicenseBodySecondary = ViewBindings.findChildViewById(rootView, id);
      if (updateLicenseBodySecondary == null) {
        break missingId;
      }

      id = R.id.update_license_button;
      // Any subclass of AppCompatButton in the layout satisfies this typed lookup; an unrelated
      // class fails with ClassCastException rather than being reported as missing.
      AppCompatButton updateLicenseButton = ViewBindings.findChildViewById(rootView, id);
      if (updateLicenseButton == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout; another root type
      // fails here after every child was found.
      return new ViewUpdateLicenseBottomsheetBinding((ConstraintLayout) rootView, closeButton,
          errorStateIcon, headerBody, headerTextview, updateLicenseBodyMain,
          updateLicenseBodySecondary, updateLicenseButton);
    }
    // Reached only through a break; e.g. if only update_license_button is absent, the first six
    // lookups succeed and the message names update_license_button in "package:id/name" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
