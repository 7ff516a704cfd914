/*
 * Binds the bottomsheet_delivery_photo_issue layout. inflate builds the view tree and bind
 * resolves seven required children (close and retake buttons, an error icon, header, body and
 * reason text, and a DriverLockWarningView), then passes them to the private constructor. bind is
 * the only path to that constructor and returns only after every lookup succeeds, so each public
 * field of an instance is non-null. If a view is absent, bind throws a NullPointerException that
 * names the missing id.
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

import com.google.android.material.button.MaterialButton;
import com.talrador.drive.android.app.R;
import com.talrador.drive.android.app.views.DriverLockWarningView;

public final class BottomsheetDeliveryPhotoIssueBinding implements ViewBinding {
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
  public final DriverLockWarningView lockWarningView;

  @NonNull
  public final MaterialButton retakePhotoButton;

  @NonNull
  public final AppCompatTextView retakePhotoReason;

  /**
   * Instances come only from bind, and the arguments there must follow this parameter order.
   * headerBody, headerTextview and retakePhotoReason are all AppCompatTextView, so swapping them
   * would compile without error.
   */
  private BottomsheetDeliveryPhotoIssueBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton closeButton, @NonNull AppCompatImageView errorStateIcon,
      @NonNull AppCompatTextView headerBody, @NonNull AppCompatTextView headerTextview,
      @NonNull DriverLockWarningView lockWarningView, @NonNull MaterialButton retakePhotoButton,
      @NonNull AppCompatTextView retakePhotoReason) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.errorStateIcon = errorStateIcon;
    this.headerBody = headerBody;
    this.headerTextview = headerTextview;
    this.lockWarningView = lockWarningView;
    this.retakePhotoButton = retakePhotoButton;
    this.retakePhotoReason = retakePhotoReason;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetDeliveryPhotoIssueBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetDeliveryPhotoIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params for the root. attach stays false so the returned view
    // is the layout root itself, and the root is added to parent afterwards only when asked.
    View root = inflater.inflate(R.layout.bottomsheet_delivery_photo_issue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetDeliveryPhotoIssueBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookups run in this order, starting from close_button, so when several views are missing
    // only the first one is reported.
    missingId: {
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

      id = R.id.lock_warning_view;
      // The result is cast to DriverLockWarningView on assignment. A view of another class under
      // this id therefore throws ClassCastException instead of taking the missing-view path.
      DriverLockWarningView lockWarningView = ViewBindings.findChildViewById(rootView, id);
      if (lockWarningView == null) {
        break missingId;
      }

      id = R.id.retake_photo_button;
      MaterialButton retakePhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (retakePhotoButton == null) {
        break missingId;
      }

      id = R.id.retake_photo_reason;
      AppCompatTextView retakePhotoReason = ViewBindings.findChildViewById(rootView, id);
      if (retakePhotoReason == null) {
        break missingId;
      }

      return new BottomsheetDeliveryPhotoIssueBinding((ConstraintLayout) rootView, closeButton,
          errorStateIcon, headerBody, headerTextview, lockWarningView, retakePhotoButton,
          retakePhotoReason);
    }
    // Builds the exception message from the resource name of whichever id ended the search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
