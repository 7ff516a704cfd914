/*
 * Binds the instant-pay success layout to typed view references. inflate builds the view tree from
 * R.layout.view_instant_pay_success and passes its root to bind. bind looks up six required
 * children by ID and hands them, with the root, to the constructor. Because each instance is built
 * through that path from a single tree, every field refers to a view inside the root that getRoot
 * returns.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.talrador.drive.android.app.R;

/**
 * Instances hold no state beyond the views captured at construction, so one binding belongs to
 * exactly one inflated tree.
 */
public final class ViewInstantPaySuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton backToMenuButton;

  @NonNull
  public final LottieAnimationView completedAnimationView;

  @NonNull
  public final AppCompatTextView dollarAmountTextview;

  @NonNull
  public final AppCompatTextView dollarSignTextview;

  @NonNull
  public final AppCompatTextView payoutExplanationTextview;

  @NonNull
  public final AppCompatTextView payoutSuccessfulTextview;

  /**
   * Stores the views exactly as passed and does no lookup or checking itself, so the non-null,
   * same-tree guarantees hold only for instances that come from bind.
   */
  public ViewInstantPaySuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton backToMenuButton, @NonNull LottieAnimationView completedAnimationView,
      @NonNull AppCompatTextView dollarAmountTextview, @NonNull AppCompatTextView dollarSignTextview,
      @NonNull AppCompatTextView payoutExplanationTextview,
      @NonNull AppCompatTextView payoutSuccessfulTextview) {
    this.rootView = rootView;
    this.backToMenuButton = backToMenuButton;
    this.completedAnimationView = completedAnimationView;
    this.dollarAmountTextview = dollarAmountTextview;
    this.dollarSignTextview = dollarSignTextview;
    this.payoutExplanationTextview = payoutExplanationTextview;
    this.payoutSuccessfulTextview = payoutSuccessfulTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInstantPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not apply layout_* attributes declared on the layout's
    // root element, and the view stays detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInstantPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // left to addView below; inflating with attach set to true would return the parent instead of
    // the layout's root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.view_instant_pay_success, parent, false);
    // A true flag with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInstantPaySuccessBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the resource ID
    // whose lookup failed.
    int id;
    missingId: {
      id = R.id.back_to_menu_button;
      // findChildViewById searches the root's descendants and returns null when no view has the
      // ID. Its result is cast to the declared type, so a view of another class at this ID throws
      // ClassCastException instead of breaking out.
      AppCompatButton backToMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (backToMenuButton == null) {
        break missingId;
      }

      id = R.id.completed_animation_view;
      LottieAnimationView completedAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (completedAnimationView == null) {
        break missingId;
      }

      id = R.id.dollar_amount_textview;
      AppCompatTextView dollarAmountTextview = ViewBindings.findChildViewById(rootView, id);
      if (dollarAmountTextview == null) {
        break missingId;
      }

      id = R.id.dollar_sign_textview;
      AppCompatTextView dollarSignTextview = ViewBindings.findChildViewById(rootView, id);
      if (dollarSignTextview == null) {
        break missingId;
      }

      id = R.id.payout_explanation_textview;
      AppCompatTextView payoutExplanationTextview = ViewBindings.findChildViewById(rootView, id);
      if (payoutExplanationTextview == null) {
        break missingId;
      }

      id = R.id.payout_successful_textview;
      AppCompatTextView payoutSuccessfulTextview = ViewBindings.findChildViewById(rootView, id);
      if (payoutSuccessfulTextview == null) {
        break missingId;
      }

      // Requires the root itself to be a ConstraintLayout, otherwise ClassCastException.
      return new ViewInstantPaySuccessBinding((ConstraintLayout) rootView, backToMenuButton,
          completedAnimationView, dollarAmountTextview, dollarSignTextview,
          payoutExplanationTextview, payoutSuccessfulTextview);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name, so the message names the first view that was missing, in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
