/*
 * Binds the view_batch_id layout, a LinearLayoutCompat root with one required text view, through
 * inflate or bind; bind throws if that text view is absent.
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

public final class ViewBatchIdBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView batchIdTextview;

  private ViewBatchIdBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView batchIdTextview) {
    this.rootView = rootView;
    this.batchIdTextview = batchIdTextview;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBatchIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBatchIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_batch_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBatchIdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Searches under the root for batch_id_textview. A view of another class under that id
      // throws ClassCastException, while no view at all leads to the missing-id throw below.
      AppCompatTextView batchIdTextview = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.batch_id_textview);
      if (batchIdTextview == null) {
        id = R.id.batch_id_textview;
        break missingId;
      }

      // The root is cast after the lookup, so a root of another class fails only once the child
      // has been found.
      return new ViewBatchIdBinding((LinearLayoutCompat) rootView, batchIdTextview);
    }
    // With only one required view, id can only be batch_id_textview here, and the message names
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
