/*
 * Binds the stop overview card layout, a RelativeLayout root with fourteen required descendants:
 * six text views, two image views, a card, an order list container, a timeline container and three
 * plain views. inflate creates and optionally attaches the tree, then bind resolves every
 * descendant in alphabetical order of id name. It stops at the first one absent and throws a
 * NullPointerException with its resource name. Only a complete set yields a binding, so every
 * public field is non-null and fixed for the binding's life.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.talrador.drive.android.app.R;

public final class ViewStopOverviewCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView addressLine1Textview;

  @NonNull
  public final AppCompatTextView addressLine2Textview;

  @NonNull
  public final AppCompatImageView deliveryImageview;

  @NonNull
  public final AppCompatTextView etaTextview;

  @NonNull
  public final LinearLayoutCompat orderListLinearlayout;

  @NonNull
  public final AppCompatTextView orderNumbersTextview;

  @NonNull
  public final MaterialCardView overviewCardview;

  @NonNull
  public final AppCompatImageView pickupImageview;

  @NonNull
  public final AppCompatTextView routeTileTextview;

  /**
   * separator, timelineFillerView and timelineView are typed as plain View, so only View methods
   * are available on them without a cast.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final AppCompatTextView stepTextview;

  @NonNull
  public final View timelineFillerView;

  @NonNull
  public final RelativeLayout timelineRelativelayout;

  @NonNull
  public final View timelineView;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * Parameter order matches the field order and the argument list in bind; reordering one without
   * the others would silently swap views of the same type, such as any two of the six
   * AppCompatTextView parameters.
   */
  private ViewStopOverviewCardBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView addressLine1Textview,
      @NonNull AppCompatTextView addressLine2Textview,
      @NonNull AppCompatImageView deliveryImageview, @NonNull AppCompatTextView etaTextview,
      @NonNull LinearLayoutCompat orderListLinearlayout,
      @NonNull AppCompatTextView orderNumbersTextview, @NonNull MaterialCardView overviewCardview,
      @NonNull AppCompatImageView pickupImageview, @NonNull AppCompatTextView routeTileTextview,
      @NonNull View separator, @NonNull AppCompatTextView stepTextview,
      @NonNull View timelineFillerView, @NonNull RelativeLayout timelineRelativelayout,
      @NonNull View timelineView) {
    this.rootView = rootView;
    this.addressLine1Textview = addressLine1Textview;
    this.addressLine2Textview = addressLine2Textview;
    this.deliveryImageview = deliveryImageview;
    this.etaTextview = etaTextview;
    this.orderListLinearlayout = orderListLinearlayout;
    this.orderNumbersTextview = orderNumbersTextview;
    this.overviewCardview = overviewCardview;
    this.pickupImageview = pickupImageview;
    this.routeTileTextview = routeTileTextview;
    this.separator = separator;
    this.stepTextview = stepTextview;
    this.timelineFillerView = timelineFillerView;
    this.timelineRelativelayout = timelineRelativelayout;
    this.timelineView = timelineView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStopOverviewCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStopOverviewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the layout's own root needs attachToRoot false; attaching happens by hand
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_stop_overview_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStopOverviewCardBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so on break it names the view that was not found; with
    // a layout lacking only eta_textview, the first three lookups succeed and the message names
    // eta_textview.
    int id;
    missingId: {
      id = R.id.address_line1_textview;
      AppCompatTextView addressLine1Textview = ViewBindings.findChildViewById(rootView, id);
      if (addressLine1Textview == null) {
        break missingId;
      }

      id = R.id.address_line2_textview;
      AppCompatTextView addressLine2Textview = ViewBindings.findChildViewById(rootView, id);
      if (addressLine2Textview == null) {
        break missingId;
      }

      id = R.id.delivery_imageview;
      AppCompatImageView deliveryImageview = ViewBindings.findChildViewById(rootView, id);
      if (deliveryImageview == null) {
        break missingId;
      }

      id = R.id.eta_textview;
      AppCompatTextView etaTextview = ViewBindings.findChildViewById(rootView, id);
      if (etaTextview == null) {
        break missingId;
      }

      id = R.id.order_list_linearlayout;
      LinearLayoutCompat orderListLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (orderListLinearlayout == null) {
        break missingId;
      }

      id = R.id.order_numbers_textview;
      AppCompatTextView orderNumbersTextview = ViewBindings.findChildViewById(rootView, id);
      if (orderNumbersTextview == null) {
        break missingId;
      }

      // The card is looked up as a descendant, so it sits inside the RelativeLayout root rather
      // than being the root.
      id = R.id.overview_cardview;
      MaterialCardView overviewCardview = ViewBindings.findChildViewById(rootView, id);
      if (overviewCardview == null) {
        break missingId;
      }

      id = R.id.pickup_imageview;
      AppCompatImageView pickupImageview = ViewBindings.findChildViewById(rootView, id);
      if (pickupImageview == null) {
        break missingId;
      }

      id = R.id.route_tile_textview;
      AppCompatTextView routeTileTextview = ViewBindings.findChildViewById(rootView, id);
      if (routeTileTextview == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.step_textview;
      AppCompatTextView stepTextview = ViewBindings.findChildViewById(rootView, id);
      if (stepTextview == null) {
        break missingId;
      }

      id = R.id.timeline_filler_view;
      View timelineFillerView = ViewBindings.findChildViewById(rootView, id);
      if (timelineFillerView == null) {
        break missingId;
      }

      id = R.id.timeline_relativelayout;
      // This RelativeLayout is a descendant found by id and is a different view from the root,
      // which is also a RelativeLayout.
      RelativeLayout timelineRelativelayout = ViewBindings.findChildViewById(rootView, id);
      if (timelineRelativelayout == null) {
        break missingId;
      }

      id = R.id.timeline_view;
      View timelineView = ViewBindings.findChildViewById(rootView, id);
      if (timelineView == null) {
        break missingId;
      }

      // The root is cast only here, after all fourteen lookups, so a root that is not a
      // RelativeLayout throws ClassCastException only when every child exists.
      return new ViewStopOverviewCardBinding((RelativeLayout) rootView, addressLine1Textview,
          addressLine2Textview, deliveryImageview, etaTextview, orderListLinearlayout,
          orderNumbersTextview, overviewCardview, pickupImageview, routeTileTextview, separator,
          stepTextview, timelineFillerView, timelineRelativelayout, timelineView);
    }
    // getResourceName yields the full package:type/entry name rather than the bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
