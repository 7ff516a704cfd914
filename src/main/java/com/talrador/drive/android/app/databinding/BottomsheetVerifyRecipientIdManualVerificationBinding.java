/*
 * Wraps the root of the recipient ID manual verification bottom sheet layout, a FrameLayout; this
 * binding requires no child views, so getRoot is its only access point.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrador.drive.android.app.R;

/**
 * <p> Binding object for the R.layout.bottomsheet_verify_recipient_id_manual_verification file, written in the form of the generated ones.
 * Used to access View elements on the inflated layout. </p>
 */
public final class BottomsheetVerifyRecipientIdManualVerificationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private BottomsheetVerifyRecipientIdManualVerificationBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetVerifyRecipientIdManualVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetVerifyRecipientIdManualVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout root; it joins parent below only when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.bottomsheet_verify_recipient_id_manual_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetVerifyRecipientIdManualVerificationBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the root is not a FrameLayout.
    return new BottomsheetVerifyRecipientIdManualVerificationBinding((FrameLayout) rootView);
  }
}
