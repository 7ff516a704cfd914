/*
 * Gives typed access to the cardview_verify_items_pickup layout, whose root is a RelativeLayout
 * holding text views, icon images, an icon row, a nested RelativeLayout container and a
 * MaterialButton. The short inflate calls the three-argument one, which inflates without
 * attaching, optionally adds the root to the parent, and then calls bind. bind resolves nine child
 * views by ID in a fixed order and either returns a binding with every field set or throws, so a
 * constructed instance holds no null field.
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

import com.google.android.material.button.MaterialButton;
import com.talrador.drive.android.app.R;

public final class CardviewVerifyItemsPickupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cardviewVerifyItemsPickupLayout;

  @NonNull
  public final AppCompatImageView checkImageview;

  @NonNull
  public final AppCompatTextView ordersTextview;

  @NonNull
  public final AppCompatImageView photoIconImageview;

  @NonNull
  public final AppCompatTextView pickingUpTextview;

  @NonNull
  public final AppCompatImageView scanIconImageview;

  @NonNull
  public final LinearLayoutCompat verifyIconsLinearlayout;

  /**
   * A separate child found by its own ID, distinct from the root even though both have the
   * RelativeLayout type.
   */
  @NonNull
  public final RelativeLayout verifyItemsPickupContainer;

  /**
   * Typed as MaterialButton, so the view with this ID must be that class or a subclass, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final MaterialButton verifyOrdersButton;

  @NonNull
  public final AppCompatTextView verifyRequiredTextview;

  private CardviewVerifyItemsPickupBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cardviewVerifyItemsPickupLayout,
      @NonNull AppCompatImageView checkImageview, @NonNull AppCompatTextView ordersTextview,
      @NonNull AppCompatImageView photoIconImageview, @NonNull AppCompatTextView pickingUpTextview,
      @NonNull AppCompatImageView scanIconImageview,
      @NonNull LinearLayoutCompat verifyIconsLinearlayout,
      @NonNull RelativeLayout verifyItemsPickupContainer,
      @NonNull MaterialButton verifyOrdersButton, @NonNull AppCompatTextView verifyRequiredTextview) {
    this.rootView = rootView;
    this.cardviewVerifyItemsPickupLayout = cardviewVerifyItemsPickupLayout;
    this.checkImageview = checkImageview;
    this.ordersTextview = ordersTextview;
    this.photoIconImageview = photoIconImageview;
    this.pickingUpTextview = pickingUpTextview;
    this.scanIconImageview = scanIconImageview;
    this.verifyIconsLinearlayout = verifyIconsLinearlayout;
    this.verifyItemsPickupContainer = verifyItemsPickupContainer;
    this.verifyOrdersButton = verifyOrdersButton;
    this.verifyRequiredTextview = verifyRequiredTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Narrows the ViewBinding return type to RelativeLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static CardviewVerifyItemsPickupBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewVerifyItemsPickupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's own root; a given
    // parent still supplies the layout params for that root.
    View root = inflater.inflate(R.layout.cardview_verify_items_pickup, parent, false);
    if (attachToParent) {
      // If bind then throws, the root added here stays in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewVerifyItemsPickupBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // The root serves as both the binding's root and its card layout; a root that is not a
      // RelativeLayout fails this cast before any lookup.
      RelativeLayout cardviewVerifyItemsPickupLayout = (RelativeLayout) rootView;

      id = R.id.check_imageview;
      // findChildViewById searches below the root, not the root itself, so an ID set only on the
      // root would not satisfy this lookup.
      AppCompatImageView checkImageview = ViewBindings.findChildViewById(rootView, id);
      if (checkImageview == null) {
        break missingId;
      }

      id = R.id.orders_textview;
      AppCompatTextView ordersTextview = ViewBindings.findChildViewById(rootView, id);
      if (ordersTextview == null) {
        break missingId;
      }

      id = R.id.photo_icon_imageview;
      AppCompatImageView photoIconImageview = ViewBindings.findChildViewById(rootView, id);
      if (photoIconImageview == null) {
        break missingId;
      }

      id = R.id.picking_up_textview;
      AppCompatTextView pickingUpTextview = ViewBindings.findChildViewById(rootView, id);
      if (pickingUpTextview == null) {
        break missingId;
      }

      id = R.id.scan_icon_imageview;
      AppCompatImageView scanIconImageview = ViewBindings.findChildViewById(rootView, id);
      if (scanIconImageview == null) {
        break missingId;
      }

      id = R.id.verify_icons_linearlayout;
      LinearLayoutCompat verifyIconsLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (verifyIconsLinearlayout == null) {
        break missingId;
      }

      id = R.id.verify_items_pickup_container;
      // Looked up like any other child; its own children are also searched by the other lookups,
      // since the search covers the whole tree below the root.
      RelativeLayout verifyItemsPickupContainer = ViewBindings.findChildViewById(rootView, id);
      if (verifyItemsPickupContainer == null) {
        break missingId;
      }

      id = R.id.verify_orders_button;
      MaterialButton verifyOrdersButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyOrdersButton == null) {
        break missingId;
      }

      id = R.id.verify_required_textview;
      AppCompatTextView verifyRequiredTextview = ViewBindings.findChildViewById(rootView, id);
      if (verifyRequiredTextview == null) {
        break missingId;
      }

      return new CardviewVerifyItemsPickupBinding((RelativeLayout) rootView,
          cardviewVerifyItemsPickupLayout, checkImageview, ordersTextview, photoIconImageview,
          pickingUpTextview, scanIconImageview, verifyIconsLinearlayout, verifyItemsPickupContainer,
          verifyOrdersButton, verifyRequiredTextview);
    }
    // Reached only through a break; for example, if photo_icon_imageview is absent, the two
    // earlier lookups have succeeded, id holds R.id.photo_icon_imageview, and the message names
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
