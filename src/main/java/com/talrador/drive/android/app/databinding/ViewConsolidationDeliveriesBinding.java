/*
 * Wraps the view_consolidation_deliveries layout under a LinearLayout root. It exposes label and
 * quantity text views, a see-all text view and a RelativeLayout, plus deliveryDetailContainer,
 * which is the root itself rather than a looked-up child. inflate builds the tree, and bind checks
 * the four children in order, throwing with the first missing ID. Both getRoot and
 * deliveryDetailContainer therefore return the same view object.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.app.R;

public final class ViewConsolidationDeliveriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, because bind assigns the cast root here instead of finding
   * a child by ID.
   */
  @NonNull
  public final LinearLayout deliveryDetailContainer;

  @NonNull
  public final AppCompatTextView deliveryLabel;

  @NonNull
  public final AppCompatTextView deliveryQuantity;

  @NonNull
  public final AppCompatTextView seeAllDeliveriesButton;

  @NonNull
  public final RelativeLayout severalDeliveryContainer;

  private ViewConsolidationDeliveriesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout deliveryDetailContainer, @NonNull AppCompatTextView deliveryLabel,
      @NonNull AppCompatTextView deliveryQuantity, @NonNull AppCompatTextView seeAllDeliveriesButton,
      @NonNull RelativeLayout severalDeliveryContainer) {
    this.rootView = rootView;
    this.deliveryDetailContainer = deliveryDetailContainer;
    this.deliveryLabel = deliveryLabel;
    this.deliveryQuantity = deliveryQuantity;
    this.seeAllDeliveriesButton = seeAllDeliveriesButton;
    this.severalDeliveryContainer = severalDeliveryContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConsolidationDeliveriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConsolidationDeliveriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. addView below attaches when asked and needs a
    // non-null parent then.
    View root = inflater.inflate(R.layout.view_consolidation_deliveries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConsolidationDeliveriesBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when every child is present. This step never breaks out of the
      // block.
      LinearLayout deliveryDetailContainer = (LinearLayout) rootView;

      // From here four children are checked in order: label, quantity, see-all, then the
      // container. A missing one leaves id set to its ID.
      id = R.id.delivery_label;
      AppCompatTextView deliveryLabel = ViewBindings.findChildViewById(rootView, id);
      if (deliveryLabel == null) {
        break missingId;
      }

      id = R.id.delivery_quantity;
      AppCompatTextView deliveryQuantity = ViewBindings.findChildViewById(rootView, id);
      if (deliveryQuantity == null) {
        break missingId;
      }

      id = R.id.see_all_deliveries_button;
      AppCompatTextView seeAllDeliveriesButton = ViewBindings.findChildViewById(rootView, id);
      if (seeAllDeliveriesButton == null) {
        break missingId;
      }

      id = R.id.several_delivery_container;
      RelativeLayout severalDeliveryContainer = ViewBindings.findChildViewById(rootView, id);
      if (severalDeliveryContainer == null) {
        break missingId;
      }

      // The same cast root is passed twice, as rootView and as deliveryDetailContainer.
      return new ViewConsolidationDeliveriesBinding((LinearLayout) rootView,
          deliveryDetailContainer, deliveryLabel, deliveryQuantity, seeAllDeliveriesButton,
          severalDeliveryContainer);
    }
    // For example, a layout lacking only several_delivery_container reaches here with id equal to
    // that ID after three successful lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
