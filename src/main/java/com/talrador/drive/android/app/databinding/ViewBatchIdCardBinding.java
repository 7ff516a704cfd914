/*
 * Wraps the view_batch_id_card layout in a holder of typed references. inflate builds the view
 * tree and passes it to bind, which finds both text views under the root and stores them with the
 * root in final fields. A missing view makes bind throw, so a returned binding always has every
 * field set.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.app.R;

public final class ViewBatchIdCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView batchIdTextview;

  @NonNull
  public final AppCompatTextView orderNumbersTextview;

  private ViewBatchIdCardBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView batchIdTextview, @NonNull AppCompatTextView orderNumbersTextview) {
    this.rootView = rootView;
    this.batchIdTextview = batchIdTextview;
    this.orderNumbersTextview = orderNumbersTextview;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBatchIdCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBatchIdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching happens below. Passing
    // attachToParent as true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.view_batch_id_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBatchIdCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.batch_id_textview;
      AppCompatTextView batchIdTextview = ViewBindings.findChildViewById(rootView, id);
      if (batchIdTextview == null) {
        break missingId;
      }

      id = R.id.order_numbers_textview;
      AppCompatTextView orderNumbersTextview = ViewBindings.findChildViewById(rootView, id);
      if (orderNumbersTextview == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new ViewBatchIdCardBinding((LinearLayoutCompat) rootView, batchIdTextview,
          orderNumbersTextview);
    }
    // If only order_numbers_textview is absent, id still holds that ID after the break, so its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
