/*
 * Binds the profile earnings section to typed fields. The section covers the earnings and
 * processing amounts, cash-out controls and descriptions, the gig-history button, a loading-error
 * container with a retry control, and an InstantPaySetupView. inflate creates the tree from
 * R.layout.view_profile_gig_history and passes the root to bind. bind resolves sixteen required
 * descendants one after another and aborts at the first missing ID. Only a complete set reaches
 * the private constructor, so every field of an instance is non-null and belongs to the tree under
 * getRoot.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.talrador.drive.android.app.R;
import com.talrador.drive.android.app.views.InstantPaySetupView;

/**
 * One instance per inflated tree. The fields are final, so replacing views requires binding a new
 * root.
 */
public final class ViewProfileGigHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomSeparator;

  /**
   * Declared as MaterialButton, so the view at cash_out_button must be that class or a subclass,
   * or bind throws ClassCastException.
   */
  @NonNull
  public final MaterialButton cashOutButton;

  @NonNull
  public final LinearLayoutCompat cashOutButtonContainer;

  @NonNull
  public final AppCompatTextView cashOutDescription;

  @NonNull
  public final AppCompatTextView cashOutFrequency;

  @NonNull
  public final LinearLayout cashOutHighLowContainer;

  @NonNull
  public final AppCompatTextView cashOutHighLowDescription;

  @NonNull
  public final AppCompatTextView dollarSignTextview;

  @NonNull
  public final AppCompatTextView earningTextview;

  @NonNull
  public final AppCompatButton gigHistoryButton;

  /**
   * A project view class, found by ID like the platform widgets. bind checks only that it exists
   * and has this type, and does nothing to set it up.
   */
  @NonNull
  public final InstantPaySetupView instantPaySetupContainer;

  /**
   * Grouped with tryAgainButton in the layout by name only; bind resolves each independently from
   * the root, not from this container.
   */
  @NonNull
  public final RelativeLayout loadingErrorContainer;

  @NonNull
  public final AppCompatTextView processingAmountTextview;

  @NonNull
  public final AppCompatTextView processingTextview;

  @NonNull
  public final View separator;

  @NonNull
  public final AppCompatTextView tryAgainButton;

  /**
   * Private, so bind is the only path to an instance, and it calls this only after all sixteen
   * lookups have returned non-null views.
   */
  private ViewProfileGigHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomSeparator, @NonNull MaterialButton cashOutButton,
      @NonNull LinearLayoutCompat cashOutButtonContainer,
      @NonNull AppCompatTextView cashOutDescription,
      @NonNull AppCompatTextView cashOutFrequency,
      @NonNull LinearLayout cashOutHighLowContainer,
      @NonNull AppCompatTextView cashOutHighLowDescription,
      @NonNull AppCompatTextView dollarSignTextview, @NonNull AppCompatTextView earningTextview,
      @NonNull AppCompatButton gigHistoryButton,
      @NonNull InstantPaySetupView instantPaySetupContainer,
      @NonNull RelativeLayout loadingErrorContainer,
      @NonNull AppCompatTextView processingAmountTextview,
      @NonNull AppCompatTextView processingTextview, @NonNull View separator,
      @NonNull AppCompatTextView tryAgainButton) {
    this.rootView = rootView;
    this.bottomSeparator = bottomSeparator;
    this.cashOutButton = cashOutButton;
    this.cashOutButtonContainer = cashOutButtonContainer;
    this.cashOutDescription = cashOutDescription;
    this.cashOutFrequency = cashOutFrequency;
    this.cashOutHighLowContainer = cashOutHighLowContainer;
    this.cashOutHighLowDescription = cashOutHighLowDescription;
    this.dollarSignTextview = dollarSignTextview;
    this.earningTextview = earningTextview;
    this.gigHistoryButton = gigHistoryButton;
    this.instantPaySetupContainer = instantPaySetupContainer;
    this.loadingErrorContainer = loadingErrorContainer;
    this.processingAmountTextview = processingAmountTextview;
    this.processingTextview = processingTextview;
    this.separator = separator;
    this.tryAgainButton = tryAgainButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileGigHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so layout_* attributes on the XML root are ignored and the caller
    // must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileGigHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Attaching is done separately because an
    // attaching inflate returns the parent, which bind would then search and cast instead of the
    // layout's root.
    View root = inflater.inflate(R.layout.view_profile_gig_history, parent, false);
    // A true flag with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileGigHistoryBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so the ID of the failed lookup survives the break.
    int id;
    missingId: {
      // findChildViewById searches all descendants of the root and returns null when the ID is
      // absent. The result is cast to the declared type, so a view of the wrong class throws
      // ClassCastException rather than breaking out.
      id = R.id.bottom_separator;
      View bottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeparator == null) {
        break missingId;
      }

      id = R.id.cash_out_button;
      MaterialButton cashOutButton = ViewBindings.findChildViewById(rootView, id);
      if (cashOutButton == null) {
        break missingId;
      }

      id = R.id.cash_out_button_container;
      LinearLayoutCompat cashOutButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (cashOutButtonContainer == null) {
        break missingId;
      }

      id = R.id.cash_out_description;
      AppCompatTextView cashOutDescription = ViewBindings.findChildViewById(rootView, id);
      if (cashOutDescription == null) {
        break missingId;
      }

      id = R.id.cash_out_frequency;
      AppCompatTextView cashOutFrequency = ViewBindings.findChildViewById(rootView, id);
      if (cashOutFrequency == null) {
        break missingId;
      }

      id = R.id.cash_out_high_low_container;
      LinearLayout cashOutHighLowContainer = ViewBindings.findChildViewById(rootView, id);
      if (cashOutHighLowContainer == null) {
        break missingId;
      }

      id = R.id.cash_out_high_low_description;
      AppCompatTextView cashOutHighLowDescription = ViewBindings.findChildViewById(rootView, id);
      if (cashOutHighLowDescription == null) {
        break missingId;
      }

      id = R.id.dollar_sign_textview;
      // Resource IDs are app-wide, so this is the same ID used by the instant-pay success layout.
      // The search covers only this root's tree, so no view from another layout is picked up.
      AppCompatTextView dollarSignTextview = ViewBindings.findChildViewById(rootView, id);
      if (dollarSignTextview == null) {
        break missingId;
      }

      id = R.id.earning_textview;
      AppCompatTextView earningTextview = ViewBindings.findChildViewById(rootView, id);
      if (earningTextview == null) {
        break missingId;
      }

      id = R.id.gig_history_button;
      AppCompatButton gigHistoryButton = ViewBindings.findChildViewById(rootView, id);
      if (gigHistoryButton == null) {
        break missingId;
      }

      id = R.id.instant_pay_setup_container;
      InstantPaySetupView instantPaySetupContainer = ViewBindings.findChildViewById(rootView, id);
      if (instantPaySetupContainer == null) {
        break missingId;
      }

      id = R.id.loading_error_container;
      RelativeLayout loadingErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingErrorContainer == null) {
        break missingId;
      }

      id = R.id.processing_amount_textview;
      AppCompatTextView processingAmountTextview = ViewBindings.findChildViewById(rootView, id);
      if (processingAmountTextview == null) {
        break missingId;
      }

      id = R.id.processing_textview;
      AppCompatTextView processingTextview = ViewBindings.findChildViewById(rootView, id);
      if (processingTextview == null) {
        break missingId;
      }

      id = R.id.separator;
      // As with every View-typed lookup, any view class matches, so only absence of the ID can
      // stop binding here.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.try_again_button;
      AppCompatTextView tryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Arguments follow the constructor's
      // parameter order, which is the same as the lookup order above.
      return new ViewProfileGigHistoryBinding((ConstraintLayout) rootView, bottomSeparator,
          cashOutButton, cashOutButtonContainer, cashOutDescription, cashOutFrequency,
          cashOutHighLowContainer, cashOutHighLowDescription, dollarSignTextview, earningTextview,
          gigHistoryButton, instantPaySetupContainer, loadingErrorContainer, processingAmountTextview,
          processingTextview, separator, tryAgainButton);
    }
    // Reached only through a break. For example, if both cash_out_frequency and try_again_button
    // are absent, the message names cash_out_frequency, because lookups run in order and stop at
    // the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
