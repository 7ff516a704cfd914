/*
 * Inflates or wraps the bottomsheet_colorado layout, a LinearLayout root with sixteen required
 * child views, mostly AppCompatTextViews plus a divider View, a LinearLayout group and a close
 * button. inflate creates the tree and passes it to bind, which finds each child by id in
 * declaration order. The first child missing ends the search and is named in a
 * NullPointerException. A binding returned by bind has no null fields.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.app.R;

/**
 * <p> Binding object for the R.layout.bottomsheet_colorado file, written in the form of the generated ones.
 * Used to access View elements on the inflated layout. </p>
 */
public final class BottomsheetColoradoBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the root to that class; exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tripHeader;

  @NonNull
  public final AppCompatTextView deliverLabel;

  @NonNull
  public final AppCompatTextView miles;

  @NonNull
  public final AppCompatTextView duration;

  @NonNull
  public final AppCompatTextView stopsNumber;

  @NonNull
  public final AppCompatTextView bottomsheetDollar;

  @NonNull
  public final AppCompatTextView stackedPay;

  @NonNull
  public final AppCompatTextView moneySaved;

  @NonNull
  public final AppCompatTextView detailPayLabel;

  @NonNull
  public final AppCompatTextView detailPay;

  /**
   * A plain View, so any view class with the tips_divider id is accepted.
   */
  @NonNull
  public final View tipsDivider;

  /**
   * tips_group must be a LinearLayout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout tipsGroup;

  @NonNull
  public final AppCompatTextView totalTips;

  @NonNull
  public final AppCompatTextView basePay;

  @NonNull
  public final AppCompatTextView totalPay;

  @NonNull
  public final AppCompatButton closeButton;

  /**
   * Private; bind is the only caller and passes the root plus sixteen views already found.
   */
  private BottomsheetColoradoBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tripHeader, @NonNull AppCompatTextView deliverLabel, @NonNull AppCompatTextView miles, @NonNull AppCompatTextView duration, @NonNull AppCompatTextView stopsNumber, @NonNull AppCompatTextView bottomsheetDollar, @NonNull AppCompatTextView stackedPay, @NonNull AppCompatTextView moneySaved, @NonNull AppCompatTextView detailPayLabel, @NonNull AppCompatTextView detailPay, @NonNull View tipsDivider, @NonNull LinearLayout tipsGroup, @NonNull AppCompatTextView totalTips, @NonNull AppCompatTextView basePay, @NonNull AppCompatTextView totalPay, @NonNull AppCompatButton closeButton) {
    this.rootView = rootView;
    this.tripHeader = tripHeader;
    this.deliverLabel = deliverLabel;
    this.miles = miles;
    this.duration = duration;
    this.stopsNumber = stopsNumber;
    this.bottomsheetDollar = bottomsheetDollar;
    this.stackedPay = stackedPay;
    this.moneySaved = moneySaved;
    this.detailPayLabel = detailPayLabel;
    this.detailPay = detailPay;
    this.tipsDivider = tipsDivider;
    this.tipsGroup = tipsGroup;
    this.totalTips = totalTips;
    this.basePay = basePay;
    this.totalPay = totalPay;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetColoradoBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching; the caller adds the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetColoradoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params, and addView below
    // needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.bottomsheet_colorado, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetColoradoBinding bind(@NonNull View rootView) {
    // The id of the first view not found names the view in the exception.
    int id;
    // Each step sets id before searching, so a break leaves id on the missing view. For example,
    // if trip_header through stacked_pay are found but money_saved is not, id is R.id.money_saved
    // and the eight lookups from detail_pay_label to close_button are skipped.
    missingId: {
      id = R.id.trip_header;
      AppCompatTextView tripHeader = ViewBindings.findChildViewById(rootView, id);
      if (tripHeader == null) {
        break missingId;
      }

      id = R.id.deliver_label;
      AppCompatTextView deliverLabel = ViewBindings.findChildViewById(rootView, id);
      if (deliverLabel == null) {
        break missingId;
      }

      id = R.id.miles;
      AppCompatTextView miles = ViewBindings.findChildViewById(rootView, id);
      if (miles == null) {
        break missingId;
      }

      id = R.id.duration;
      AppCompatTextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.stops_number;
      AppCompatTextView stopsNumber = ViewBindings.findChildViewById(rootView, id);
      if (stopsNumber == null) {
        break missingId;
      }

      id = R.id.bottomsheet_dollar;
      AppCompatTextView bottomsheetDollar = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetDollar == null) {
        break missingId;
      }

      id = R.id.stacked_pay;
      AppCompatTextView stackedPay = ViewBindings.findChildViewById(rootView, id);
      if (stackedPay == null) {
        break missingId;
      }

      id = R.id.money_saved;
      AppCompatTextView moneySaved = ViewBindings.findChildViewById(rootView, id);
      if (moneySaved == null) {
        break missingId;
      }

      id = R.id.detail_pay_label;
      AppCompatTextView detailPayLabel = ViewBindings.findChildViewById(rootView, id);
      if (detailPayLabel == null) {
        break missingId;
      }

      id = R.id.detail_pay;
      AppCompatTextView detailPay = ViewBindings.findChildViewById(rootView, id);
      if (detailPay == null) {
        break missingId;
      }

      // Any view type is accepted for this id because the target variable is a plain View.
      id = R.id.tips_divider;
      View tipsDivider = ViewBindings.findChildViewById(rootView, id);
      if (tipsDivider == null) {
        break missingId;
      }

      id = R.id.tips_group;
      LinearLayout tipsGroup = ViewBindings.findChildViewById(rootView, id);
      if (tipsGroup == null) {
        break missingId;
      }

      id = R.id.total_tips;
      AppCompatTextView totalTips = ViewBindings.findChildViewById(rootView, id);
      if (totalTips == null) {
        break missingId;
      }

      id = R.id.base_pay;
      AppCompatTextView basePay = ViewBindings.findChildViewById(rootView, id);
      if (basePay == null) {
        break missingId;
      }

      id = R.id.total_pay;
      AppCompatTextView totalPay = ViewBindings.findChildViewById(rootView, id);
      if (totalPay == null) {
        break missingId;
      }

      id = R.id.close_button;
      AppCompatButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new BottomsheetColoradoBinding((LinearLayout) rootView, tripHeader, deliverLabel, miles, duration, stopsNumber, bottomsheetDollar, stackedPay, moneySaved, detailPayLabel, detailPay, tipsDivider, tipsGroup, totalTips, basePay, totalPay, closeButton);
    }
    // id names the child that broke out of the block; getResourceName gives its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
