/*
 * Wraps one inflated fragment_verify_delivery hierarchy and exposes twenty of its views as public
 * final fields, one of which is the root itself. Either inflate overload creates the hierarchy and
 * hands its root to bind. bind finds each child by resource ID, casts the root to ConstraintLayout
 * and passes everything to the private constructor. bind can also be called directly on a
 * hierarchy inflated elsewhere. If any required child is absent, bind throws instead of returning
 * a partly filled object, so every field is non-null once construction succeeds.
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
import com.talrador.drive.android.app.views.LabelInformationView;

public final class FragmentVerifyDeliveryBinding implements ViewBinding {
  /**
   * Returned by getRoot and the same object as cardviewReceiptPhotoLayout, since bind passes the
   * cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView captionOne;

  @NonNull
  public final AppCompatTextView captionTwo;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final LabelInformationView infoView;

  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final AppCompatButton secondaryButton;

  /**
   * Typed as plain View, so bind accepts any view class under text_one, and callers must cast to
   * use subclass methods.
   */
  @NonNull
  public final View textOne;

  @NonNull
  public final AppCompatTextView textThree;

  @NonNull
  public final AppCompatTextView textTwo;

  @NonNull
  public final AppCompatButton cancelButton;

  /**
   * Not a child lookup: bind assigns the root view itself here, so this field and getRoot() return
   * the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout cardviewReceiptPhotoLayout;

  @NonNull
  public final AppCompatImageView deliveryPhotoImageview;

  /**
   * Declared as MaterialButton, unlike the AppCompatButton fields, so the view under got_it_button
   * must be that class or bind fails with ClassCastException.
   */
  @NonNull
  public final MaterialButton gotItButton;

  @NonNull
  public final AppCompatTextView itemTitleTextview;

  @NonNull
  public final AppCompatTextView itemsTextview;

  @NonNull
  public final AppCompatTextView orderTextview;

  @NonNull
  public final AppCompatTextView orderTitleTextview;

  @NonNull
  public final View separator;

  @NonNull
  public final AppCompatTextView verifyDeliveryHelperTextview;

  @NonNull
  public final AppCompatTextView verifyDeliveryTitle;

  /**
   * Only bind calls this, and the references are stored unchecked because bind has already
   * rejected nulls. Parameter order differs from field order, so a new view must be added to the
   * signature, the assignments and the call in bind together.
   */
  private FragmentVerifyDeliveryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton cancelButton, @NonNull ConstraintLayout cardviewReceiptPhotoLayout,
      @NonNull AppCompatImageView deliveryPhotoImageview, @NonNull MaterialButton gotItButton,
      @NonNull AppCompatTextView itemTitleTextview, @NonNull AppCompatTextView itemsTextview,
      @NonNull AppCompatTextView orderTextview, @NonNull AppCompatTextView orderTitleTextview,
      @NonNull View separator, @NonNull AppCompatTextView verifyDeliveryHelperTextview,
      @NonNull AppCompatTextView verifyDeliveryTitle,
      @NonNull AppCompatTextView captionOne,
      @NonNull AppCompatTextView captionTwo,
      @NonNull AppCompatImageView image,
      @NonNull LabelInformationView infoView,
      @NonNull AppCompatButton primaryButton,
      @NonNull AppCompatButton secondaryButton,
      @NonNull View textOne,
      @NonNull AppCompatTextView textThree,
      @NonNull AppCompatTextView textTwo) {
    this.captionOne = captionOne;
    this.captionTwo = captionTwo;
    this.image = image;
    this.infoView = infoView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.textOne = textOne;
    this.textThree = textThree;
    this.textTwo = textTwo;
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.cardviewReceiptPhotoLayout = cardviewReceiptPhotoLayout;
    this.deliveryPhotoImageview = deliveryPhotoImageview;
    this.gotItButton = gotItButton;
    this.itemTitleTextview = itemTitleTextview;
    this.itemsTextview = itemsTextview;
    this.orderTextview = orderTextview;
    this.orderTitleTextview = orderTitleTextview;
    this.separator = separator;
    this.verifyDeliveryHelperTextview = verifyDeliveryHelperTextview;
    this.verifyDeliveryTitle = verifyDeliveryTitle;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater creates no LayoutParams from the root element's layout_
   * attributes.
   */
  @NonNull
  public static FragmentVerifyDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is dereferenced only when attachToParent is true, so null is accepted only together
   * with false.
   */
  @NonNull
  public static FragmentVerifyDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches with addView below, because inflating with attachment
    // returns the parent rather than the new root, and bind needs the new root. A non-null parent
    // still supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.fragment_verify_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after addView, so a missing child still throws with the root already attached
    // to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyDeliveryBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by its ID.
    int id;
    // break leaves the labelled block, skipping the return and reaching the throw, with id still
    // holding the ID that was not found. Lookups run in the order shown, so if both
    // delivery_photo_imageview and got_it_button are absent, the message names
    // delivery_photo_imageview.
    missingId: {
      // findChildViewById returns null when no view with this ID is found under the root. Its
      // result is cast to the variable's type, so a view present under the ID but of another class
      // throws ClassCastException, not the missing-view error.
      id = R.id.cancel_button;
      AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // The root is cast here, after only cancel_button was found, so a root that is not a
      // ConstraintLayout throws ClassCastException before the remaining lookups run.
      ConstraintLayout cardviewReceiptPhotoLayout = (ConstraintLayout) rootView;

      id = R.id.delivery_photo_imageview;
      AppCompatImageView deliveryPhotoImageview = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPhotoImageview == null) {
        break missingId;
      }

      id = R.id.got_it_button;
      MaterialButton gotItButton = ViewBindings.findChildViewById(rootView, id);
      if (gotItButton == null) {
        break missingId;
      }

      id = R.id.item_title_textview;
      AppCompatTextView itemTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleTextview == null) {
        break missingId;
      }

      id = R.id.items_textview;
      AppCompatTextView itemsTextview = ViewBindings.findChildViewById(rootView, id);
      if (itemsTextview == null) {
        break missingId;
      }

      id = R.id.order_textview;
      AppCompatTextView orderTextview = ViewBindings.findChildViewById(rootView, id);
      if (orderTextview == null) {
        break missingId;
      }

      id = R.id.order_title_textview;
      AppCompatTextView orderTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (orderTitleTextview == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.verify_delivery_helper_textview;
      AppCompatTextView verifyDeliveryHelperTextview = ViewBindings.findChildViewById(rootView, id);
      if (verifyDeliveryHelperTextview == null) {
        break missingId;
      }

      id = R.id.verify_delivery_title;
      AppCompatTextView verifyDeliveryTitle = ViewBindings.findChildViewById(rootView, id);
      if (verifyDeliveryTitle == null) {
        break missingId;
      }


      // The remaining nine lookups follow the same rule, and all nineteen must succeed before the
      // constructor is reached.
      id = R.id.caption_one;
      AppCompatTextView captionOne = ViewBindings.findChildViewById(rootView, id);
      if (captionOne == null) {
        break missingId;
      }

      id = R.id.caption_two;
      AppCompatTextView captionTwo = ViewBindings.findChildViewById(rootView, id);
      if (captionTwo == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.info_view;
      LabelInformationView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.primary_button;
      AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      AppCompatButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // Assigned to a View variable, so any view class under text_one passes.
      id = R.id.text_one;
      View textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.text_three;
      AppCompatTextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.text_two;
      AppCompatTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }
      // Reached only when every lookup returned non-null. The root cast here is the same object
      // already stored as cardviewReceiptPhotoLayout.
      return new FragmentVerifyDeliveryBinding((ConstraintLayout) rootView, cancelButton,
          cardviewReceiptPhotoLayout, deliveryPhotoImageview, gotItButton, itemTitleTextview,
          itemsTextview, orderTextview, orderTitleTextview, separator, verifyDeliveryHelperTextview,
          verifyDeliveryTitle, captionOne, captionTwo, image, infoView, primaryButton, secondaryButton, textOne, textThree, textTwo);
    }
    // Turns the numeric ID into its full resource name in package:type/entry form. For example, a
    // missing got_it_button yields a name ending in id/got_it_button.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
