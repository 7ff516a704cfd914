/*
 * Wraps the root of the secure handoff QR bottom sheet layout, a FrameLayout with no required
 * children, so bind does no id lookups.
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
 * <p> Binding object for the R.layout.bottomsheet_secure_handoff_qr file, written in the form of the generated ones.
 * Used to access View elements on the inflated layout. </p>
 */
public final class BottomsheetSecureHandoffQrBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private BottomsheetSecureHandoffQrBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetSecureHandoffQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetSecureHandoffQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root for bind; root is added to
    // parent only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.bottomsheet_secure_handoff_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetSecureHandoffQrBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and be stored, since casting null never
    // fails.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new BottomsheetSecureHandoffQrBinding((FrameLayout) rootView);
  }
}
