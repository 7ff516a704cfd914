/*
 * Binds the view_instant_pay_pre_payout layout, a ConstraintLayout root holding text views, Lottie
 * animations, a SlideToActView, a nested ConstraintLayout, two Guidelines and two plain Views.
 * bind looks up all twenty children by id in a fixed order and throws naming the first one absent;
 * inflate creates the layout and passes its root to bind. A second, public constructor serves
 * callers that already hold thirteen of the children: it finds the other seven under the root
 * itself and forwards everything to the private constructor. Both paths therefore fill the same
 * twenty-one fields.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.talrador.drive.android.app.R;
import com.talrador.drive.android.app.views.SlideToActView;

public final class ViewInstantPayPrePayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView availableNowTextview;

  @NonNull
  public final LottieAnimationView buttonPulse;

  @NonNull
  public final SlideToActView confirmInstantPay;

  @NonNull
  public final ConstraintLayout confirmationContainer;

  @NonNull
  public final AppCompatTextView dollarAmountTextview;

  @NonNull
  public final AppCompatTextView dollarSignTextview;

  @NonNull
  public final AppCompatTextView expensesAmount;

  @NonNull
  public final AppCompatTextView expensesTextview;

  @NonNull
  public final AppCompatTextView feeAppliedTextview;

  @NonNull
  public final AppCompatTextView gigPayAmount;

  @NonNull
  public final AppCompatTextView gigPayTextview;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final AppCompatTextView payoutDestinationTextview;

  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @NonNull
  public final LottieAnimationView shimmerSlider;

  @NonNull
  public final AppCompatTextView tipsAmount;

  @NonNull
  public final AppCompatTextView tipsTextview;

  /**
   * Takes all twenty children in the order bind finds them, which is alphabetical by id. Many
   * arguments share the AppCompatTextView type, so swapping two of them would still compile but
   * bind the wrong views.
   */
  private ViewInstantPayPrePayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView availableNowTextview, @NonNull LottieAnimationView buttonPulse,
      @NonNull SlideToActView confirmInstantPay,
      @NonNull ConstraintLayout confirmationContainer,
      @NonNull AppCompatTextView dollarAmountTextview,
      @NonNull AppCompatTextView dollarSignTextview, @NonNull AppCompatTextView expensesAmount,
      @NonNull AppCompatTextView expensesTextview, @NonNull AppCompatTextView feeAppliedTextview,
      @NonNull AppCompatTextView gigPayAmount, @NonNull AppCompatTextView gigPayTextview,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2,
      @NonNull LottieAnimationView loadingAnimation,
      @NonNull AppCompatTextView payoutDestinationTextview, @NonNull View separator1,
      @NonNull View separator2, @NonNull LottieAnimationView shimmerSlider,
      @NonNull AppCompatTextView tipsAmount, @NonNull AppCompatTextView tipsTextview) {
    this.rootView = rootView;
    this.availableNowTextview = availableNowTextview;
    this.buttonPulse = buttonPulse;
    this.confirmInstantPay = confirmInstantPay;
    this.confirmationContainer = confirmationContainer;
    this.dollarAmountTextview = dollarAmountTextview;
    this.dollarSignTextview = dollarSignTextview;
    this.expensesAmount = expensesAmount;
    this.expensesTextview = expensesTextview;
    this.feeAppliedTextview = feeAppliedTextview;
    this.gigPayAmount = gigPayAmount;
    this.gigPayTextview = gigPayTextview;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.loadingAnimation = loadingAnimation;
    this.payoutDestinationTextview = payoutDestinationTextview;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.shimmerSlider = shimmerSlider;
    this.tipsAmount = tipsAmount;
    this.tipsTextview = tipsTextview;
  }

  /**
   * For views that look their children up themselves and then build the binding: the arguments
   * are the views that caller holds, in its order. The views it only checks for are found here
   * under the root.
   */
  public ViewInstantPayPrePayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView buttonPulse, @NonNull SlideToActView confirmInstantPay,
      @NonNull ConstraintLayout confirmationContainer,
      @NonNull AppCompatTextView dollarAmountTextview, @NonNull AppCompatTextView expensesAmount,
      @NonNull AppCompatTextView feeAppliedTextview, @NonNull AppCompatTextView gigPayAmount,
      @NonNull LottieAnimationView loadingAnimation,
      @NonNull AppCompatTextView payoutDestinationTextview, @NonNull View separator1,
      @NonNull View separator2, @NonNull LottieAnimationView shimmerSlider,
      @NonNull AppCompatTextView tipsAmount) {
    // These findViewById calls run on rootView before the private constructor is entered, and
    // nothing here tests their results for null. The root must therefore already contain
    // available_now_textview, dollar_sign_textview, expenses_textview, gig_pay_textview,
    // guideline1, guideline2 and tips_textview. Each lookup sits in its field's slot among the
    // caller's arguments. The explicit type argument casts the result to AppCompatTextView or
    // Guideline, so a view of another class under one of these ids throws ClassCastException.
    this(rootView, rootView.<AppCompatTextView>findViewById(R.id.available_now_textview),
        buttonPulse, confirmInstantPay, confirmationContainer, dollarAmountTextview,
        rootView.<AppCompatTextView>findViewById(R.id.dollar_sign_textview), expensesAmount,
        rootView.<AppCompatTextView>findViewById(R.id.expenses_textview), feeAppliedTextview,
        gigPayAmount, rootView.<AppCompatTextView>findViewById(R.id.gig_pay_textview),
        rootView.<Guideline>findViewById(R.id.guideline1),
        rootView.<Guideline>findViewById(R.id.guideline2), loadingAnimation,
        payoutDestinationTextview, separator1, separator2, shimmerSlider, tipsAmount,
        rootView.<AppCompatTextView>findViewById(R.id.tips_textview));
  }

  /**
   * Returns the ConstraintLayout given at construction, which for bind is the same object that was
   * passed in.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInstantPayPrePayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so nothing is attached and the root's layout params are not
    // resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInstantPayPrePayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here, parent only supplies layout params; addView attaches the root afterwards
    // and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_instant_pay_pre_payout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInstantPayPrePayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, and after a break it is the id reported. For example, a
    // layout lacking only shimmer_slider passes the first seventeen lookups, breaks at the
    // eighteenth with id set to R.id.shimmer_slider, and the exception names that resource.
    int id;
    missingId: {
      id = R.id.available_now_textview;
      // The generic result is cast at this typed assignment, so a child with the right id but
      // another class throws ClassCastException rather than counting as missing.
      AppCompatTextView availableNowTextview = ViewBindings.findChildViewById(rootView, id);
      if (availableNowTextview == null) {
        break missingId;
      }

      id = R.id.button_pulse;
      LottieAnimationView buttonPulse = ViewBindings.findChildViewById(rootView, id);
      if (buttonPulse == null) {
        break missingId;
      }

      id = R.id.confirm_instant_pay;
      SlideToActView confirmInstantPay = ViewBindings.findChildViewById(rootView, id);
      if (confirmInstantPay == null) {
        break missingId;
      }

      id = R.id.confirmation_container;
      // Looked up by id like any other child rather than taken from the root, so it must be a
      // ConstraintLayout under the root carrying the confirmation_container id.
      ConstraintLayout confirmationContainer = ViewBindings.findChildViewById(rootView, id);
      if (confirmationContainer == null) {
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

      id = R.id.expenses_amount;
      AppCompatTextView expensesAmount = ViewBindings.findChildViewById(rootView, id);
      if (expensesAmount == null) {
        break missingId;
      }

      id = R.id.expenses_textview;
      AppCompatTextView expensesTextview = ViewBindings.findChildViewById(rootView, id);
      if (expensesTextview == null) {
        break missingId;
      }

      id = R.id.fee_applied_textview;
      AppCompatTextView feeAppliedTextview = ViewBindings.findChildViewById(rootView, id);
      if (feeAppliedTextview == null) {
        break missingId;
      }

      id = R.id.gig_pay_amount;
      AppCompatTextView gigPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (gigPayAmount == null) {
        break missingId;
      }

      id = R.id.gig_pay_textview;
      AppCompatTextView gigPayTextview = ViewBindings.findChildViewById(rootView, id);
      if (gigPayTextview == null) {
        break missingId;
      }

      id = R.id.guideline1;
      // Guideline children are required too: a layout without guideline1 or guideline2 fails bind
      // just as a missing text view would.
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.loading_animation;
      LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = R.id.payout_destination_textview;
      AppCompatTextView payoutDestinationTextview = ViewBindings.findChildViewById(rootView, id);
      if (payoutDestinationTextview == null) {
        break missingId;
      }

      id = R.id.separator1;
      // separator1 and separator2 are typed as plain View, so a view of any class carrying these
      // ids is accepted.
      View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.separator2;
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.shimmer_slider;
      LottieAnimationView shimmerSlider = ViewBindings.findChildViewById(rootView, id);
      if (shimmerSlider == null) {
        break missingId;
      }

      id = R.id.tips_amount;
      AppCompatTextView tipsAmount = ViewBindings.findChildViewById(rootView, id);
      if (tipsAmount == null) {
        break missingId;
      }

      id = R.id.tips_textview;
      AppCompatTextView tipsTextview = ViewBindings.findChildViewById(rootView, id);
      if (tipsTextview == null) {
        break missingId;
      }

      // Reached only once all twenty lookups succeed. The root is cast to ConstraintLayout only at
      // this point, so a root of another class throws ClassCastException after every child has
      // been found.
      return new ViewInstantPayPrePayoutBinding((ConstraintLayout) rootView, availableNowTextview,
          buttonPulse, confirmInstantPay, confirmationContainer, dollarAmountTextview,
          dollarSignTextview, expensesAmount, expensesTextview, feeAppliedTextview, gigPayAmount,
          gigPayTextview, guideline1, guideline2, loadingAnimation, payoutDestinationTextview,
          separator1, separator2, shimmerSlider, tipsAmount, tipsTextview);
    }
    // Resolves the integer held in id to its resource name for the message, because the number
    // alone would not show which of the twenty views is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
