/*
 * Binds a small layout with a RelativeLayout root that holds two required children, a text view
 * and a status image. bind finds both by id and builds the binding only when both are present.
 * Otherwise it throws a NullPointerException naming the first absent id, and the inflate overloads
 * feed freshly inflated roots into the same path.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.app.R;

public final class ViewScanItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView itemTextview;

  @NonNull
  public final AppCompatImageView statusImageview;

  private ViewScanItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView itemTextview, @NonNull AppCompatImageView statusImageview) {
    this.rootView = rootView;
    this.itemTextview = itemTextview;
    this.statusImageview = statusImageview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScanItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind receives the layout's root; with attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_scan_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScanItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run in the order item_textview, then status_imageview. If only status_imageview is
    // absent, id still holds R.id.status_imageview at the break, and the exception names it.
    missingId: {
      id = R.id.item_textview;
      AppCompatTextView itemTextview = ViewBindings.findChildViewById(rootView, id);
      if (itemTextview == null) {
        break missingId;
      }

      id = R.id.status_imageview;
      AppCompatImageView statusImageview = ViewBindings.findChildViewById(rootView, id);
      if (statusImageview == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout and throws ClassCastException otherwise.
      return new ViewScanItemBinding((RelativeLayout) rootView, itemTextview, statusImageview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
