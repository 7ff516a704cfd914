/*
 * Holds typed references to the views of the bottomsheet_printing_label layout. inflate builds
 * that layout and passes its root to bind. bind looks up eight views below the root by ID and
 * stops with an exception at the first one missing. Otherwise it gives all eight plus the root to
 * the private constructor, whose final fields are the only state.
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

public final class BottomsheetPrintingLabelBinding implements ViewBinding {
  /**
   * The object passed to bind, cast to LinearLayoutCompat and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final AppCompatImageView iconImage;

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

  @NonNull
  public final LinearLayoutCompat toPrintUnverified;

  /**
   * actionButton and iconImage come last, after toPrintUnverified, though their fields are
   * declared first. The order matters because iconImage and checkBox are both AppCompatImageView,
   * and the four LinearLayoutCompat parameters share a type too, so a shuffled call compiles and
   * binds the wrong views.
   */
  private BottomsheetPrintingLabelBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView checkBox, @NonNull LinearLayoutCompat collectLabelsLayout,
      @NonNull AppCompatButton gotItButton, @NonNull LinearLayoutCompat scanLabelLayout,
      @NonNull LinearLayoutCompat scanQrLayout,
      @NonNull LinearLayoutCompat toPrintUnverified,
      @NonNull AppCompatButton actionButton,
      @NonNull AppCompatImageView iconImage) {
    this.actionButton = actionButton;
    this.iconImage = iconImage;
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.collectLabelsLayout = collectLabelsLayout;
    this.gotItButton = gotItButton;
    this.scanLabelLayout = scanLabelLayout;
    this.scanQrLayout = scanQrLayout;
    this.toPrintUnverified = toPrintUnverified;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetPrintingLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving placement of getRoot to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetPrintingLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent never reaches the inflater; parent only shapes the root's layout params here.
    // The root is added by addView below, which throws NullPointerException if attachToParent is
    // true and parent is null.
    View root = inflater.inflate(R.layout.bottomsheet_printing_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetPrintingLabelBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each lookup first stores its ID in id, so a break leaves with the failing one. If
    // to_print_unverified is missing, action_button and icon_image are never searched, and the
    // error names to_print_unverified.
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

      id = R.id.to_print_unverified;
      LinearLayoutCompat toPrintUnverified = ViewBindings.findChildViewById(rootView, id);
      if (toPrintUnverified == null) {
        break missingId;
      }


      id = R.id.action_button;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.icon_image;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }
      // Runs only when all eight lookups succeeded; a root that is not a LinearLayoutCompat throws
      // ClassCastException at this cast.
      return new BottomsheetPrintingLabelBinding((LinearLayoutCompat) rootView, checkBox,
          collectLabelsLayout, gotItButton, scanLabelLayout, scanQrLayout, toPrintUnverified, actionButton, iconImage);
    }
    // Converts the numeric ID into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
