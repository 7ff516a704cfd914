/*
 * Wraps the view_batch_order_verify layout: a text view for the batch ID and a RecyclerView for
 * items, held with the LinearLayoutCompat root. inflate builds the tree and delegates to bind.
 * bind checks the text view first, then the list, and throws with the first missing ID, so callers
 * get either a full binding or an exception. No adapter or layout manager is set on the list here.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.app.R;

public final class ViewBatchOrderVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView batchId;

  @NonNull
  public final RecyclerView itemRecyclerview;

  private ViewBatchOrderVerifyBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView batchId, @NonNull RecyclerView itemRecyclerview) {
    this.rootView = rootView;
    this.batchId = batchId;
    this.itemRecyclerview = itemRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBatchOrderVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBatchOrderVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only. When attachToParent is true, the parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.view_batch_order_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBatchOrderVerifyBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.batch_id;
      AppCompatTextView batchId = ViewBindings.findChildViewById(rootView, id);
      if (batchId == null) {
        break missingId;
      }

      // This lookup is reached only when batch_id was found, so a layout missing both views
      // reports batch_id.
      id = R.id.item_recyclerview;
      RecyclerView itemRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (itemRecyclerview == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws.
      return new ViewBatchOrderVerifyBinding((LinearLayoutCompat) rootView, batchId,
          itemRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
