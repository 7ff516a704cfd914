/*
 * Holds typed references to the views of the bottomsheet_barcode_scan_help layout, which has a
 * LinearLayoutCompat root. Both inflate methods end in bind, which looks up each required child by
 * id and passes them all to a private constructor, so a binding exists only when every listed view
 * was found. Callers can also call bind directly on a view they inflated themselves. The binding
 * keeps no state beyond final references set once at construction, and getRoot hands back the root
 * view.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.talrador.drive.android.app.R;

/**
 * <p> Automatically generated binding object for the R.layout.bottomsheet_barcode_scan_help file.
 * Will be used to access View elements on the inflated layout. </p>
 */
public final class BottomsheetBarcodeScanHelpBinding implements ViewBinding {
  /**
   * The inflated top view, exposed only through getRoot; bind casts it to LinearLayoutCompat, so a
   * layout whose root has another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final LinearLayout rightPanel;

  @NonNull
  public final AppCompatTextView rightTitle;

  @NonNull
  public final AppCompatTextView barcodeTextview;

  @NonNull
  public final AppCompatButton closeButton;

  @NonNull
  public final RelativeLayout itemMissingContainer;

  @NonNull
  public final AppCompatTextView itemMissingMessage;

  @NonNull
  public final AppCompatTextView itemMissingTitle;

  @NonNull
  public final RelativeLayout noBarcodeContainer;

  @NonNull
  public final AppCompatImageView noBarcodeImageview;

  @NonNull
  public final AppCompatTextView noBarcodeMessage;

  @NonNull
  public final AppCompatTextView noBarcodeTitle;

  @NonNull
  public final MaterialButton noBarcodeVisibleButton;

  @NonNull
  public final AppCompatImageView notScanningImageview;

  @NonNull
  public final AppCompatTextView notScanningMessage;

  @NonNull
  public final AppCompatTextView notScanningTitle;

  /**
   * Uses no parent and no attaching, so root layout attributes that need a parent are not turned
   * into layout parameters, and the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static BottomsheetBarcodeScanHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * The parent is given to the inflater only so the root's layout parameters suit that container;
   * the inflater never attaches. When attachToParent is true the view is added afterwards with
   * addView, so parent must then be non-null or a NullPointerException is thrown.
   */
  @NonNull
  public static BottomsheetBarcodeScanHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.bottomsheet_barcode_scan_help, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Each step stores the id in id before searching, so a null result breaks out of the labelled
   * block with id naming the missing view. If close_button and action_button were both absent,
   * close_button is looked up first, so only close_button is reported. The code after the block
   * runs only on failure.
   */
  @NonNull
  public static BottomsheetBarcodeScanHelpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.barcode_textview;
      AppCompatTextView barcodeTextview = ViewBindings.findChildViewById(rootView, id);
      if (barcodeTextview == null) {
        break missingId;
      }

