/*
 * Binds the eight required children of the view_scanner_row layout to typed fields below a
 * ConstraintLayout root. Either inflate overload inflates the layout without attaching, optionally
 * adds it to a parent, and then passes the root to bind. bind looks up the ids one after another.
 * The first one that cannot be found stops the chain and is reported by resource name in a
 * NullPointerException, so a returned binding always has non-null references.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.app.R;

/**
 * Fields are final and assigned only by the private constructor, so a binding keeps the views it
 * found when bind ran.
 */
public final class ViewScannerRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatTextView orderNumberTextview;

  @NonNull
  public final AppCompatTextView recipientNameTextview;

  @NonNull
  public final HorizontalScrollView scanItemsContainer;

  @NonNull
  public final LinearLayoutCompat scanItemsLinearlayout;

  @NonNull
  public final AppCompatImageView scanOptionalCheckImageview;

  @NonNull
  public final AppCompatTextView scanOptionalHelperTextivew;

  @NonNull
  public final LinearLayout successHighlight;

  /**
   * Stores references only; bind has already checked each argument for null.
   */
  private ViewScannerRowBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull AppCompatTextView orderNumberTextview,
      @NonNull AppCompatTextView recipientNameTextview,
      @NonNull HorizontalScrollView scanItemsContainer,
      @NonNull LinearLayoutCompat scanItemsLinearlayout,
      @NonNull AppCompatImageView scanOptionalCheckImageview,
      @NonNull AppCompatTextView scanOptionalHelperTextivew,
      @NonNull LinearLayout successHighlight) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.orderNumberTextview = orderNumberTextview;
    this.recipientNameTextview = recipientNameTextview;
    this.scanItemsContainer = scanItemsContainer;
    this.scanItemsLinearlayout = scanItemsLinearlayout;
    this.scanOptionalCheckImageview = scanOptionalCheckImageview;
    this.scanOptionalHelperTextivew = scanOptionalHelperTextivew;
    this.successHighlight = successHighlight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's layout_ attributes produce no layout params, so whoever adds
   * getRoot() to a container must supply them.
   */
  @NonNull
  public static ViewScannerRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScannerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root rather than the parent, which bind depends
    // on; the parent, when given, still shapes the layout params.
    View root = inflater.inflate(R.layout.view_scanner_row, parent, false);
    // A null parent combined with attachToParent set to true makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScannerRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The ids are checked in this order: guideline, order_number_textview,
    // recipient_name_textview, scan_items_container, scan_items_linearlayout,
    // scan_optional_check_imageview, scan_optional_helper_textivew, success_highlight. For
    // example, if the first four resolve and scan_items_linearlayout does not, id holds
    // R.id.scan_items_linearlayout at the break, and the last three ids are never looked up.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.order_number_textview;
      AppCompatTextView orderNumberTextview = ViewBindings.findChildViewById(rootView, id);
      if (orderNumberTextview == null) {
        break missingId;
      }

      id = R.id.recipient_name_textview;
      AppCompatTextView recipientNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (recipientNameTextview == null) {
        break missingId;
      }

      id = R.id.scan_items_container;
      HorizontalScrollView scanItemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (scanItemsContainer == null) {
        break missingId;
      }

      id = R.id.scan_items_linearlayout;
      LinearLayoutCompat scanItemsLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (scanItemsLinearlayout == null) {
        break missingId;
      }

      id = R.id.scan_optional_check_imageview;
      AppCompatImageView scanOptionalCheckImageview = ViewBindings.findChildViewById(rootView, id);
      if (scanOptionalCheckImageview == null) {
        break missingId;
      }

      id = R.id.scan_optional_helper_textivew;
      AppCompatTextView scanOptionalHelperTextivew = ViewBindings.findChildViewById(rootView, id);
      if (scanOptionalHelperTextivew == null) {
        break missingId;
      }

      id = R.id.success_highlight;
      LinearLayout successHighlight = ViewBindings.findChildViewById(rootView, id);
      if (successHighlight == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ViewScannerRowBinding((ConstraintLayout) rootView, guideline, orderNumberTextview,
          recipientNameTextview, scanItemsContainer, scanItemsLinearlayout,
          scanOptionalCheckImageview, scanOptionalHelperTextivew, successHighlight);
    }
    // getResourceName yields the package:type/entry form, which makes the failing id readable in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
