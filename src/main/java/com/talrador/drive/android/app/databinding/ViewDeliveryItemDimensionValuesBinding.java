/*
 * Inflates view_delivery_item_dimension_values directly into a caller-supplied parent and wraps
 * that parent as its root; no child views are looked up or exposed.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.talrador.drive.android.app.R;

public final class ViewDeliveryItemDimensionValuesBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ViewDeliveryItemDimensionValuesBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDeliveryItemDimensionValuesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly despite the annotation, because the layout is inflated straight into
    // parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the new views end up inside it, and parent,
    // not the inflated layout, becomes the binding root.
    inflater.inflate(R.layout.view_delivery_item_dimension_values, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDeliveryItemDimensionValuesBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewDeliveryItemDimensionValuesBinding(rootView);
  }
}