      id = R.id.close_button;
      AppCompatButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.item_missing_container;
      RelativeLayout itemMissingContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemMissingContainer == null) {
        break missingId;
      }

      id = R.id.item_missing_message;
      AppCompatTextView itemMissingMessage = ViewBindings.findChildViewById(rootView, id);
      if (itemMissingMessage == null) {
        break missingId;
      }

      id = R.id.item_missing_title;
      AppCompatTextView itemMissingTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemMissingTitle == null) {
        break missingId;
      }

      id = R.id.no_barcode_container;
      RelativeLayout noBarcodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (noBarcodeContainer == null) {
        break missingId;
      }

      id = R.id.no_barcode_imageview;
      AppCompatImageView noBarcodeImageview = ViewBindings.findChildViewById(rootView, id);
      if (noBarcodeImageview == null) {
        break missingId;
      }

      id = R.id.no_barcode_message;
      AppCompatTextView noBarcodeMessage = ViewBindings.findChildViewById(rootView, id);
      if (noBarcodeMessage == null) {
        break missingId;
      }

      id = R.id.no_barcode_title;
      AppCompatTextView noBarcodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (noBarcodeTitle == null) {
        break missingId;
      }

      id = R.id.no_barcode_visible_button;
      MaterialButton noBarcodeVisibleButton = ViewBindings.findChildViewById(rootView, id);
      if (noBarcodeVisibleButton == null) {
        break missingId;
      }

      id = R.id.not_scanning_imageview;
      AppCompatImageView notScanningImageview = ViewBindings.findChildViewById(rootView, id);
      if (notScanningImageview == null) {
        break missingId;
      }

      id = R.id.not_scanning_message;
      AppCompatTextView notScanningMessage = ViewBindings.findChildViewById(rootView, id);
      if (notScanningMessage == null) {
        break missingId;
      }

      id = R.id.not_scanning_title;
      AppCompatTextView notScanningTitle = ViewBindings.findChildViewById(rootView, id);
      if (notScanningTitle == null) {
        break missingId;
      }


      // These four lookups come last, so a missing id among them is reported only when every
      // earlier view was present.
      id = R.id.action_button;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.left_panel;
      LinearLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = R.id.right_panel;
      LinearLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      id = R.id.right_title;
      AppCompatTextView rightTitle = ViewBindings.findChildViewById(rootView, id);
      if (rightTitle == null) {
        break missingId;
      }
      // Arguments are positional, and eight of them are AppCompatTextView, so swapping two here or
      // in the constructor still compiles but binds the wrong view.
      return new BottomsheetBarcodeScanHelpBinding((LinearLayoutCompat) rootView, barcodeTextview,
          closeButton, itemMissingContainer, itemMissingMessage, itemMissingTitle,
          noBarcodeContainer, noBarcodeImageview, noBarcodeMessage, noBarcodeTitle,
          noBarcodeVisibleButton, notScanningImageview, notScanningMessage, notScanningTitle, actionButton, leftPanel, rightPanel, rightTitle);
    }
    // Turns the numeric id into its resource name for the message and throws rather than returning
    // null, so callers never receive a partly bound sheet.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Private, so instances come only from bind, which has already rejected null views; the
   * assignment order does not matter because each final field is set once.
   */
  private BottomsheetBarcodeScanHelpBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView barcodeTextview, @NonNull AppCompatButton closeButton,
      @NonNull RelativeLayout itemMissingContainer,
      @NonNull AppCompatTextView itemMissingMessage, @NonNull AppCompatTextView itemMissingTitle,
      @NonNull RelativeLayout noBarcodeContainer, @NonNull AppCompatImageView noBarcodeImageview,
      @NonNull AppCompatTextView noBarcodeMessage, @NonNull AppCompatTextView noBarcodeTitle,
      @NonNull MaterialButton noBarcodeVisibleButton,
      @NonNull AppCompatImageView notScanningImageview,
      @NonNull AppCompatTextView notScanningMessage, @NonNull AppCompatTextView notScanningTitle,
      @NonNull AppCompatButton actionButton,
      @NonNull LinearLayout leftPanel,
      @NonNull LinearLayout rightPanel,
      @NonNull AppCompatTextView rightTitle) {
    this.actionButton = actionButton;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.rightTitle = rightTitle;
    this.rootView = rootView;
    this.barcodeTextview = barcodeTextview;
    this.closeButton = closeButton;
    this.itemMissingContainer = itemMissingContainer;
    this.itemMissingMessage = itemMissingMessage;
    this.itemMissingTitle = itemMissingTitle;
    this.noBarcodeContainer = noBarcodeContainer;
    this.noBarcodeImageview = noBarcodeImageview;
    this.noBarcodeMessage = noBarcodeMessage;
    this.noBarcodeTitle = noBarcodeTitle;
    this.noBarcodeVisibleButton = noBarcodeVisibleButton;
    this.notScanningImageview = notScanningImageview;
    this.notScanningMessage = notScanningMessage;
    this.notScanningTitle = notScanningTitle;
  }
}
