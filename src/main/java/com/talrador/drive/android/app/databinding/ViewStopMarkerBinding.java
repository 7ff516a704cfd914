/*
 * Binds the stop marker layout, whose LinearLayout root doubles as pinBackground and contains one
 * required TextView. inflate builds the tree and delegates to bind. bind casts the root, looks up
 * start_end_textview, and either returns a binding holding all three references or throws a
 * NullPointerException naming the missing id.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.app.R;

public final class ViewStopMarkerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout pinBackground;

  @NonNull
  public final TextView startEndTextview;

  private ViewStopMarkerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout pinBackground, @NonNull TextView startEndTextview) {
    this.rootView = rootView;
    this.pinBackground = pinBackground;
    this.startEndTextview = startEndTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStopMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStopMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the next step so that inflate returns this layout's root, not parent;
    // addView then requires a non-null parent.
    View root = inflater.inflate(R.layout.view_stop_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStopMarkerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even when the child exists.
      LinearLayout pinBackground = (LinearLayout) rootView;

      id = R.id.start_end_textview;
      TextView startEndTextview = ViewBindings.findChildViewById(rootView, id);
      if (startEndTextview == null) {
        break missingId;
      }

      return new ViewStopMarkerBinding((LinearLayout) rootView, pinBackground, startEndTextview);
    }
    // Only the break above leads here, with id still set to start_end_textview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
