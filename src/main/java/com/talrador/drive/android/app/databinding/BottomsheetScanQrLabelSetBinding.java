/*
 * Holds typed references to the views of the bottomsheet_scan_qr_label_set layout. inflate builds
 * that layout and passes its root to bind. bind searches below the root for nine views by ID in a
 * fixed order, throws at the first one not found, and otherwise gives all nine plus the root to
 * the private constructor. The constructor's parameters follow the field order, and its final
 * fields are the only state.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.app.R;

public final class BottomsheetScanQrLabelSetBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayoutCompat; getRoot returns it.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton close;

  @NonNull
  public final AppCompatButton continueButton;

  @NonNull
  public final AppCompatTextView labelSetQuantity;

  @NonNull
  public final AppCompatTextView labelSetTitle;

  @NonNull
  public final AppCompatTextView notVerified;

  @NonNull
  public final AppCompatTextView pleaseScanQr;

  @NonNull
  public final AppCompatImageView qrCode;

  @NonNull
  public final LinearLayoutCompat qrCodeLayout;

  @NonNull
  public final LinearLayoutCompat secureHandoffPrompts;

  /**
   * Nine views are passed by position. Four AppCompatTextView parameters and two AppCompatButton
   * ones sit side by side, so a reordered call in bind would still compile but could, for example,
   * store the title view in labelSetQuantity.
   */
  private BottomsheetScanQrLabelSetBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton close, @NonNull AppCompatButton continueButton,
      @NonNull AppCompatTextView labelSetQuantity, @NonNull AppCompatTextView labelSetTitle,
      @NonNull AppCompatTextView notVerified, @NonNull AppCompatTextView pleaseScanQr,
      @NonNull AppCompatImageView qrCode, @NonNull LinearLayoutCompat qrCodeLayout,
      @NonNull LinearLayoutCompat secureHandoffPrompts) {
    this.rootView = rootView;
    this.close = close;
    this.continueButton = continueButton;
    this.labelSetQuantity = labelSetQuantity;
    this.labelSetTitle = labelSetTitle;
    this.notVerified = notVerified;
    this.pleaseScanQr = pleaseScanQr;
    this.qrCode = qrCode;
    this.qrCodeLayout = qrCodeLayout;
    this.secureHandoffPrompts = secureHandoffPrompts;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetScanQrLabelSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetScanQrLabelSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; parent only shapes layout params. Attaching is left to
    // addView below, which throws NullPointerException if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.bottomsheet_scan_qr_label_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetScanQrLabelSetBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is set before each search, so a break exits with the ID whose lookup returned null.
    // Lookups run from close to secure_handoff_prompts. If qr_code is missing, qr_code_layout and
    // secure_handoff_prompts are never searched, and qr_code is reported.
    missingId: {
      id = R.id.close;
      AppCompatButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.continue_button;
      AppCompatButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.label_set_quantity;
      AppCompatTextView labelSetQuantity = ViewBindings.findChildViewById(rootView, id);
      if (labelSetQuantity == null) {
        break missingId;
      }

      id = R.id.label_set_title;
      AppCompatTextView labelSetTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelSetTitle == null) {
        break missingId;
      }

      id = R.id.not_verified;
      AppCompatTextView notVerified = ViewBindings.findChildViewById(rootView, id);
      if (notVerified == null) {
        break missingId;
      }

      id = R.id.please_scan_qr;
      AppCompatTextView pleaseScanQr = ViewBindings.findChildViewById(rootView, id);
      if (pleaseScanQr == null) {
        break missingId;
      }

      id = R.id.qr_code;
      AppCompatImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.qr_code_layout;
      LinearLayoutCompat qrCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeLayout == null) {
        break missingId;
      }

      id = R.id.secure_handoff_prompts;
      LinearLayoutCompat secureHandoffPrompts = ViewBindings.findChildViewById(rootView, id);
      if (secureHandoffPrompts == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast throws ClassCastException when the
      // root is not a LinearLayoutCompat.
      return new BottomsheetScanQrLabelSetBinding((LinearLayoutCompat) rootView, close,
          continueButton, labelSetQuantity, labelSetTitle, notVerified, pleaseScanQr, qrCode,
          qrCodeLayout, secureHandoffPrompts);
    }
    // getResourceName gives the package:type/entry form, such as a name ending in id/qr_code, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
