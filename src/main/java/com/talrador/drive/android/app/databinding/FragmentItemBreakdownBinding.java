/*
 * Binds the views of the fragment_item_breakdown layout, whose root is a CoordinatorLayout, to
 * typed final fields. The inflate overloads inflate that layout and pass its root to bind. bind
 * looks up every required child in turn and either builds the binding or throws with the first
 * missing id's resource name. Two fields use the app's own ItemBreakdownInfoView, so the views
 * under those ids must be that class.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.app.R;
import com.talrador.drive.android.app.views.ItemBreakdownInfoView;

public final class FragmentItemBreakdownBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * backButton, breakdownView and contentLayout are looked up last in bind, after toolbar, and are
   * passed at the end of the constructor call.
   */
  @NonNull
  public final AppCompatButton backButton;

  @NonNull
  public final ItemBreakdownInfoView breakdownView;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Typed as plain View, so any view class under background_color_view is accepted; only its
   * absence makes bind fail.
   */
  @NonNull
  public final View backgroundColorView;

  @NonNull
  public final AppCompatTextView buttonSubtitle;

  @NonNull
  public final AppCompatTextView buttonTitle;

  @NonNull
  public final ConstraintLayout disclaimerView;

  @NonNull
  public final AppCompatImageView driverActionIcon;

  @NonNull
  public final AppCompatTextView itemDescription;

  @NonNull
  public final LinearLayoutCompat itemDetailsContainer;

  @NonNull
  public final ItemBreakdownInfoView itemInfoView;

  @NonNull
  public final AppCompatTextView pickupInfoTextview;

  @NonNull
  public final AppCompatTextView summaryInfoTextview;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameter order must match the argument list in bind. itemInfoView and breakdownView share a
   * type, so swapping them would compile but bind each field to the other view.
   */
  private FragmentItemBreakdownBinding(@NonNull CoordinatorLayout rootView,
      @NonNull View backgroundColorView, @NonNull AppCompatTextView buttonSubtitle,
      @NonNull AppCompatTextView buttonTitle, @NonNull ConstraintLayout disclaimerView,
      @NonNull AppCompatImageView driverActionIcon, @NonNull AppCompatTextView itemDescription,
      @NonNull LinearLayoutCompat itemDetailsContainer,
      @NonNull ItemBreakdownInfoView itemInfoView, @NonNull AppCompatTextView pickupInfoTextview,
      @NonNull AppCompatTextView summaryInfoTextview, @NonNull Toolbar toolbar,
      @NonNull AppCompatButton backButton,
      @NonNull ItemBreakdownInfoView breakdownView,
      @NonNull LinearLayout contentLayout) {
    this.backButton = backButton;
    this.breakdownView = breakdownView;
    this.contentLayout = contentLayout;
    this.rootView = rootView;
    this.backgroundColorView = backgroundColorView;
    this.buttonSubtitle = buttonSubtitle;
    this.buttonTitle = buttonTitle;
    this.disclaimerView = disclaimerView;
    this.driverActionIcon = driverActionIcon;
    this.itemDescription = itemDescription;
    this.itemDetailsContainer = itemDetailsContainer;
    this.itemInfoView = itemInfoView;
    this.pickupInfoTextview = pickupInfoTextview;
    this.summaryInfoTextview = summaryInfoTextview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemBreakdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemBreakdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout's own root comes back. If attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_item_breakdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemBreakdownBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // Each failed check leaves the labelled block by break. Only the return inside it ends
    // normally, so the lines after the block run only on a failure.
    missingId: {
      id = R.id.background_color_view;
      View backgroundColorView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundColorView == null) {
        break missingId;
      }

      id = R.id.button_subtitle;
      AppCompatTextView buttonSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubtitle == null) {
        break missingId;
      }

      id = R.id.button_title;
      AppCompatTextView buttonTitle = ViewBindings.findChildViewById(rootView, id);
      if (buttonTitle == null) {
        break missingId;
      }

      id = R.id.disclaimer_view;
      ConstraintLayout disclaimerView = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerView == null) {
        break missingId;
      }

      id = R.id.driver_action_icon;
      AppCompatImageView driverActionIcon = ViewBindings.findChildViewById(rootView, id);
      if (driverActionIcon == null) {
        break missingId;
      }

      id = R.id.item_description;
      AppCompatTextView itemDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemDescription == null) {
        break missingId;
      }

      id = R.id.item_details_container;
      LinearLayoutCompat itemDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailsContainer == null) {
        break missingId;
      }

      id = R.id.item_info_view;
      // The local type is the app's own view class. A view with this id but of another class
      // throws ClassCastException at this assignment instead of counting as missing.
      ItemBreakdownInfoView itemInfoView = ViewBindings.findChildViewById(rootView, id);
      if (itemInfoView == null) {
        break missingId;
      }

      id = R.id.pickup_info_textview;
      AppCompatTextView pickupInfoTextview = ViewBindings.findChildViewById(rootView, id);
      if (pickupInfoTextview == null) {
        break missingId;
      }

      id = R.id.summary_info_textview;
      AppCompatTextView summaryInfoTextview = ViewBindings.findChildViewById(rootView, id);
      if (summaryInfoTextview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }


      id = R.id.back_button;
      AppCompatButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.breakdown_view;
      ItemBreakdownInfoView breakdownView = ViewBindings.findChildViewById(rootView, id);
      if (breakdownView == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      // rootView is cast to CoordinatorLayout only here, after all lookups have passed.
      return new FragmentItemBreakdownBinding((CoordinatorLayout) rootView, backgroundColorView,
          buttonSubtitle, buttonTitle, disclaimerView, driverActionIcon, itemDescription,
          itemDetailsContainer, itemInfoView, pickupInfoTextview, summaryInfoTextview, toolbar, backButton, breakdownView, contentLayout);
    }
    // id still holds the id whose lookup returned null. getResourceName renders it as
    // package:type/name, for example ending in id/back_button when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
