/*
 * Wraps the view_block_summary layout: a ConstraintLayout root holding five text views, an image
 * view and a LinearLayout, all exposed as final public fields. inflate turns the layout resource
 * into a tree, and bind resolves each child by ID under the root in declaration order, stopping at
 * the first absent one. The binding keeps no other state. Callers fill the views through the
 * fields and add getRoot to their own hierarchy unless inflate already attached it.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.app.R;

public final class ViewBlockSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView blockDuration;

  @NonNull
  public final AppCompatTextView dollarAmountTextview;

  @NonNull
  public final AppCompatTextView mileagePay;

  @NonNull
  public final AppCompatImageView senderAvatarImageview;

  @NonNull
  public final LinearLayout senderLinearlayout;

  @NonNull
  public final AppCompatTextView senderNameTextview;

  @NonNull
  public final AppCompatTextView timeBlockTextview;

  private ViewBlockSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView blockDuration, @NonNull AppCompatTextView dollarAmountTextview,
      @NonNull AppCompatTextView mileagePay, @NonNull AppCompatImageView senderAvatarImageview,
      @NonNull LinearLayout senderLinearlayout, @NonNull AppCompatTextView senderNameTextview,
      @NonNull AppCompatTextView timeBlockTextview) {
    this.rootView = rootView;
    this.blockDuration = blockDuration;
    this.dollarAmountTextview = dollarAmountTextview;
    this.mileagePay = mileagePay;
    this.senderAvatarImageview = senderAvatarImageview;
    this.senderLinearlayout = senderLinearlayout;
    this.senderNameTextview = senderNameTextview;
    this.timeBlockTextview = timeBlockTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBlockSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent applies no container layout params and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBlockSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in the inflater call, so the view is attached at most once, by
    // addView below. That call needs a non-null parent.
    View root = inflater.inflate(R.layout.view_block_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBlockSummaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the order the fields are declared, and the first null ends the block with
      // id naming that view.
      id = R.id.block_duration;
      AppCompatTextView blockDuration = ViewBindings.findChildViewById(rootView, id);
      if (blockDuration == null) {
        break missingId;
      }

      id = R.id.dollar_amount_textview;
      AppCompatTextView dollarAmountTextview = ViewBindings.findChildViewById(rootView, id);
      if (dollarAmountTextview == null) {
        break missingId;
      }

      id = R.id.mileage_pay;
      AppCompatTextView mileagePay = ViewBindings.findChildViewById(rootView, id);
      if (mileagePay == null) {
        break missingId;
      }

      // Each lookup is typed by its target. If the view with this ID has another class, the
      // assignment throws ClassCastException before the null check is reached.
      id = R.id.sender_avatar_imageview;
      AppCompatImageView senderAvatarImageview = ViewBindings.findChildViewById(rootView, id);
      if (senderAvatarImageview == null) {
        break missingId;
      }

      id = R.id.sender_linearlayout;
      LinearLayout senderLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (senderLinearlayout == null) {
        break missingId;
      }

      id = R.id.sender_name_textview;
      AppCompatTextView senderNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (senderNameTextview == null) {
        break missingId;
      }

      id = R.id.time_block_textview;
      AppCompatTextView timeBlockTextview = ViewBindings.findChildViewById(rootView, id);
      if (timeBlockTextview == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with another root type fails here after
      // all seven lookups pass.
      return new ViewBlockSummaryBinding((ConstraintLayout) rootView, blockDuration,
          dollarAmountTextview, mileagePay, senderAvatarImageview, senderLinearlayout,
          senderNameTextview, timeBlockTextview);
    }
    // For example, a layout lacking only mileage_pay leaves id set to R.id.mileage_pay, and that
    // resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
