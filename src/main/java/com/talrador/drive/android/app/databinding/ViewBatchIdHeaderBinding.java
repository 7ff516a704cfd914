/*
 * Wraps the view_batch_id_header layout, whose single required child is a text view. inflate
 * creates the tree, and bind finds that child under the root and stores it beside the root. bind
 * throws rather than return a binding with a null view.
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

public final class ViewBatchIdHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView batchIdTextview;

  private ViewBatchIdHeaderBinding(@NonNull LinearLayoutCompat rootView,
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
  public static ViewBatchIdHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBatchIdHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the view is added at most once, by the addView call below.
    View root = inflater.inflate(R.layout.view_batch_id_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBatchIdHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.batch_id_textview;
      AppCompatTextView batchIdTextview = ViewBindings.findChildViewById(rootView, id);
      if (batchIdTextview == null) {
        break missingId;
      }

      // The cast assumes a LinearLayoutCompat root, and any other root type throws
      // ClassCastException.
      return new ViewBatchIdHeaderBinding((LinearLayoutCompat) rootView, batchIdTextview);
    }
    // This line is reached only through the break, so id names batch_id_textview, the one view
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
