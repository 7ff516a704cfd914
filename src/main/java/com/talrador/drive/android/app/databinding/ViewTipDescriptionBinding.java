/*
 * Wraps the view_tip_description layout, whose LinearLayout root holds fourteen text views, three
 * LinearLayout containers, one ConstraintLayout container and a plain divider view, and exposes
 * all nineteen as typed final fields. Both inflate overloads produce the root and pass it to bind,
 * which is the only caller of the private constructor. bind resolves the children in a fixed order
 * and returns a binding only when every one is present, so callers can use any field without a
 * null check. If a child is missing, the first one in that order is named in a
 * NullPointerException.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.app.R;

public final class ViewTipDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView basePayAmount;

  @NonNull
  public final AppCompatTextView basePayText;

  @NonNull
  public final AppCompatTextView customerTipAmount;

  /**
   * The containers are required just like the text views inside them, so a layout that drops a
   * whole section, container and children together, makes bind throw.
   */
  @NonNull
  public final LinearLayout customerTipContainer;

  @NonNull
  public final AppCompatTextView customerTipDescription;

  @NonNull
  public final AppCompatTextView customerTipText;

  @NonNull
  public final AppCompatTextView customerTipTitle;

  /**
   * Typed as plain View, so whatever view class the layout uses for the divider is accepted with
   * no narrower cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView guaranteedTipAmount;

  @NonNull
  public final AppCompatTextView guaranteedTipText;

  @NonNull
  public final LinearLayout minimumTipContainer;

  @NonNull
  public final ConstraintLayout payoutBreakdownContainer;

  @NonNull
  public final AppCompatTextView talradorTipDescription;

  @NonNull
  public final AppCompatTextView senderTipAmount;

  @NonNull
  public final LinearLayout senderTipContainer;

  @NonNull
  public final AppCompatTextView senderTipDescription;

  @NonNull
  public final AppCompatTextView senderTipText;

  @NonNull
  public final AppCompatTextView totalPayoutAmount;

  @NonNull
  public final AppCompatTextView totalPayoutText;

  /**
   * Private; the root and nineteen views arrive in the same order bind looks them up, so adding a
   * view means keeping the field, parameter, assignment and lookup in step.
   */
  private ViewTipDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView basePayAmount, @NonNull AppCompatTextView basePayText,
      @NonNull AppCompatTextView customerTipAmount,
      @NonNull LinearLayout customerTipContainer,
      @NonNull AppCompatTextView customerTipDescription,
      @NonNull AppCompatTextView customerTipText, @NonNull AppCompatTextView customerTipTitle,
      @NonNull View divider, @NonNull AppCompatTextView guaranteedTipAmount,
      @NonNull AppCompatTextView guaranteedTipText,
      @NonNull LinearLayout minimumTipContainer,
      @NonNull ConstraintLayout payoutBreakdownContainer,
      @NonNull AppCompatTextView talradorTipDescription, @NonNull AppCompatTextView senderTipAmount,
      @NonNull LinearLayout senderTipContainer,
      @NonNull AppCompatTextView senderTipDescription, @NonNull AppCompatTextView senderTipText,
      @NonNull AppCompatTextView totalPayoutAmount, @NonNull AppCompatTextView totalPayoutText) {
    this.rootView = rootView;
    this.basePayAmount = basePayAmount;
    this.basePayText = basePayText;
    this.customerTipAmount = customerTipAmount;
    this.customerTipContainer = customerTipContainer;
    this.customerTipDescription = customerTipDescription;
    this.customerTipText = customerTipText;
    this.customerTipTitle = customerTipTitle;
    this.divider = divider;
    this.guaranteedTipAmount = guaranteedTipAmount;
    this.guaranteedTipText = guaranteedTipText;
    this.minimumTipContainer = minimumTipContainer;
    this.payoutBreakdownContainer = payoutBreakdownContainer;
    this.talradorTipDescription = talradorTipDescription;
    this.senderTipAmount = senderTipAmount;
    this.senderTipContainer = senderTipContainer;
    this.senderTipDescription = senderTipDescription;
    this.senderTipText = senderTipText;
    this.totalPayoutAmount = totalPayoutAmount;
    this.totalPayoutText = totalPayoutText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root, which contains all nineteen bound views.
    return rootView;
  }

  @NonNull
  public static ViewTipDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and remains
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTipDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params during inflation; attaching happens separately
    // below. With attachToParent true the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.view_tip_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTipDescriptionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block on the first missing view, whose id is then reported.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing only the earliest is
      // reported; a layout lacking both customer_tip_container and divider reports
      // customer_tip_container.
      id = R.id.base_pay_amount;
      // The result is assigned to the declared type, so a view with this id but an incompatible
      // class fails with ClassCastException here instead of taking the missing-id path.
      AppCompatTextView basePayAmount = ViewBindings.findChildViewById(rootView, id);
      if (basePayAmount == null) {
        break missingId;
      }

      id = R.id.base_pay_text;
      AppCompatTextView basePayText = ViewBindings.findChildViewById(rootView, id);
      if (basePayText == null) {
        break missingId;
      }

      id = R.id.customer_tip_amount;
      AppCompatTextView customerTipAmount = ViewBindings.findChildViewById(rootView, id);
      if (customerTipAmount == null) {
        break missingId;
      }

      id = R.id.customer_tip_container;
      LinearLayout customerTipContainer = ViewBindings.findChildViewById(rootView, id);
      if (customerTipContainer == null) {
        break missingId;
      }

      id = R.id.customer_tip_description;
      AppCompatTextView customerTipDescription = ViewBindings.findChildViewById(rootView, id);
      if (customerTipDescription == null) {
        break missingId;
      }

      id = R.id.customer_tip_text;
      AppCompatTextView customerTipText = ViewBindings.findChildViewById(rootView, id);
      if (customerTipText == null) {
        break missingId;
      }

      id = R.id.customer_tip_title;
      AppCompatTextView customerTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (customerTipTitle == null) {
        break missingId;
      }

      id = R.id.divider;
      // Because the declared type is View, this lookup can only fail by the id being absent, not
      // by the view's class.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.guaranteed_tip_amount;
      AppCompatTextView guaranteedTipAmount = ViewBindings.findChildViewById(rootView, id);
      if (guaranteedTipAmount == null) {
        break missingId;
      }

      id = R.id.guaranteed_tip_text;
      AppCompatTextView guaranteedTipText = ViewBindings.findChildViewById(rootView, id);
      if (guaranteedTipText == null) {
        break missingId;
      }

      id = R.id.minimum_tip_container;
      LinearLayout minimumTipContainer = ViewBindings.findChildViewById(rootView, id);
      if (minimumTipContainer == null) {
        break missingId;
      }

      id = R.id.payout_breakdown_container;
      // This nested container is a ConstraintLayout while the root is cast to LinearLayout at the
      // end; the two type requirements are independent.
      ConstraintLayout payoutBreakdownContainer = ViewBindings.findChildViewById(rootView, id);
      if (payoutBreakdownContainer == null) {
        break missingId;
      }

      id = R.id.talrador_tip_description;
      AppCompatTextView talradorTipDescription = ViewBindings.findChildViewById(rootView, id);
      if (talradorTipDescription == null) {
        break missingId;
      }

      id = R.id.sender_tip_amount;
      AppCompatTextView senderTipAmount = ViewBindings.findChildViewById(rootView, id);
      if (senderTipAmount == null) {
        break missingId;
      }

      id = R.id.sender_tip_container;
      LinearLayout senderTipContainer = ViewBindings.findChildViewById(rootView, id);
      if (senderTipContainer == null) {
        break missingId;
      }

      id = R.id.sender_tip_description;
      AppCompatTextView senderTipDescription = ViewBindings.findChildViewById(rootView, id);
      if (senderTipDescription == null) {
        break missingId;
      }

      id = R.id.sender_tip_text;
      AppCompatTextView senderTipText = ViewBindings.findChildViewById(rootView, id);
      if (senderTipText == null) {
        break missingId;
      }

      id = R.id.total_payout_amount;
      AppCompatTextView totalPayoutAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalPayoutAmount == null) {
        break missingId;
      }

      id = R.id.total_payout_text;
      AppCompatTextView totalPayoutText = ViewBindings.findChildViewById(rootView, id);
      if (totalPayoutText == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed; the cast then requires the root passed to
      // bind to be a LinearLayout, otherwise ClassCastException is thrown.
      return new ViewTipDescriptionBinding((LinearLayout) rootView, basePayAmount, basePayText,
          customerTipAmount, customerTipContainer, customerTipDescription, customerTipText,
          customerTipTitle, divider, guaranteedTipAmount, guaranteedTipText, minimumTipContainer,
          payoutBreakdownContainer, talradorTipDescription, senderTipAmount, senderTipContainer,
          senderTipDescription, senderTipText, totalPayoutAmount, totalPayoutText);
    }
    // Example: if customer_tip_container is absent, the first three lookups succeed, the fourth
    // breaks out, id equals R.id.customer_tip_container, and the message ends with its
    // "package:id/customer_tip_container" name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
