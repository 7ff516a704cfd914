/*
 * Holds typed references to the views of the bottomsheet_printing_labels_at_kiosk layout. inflate
 * builds that layout and hands its root to bind. bind finds five views below the root by ID,
 * throws at the first one missing, and otherwise passes them with the root to the private
 * constructor. The constructor's parameters follow the field order, and each field is set once.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.app.R;

public final class BottomsheetPrintingLabelsAtKioskBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts it from the plain View it receives.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView checkBox;

  @NonNull
  public final LinearLayoutCompat collectLabelsLayout;

  @NonNull
  public final AppCompatButton gotItButton;

  @NonNull
  public final LinearLayoutCompat scanLabelLayout;

  @NonNull
  public final LinearLayoutCompat scanQrLayout;

  private BottomsheetPrintingLabelsAtKioskBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView checkBox, @NonNull LinearLayoutCompat collectLabelsLayout,
      @NonNull AppCompatButton gotItButton, @NonNull LinearLayoutCompat scanLabelLayout,
      @NonNull LinearLayoutCompat scanQrLayout) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.collectLabelsLayout = collectLabelsLayout;
    this.gotItButton = gotItButton;
    this.scanLabelLayout = scanLabelLayout;
    this.scanQrLayout = scanQrLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetPrintingLabelsAtKioskBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetPrintingLabelsAtKioskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; addView below attaches instead, and requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.bottomsheet_printing_labels_at_kiosk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetPrintingLabelsAtKioskBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id tracks the lookup in progress, so a break carries the missing view's ID out of the block.
    // Because checkBox is searched first, a layout missing every view reports only checkBox.
    missingId: {
      id = R.id.checkBox;
      AppCompatImageView checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.collect_labels_layout;
      LinearLayoutCompat collectLabelsLayout = ViewBindings.findChildViewById(rootView, id);
      if (collectLabelsLayout == null) {
        break missingId;
      }

      id = R.id.got_it_button;
      AppCompatButton gotItButton = ViewBindings.findChildViewById(rootView, id);
      if (gotItButton == null) {
        break missingId;
      }

      id = R.id.scan_label_layout;
      LinearLayoutCompat scanLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (scanLabelLayout == null) {
        break missingId;
      }

      id = R.id.scan_qr_layout;
      LinearLayoutCompat scanQrLayout = ViewBindings.findChildViewById(rootView, id);
      if (scanQrLayout == null) {
        break missingId;
      }

      // All five views were found to get here; the cast throws ClassCastException if the root is
      // not a LinearLayoutCompat.
      return new BottomsheetPrintingLabelsAtKioskBinding((LinearLayoutCompat) rootView, checkBox,
          collectLabelsLayout, gotItButton, scanLabelLayout, scanQrLayout);
    }
    // The name comes back in package:type/entry form and is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
