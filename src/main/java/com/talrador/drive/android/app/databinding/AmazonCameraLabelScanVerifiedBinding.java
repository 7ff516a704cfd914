/*
 * Binds a card layout whose CardView root carries one required text child, toastTitle. inflate
 * reads the layout resource, optionally attaches it, and calls bind. bind casts the root, searches
 * beneath it for R.id.toast_title, and builds the holder only when that view is found. Otherwise
 * it throws with the resource name of the missing ID.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.app.R;

public final class AmazonCameraLabelScanVerifiedBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView; bind reuses the cast root instead of looking up a child.
   */
  @NonNull
  public final CardView labelScanVerified;

  @NonNull
  public final AppCompatTextView toastTitle;

  private AmazonCameraLabelScanVerifiedBinding(@NonNull CardView rootView,
      @NonNull CardView labelScanVerified, @NonNull AppCompatTextView toastTitle) {
    this.rootView = rootView;
    this.labelScanVerified = labelScanVerified;
    this.toastTitle = toastTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AmazonCameraLabelScanVerifiedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AmazonCameraLabelScanVerifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.amazon_camera_label_scan_verified, parent, false);
    // Attached only on request, so a null parent is allowed only with attachToParent false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmazonCameraLabelScanVerifiedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting first means a non-CardView root fails with ClassCastException before any lookup.
      CardView labelScanVerified = (CardView) rootView;

      id = R.id.toast_title;
      // The generic result is cast on assignment, so a view with this ID but another type raises
      // ClassCastException rather than counting as missing.
      AppCompatTextView toastTitle = ViewBindings.findChildViewById(rootView, id);
      if (toastTitle == null) {
        break missingId;
      }

      return new AmazonCameraLabelScanVerifiedBinding((CardView) rootView, labelScanVerified,
          toastTitle);
    }
    // Reached only after the break, with id equal to R.id.toast_title, so the message ends in
    // id/toast_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
