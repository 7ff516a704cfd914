/*
 * Binds the view_all_stops_view layout, whose ConstraintLayout root holds two plain views and a
 * MaterialButton, to final fields. inflate inflates the layout and calls bind, which checks the
 * three ids in order and throws on the first one missing.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.talrador.drive.android.app.R;

public final class ViewAllStopsViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as View, so bind neither casts it nor restricts its class; the same holds for
   * spacerView.
   */
  @NonNull
  public final View fadingTimelineView;

  @NonNull
  public final View spacerView;

  @NonNull
  public final MaterialButton viewAllStopButton;

  private ViewAllStopsViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View fadingTimelineView, @NonNull View spacerView,
      @NonNull MaterialButton viewAllStopButton) {
    this.rootView = rootView;
    this.fadingTimelineView = fadingTimelineView;
    this.spacerView = spacerView;
    this.viewAllStopButton = viewAllStopButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAllStopsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAllStopsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the returned view is the root itself. parent must be non-null when
    // attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.view_all_stops_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAllStopsViewBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with its id and skips the remaining checks; for example, a
    // missing spacer_view leaves view_all_stop_button unchecked.
    missingId: {
      View fadingTimelineView = ViewBindings.findChildViewById(rootView, R.id.fading_timeline_view);
      if (fadingTimelineView == null) {
        id = R.id.fading_timeline_view;
        break missingId;
      }

      View spacerView = ViewBindings.findChildViewById(rootView, R.id.spacer_view);
      if (spacerView == null) {
        id = R.id.spacer_view;
        break missingId;
      }

      MaterialButton viewAllStopButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.view_all_stop_button);
      if (viewAllStopButton == null) {
        id = R.id.view_all_stop_button;
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root of another class fails with
      // ClassCastException only once all three children have been found.
      return new ViewAllStopsViewBinding((ConstraintLayout) rootView, fadingTimelineView, spacerView,
          viewAllStopButton);
    }
    // Names the first missing id in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
