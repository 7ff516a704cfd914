/*
 * Binds the cardview_receipt_photo layout to typed fields for its add-receipt button, title,
 * container, helper text and plus/minus image. Either inflate overload creates the view tree and
 * passes its root to bind. bind looks up each child by ID, stops with a NullPointerException
 * naming the first one that is absent, and otherwise constructs the holder. The root
 * ConstraintLayout is stored twice, privately for getRoot and publicly as
 * cardviewReceiptPhotoLayout.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.app.R;

public final class CardviewReceiptPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton addReceiptButton;

  @NonNull
  public final ConstraintLayout cardviewReceiptPhotoLayout;

  @NonNull
  public final AppCompatTextView receiptPhotoCardTitle;

  @NonNull
  public final LinearLayout receiptPhotoContainer;

  @NonNull
  public final AppCompatTextView receiptPhotoHelperTextview;

  @NonNull
  public final AppCompatImageView receiptPlusMinusImageview;

  private CardviewReceiptPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton addReceiptButton,
      @NonNull ConstraintLayout cardviewReceiptPhotoLayout,
      @NonNull AppCompatTextView receiptPhotoCardTitle, @NonNull LinearLayout receiptPhotoContainer,
      @NonNull AppCompatTextView receiptPhotoHelperTextview,
      @NonNull AppCompatImageView receiptPlusMinusImageview) {
    this.rootView = rootView;
    this.addReceiptButton = addReceiptButton;
    this.cardviewReceiptPhotoLayout = cardviewReceiptPhotoLayout;
    this.receiptPhotoCardTitle = receiptPhotoCardTitle;
    this.receiptPhotoContainer = receiptPhotoContainer;
    this.receiptPhotoHelperTextview = receiptPhotoHelperTextview;
    this.receiptPlusMinusImageview = receiptPlusMinusImageview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewReceiptPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the returned root is detached and has no layout
    // params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewReceiptPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cardview_receipt_photo, parent, false);
    if (attachToParent) {
      // Attachment happens only here, after inflating with attachToRoot false, so bind receives
      // the layout root and not the parent; parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewReceiptPhotoBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // This lookup runs before the root is cast, so a missing add_receipt_button is reported even
      // when the root is not a ConstraintLayout.
      id = R.id.add_receipt_button;
      AppCompatButton addReceiptButton = ViewBindings.findChildViewById(rootView, id);
      if (addReceiptButton == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout throws ClassCastException here, after the
      // button lookup has succeeded.
      ConstraintLayout cardviewReceiptPhotoLayout = (ConstraintLayout) rootView;

      id = R.id.receipt_photo_card_title;
      AppCompatTextView receiptPhotoCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (receiptPhotoCardTitle == null) {
        break missingId;
      }

      id = R.id.receipt_photo_container;
      LinearLayout receiptPhotoContainer = ViewBindings.findChildViewById(rootView, id);
      if (receiptPhotoContainer == null) {
        break missingId;
      }

      id = R.id.receipt_photo_helper_textview;
      AppCompatTextView receiptPhotoHelperTextview = ViewBindings.findChildViewById(rootView, id);
      if (receiptPhotoHelperTextview == null) {
        break missingId;
      }

      id = R.id.receipt_plus_minus_imageview;
      AppCompatImageView receiptPlusMinusImageview = ViewBindings.findChildViewById(rootView, id);
      if (receiptPlusMinusImageview == null) {
        break missingId;
      }

      // The root is cast again for the private field, so rootView and cardviewReceiptPhotoLayout
      // refer to the same object.
      return new CardviewReceiptPhotoBinding((ConstraintLayout) rootView, addReceiptButton,
          cardviewReceiptPhotoLayout, receiptPhotoCardTitle, receiptPhotoContainer,
          receiptPhotoHelperTextview, receiptPlusMinusImageview);
    }
    // id still holds the value assigned just before the failed lookup, for example
    // R.id.receipt_photo_container when only that container is absent, and getResourceName expands
    // it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
