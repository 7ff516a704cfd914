/*
 * Binds the view_active_marker_large layout, whose CoordinatorLayout root holds an image view
 * found by the active_icon ID. inflate builds the hierarchy and hands the root to bind. bind looks
 * up that single child, then stores the root twice: privately for getRoot and publicly as
 * pinBackground. When the icon is missing, bind throws a NullPointerException naming the ID
 * instead of returning.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.app.R;

public final class ViewActiveMarkerLargeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView activeIcon;

  /**
   * Same object as the root: bind assigns the cast root rather than looking up a child.
   */
  @NonNull
  public final CoordinatorLayout pinBackground;

  private ViewActiveMarkerLargeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView activeIcon, @NonNull CoordinatorLayout pinBackground) {
    this.rootView = rootView;
    this.activeIcon = activeIcon;
    this.pinBackground = pinBackground;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewActiveMarkerLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewActiveMarkerLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching with addView instead of through the inflater keeps root as the inflated
    // CoordinatorLayout that bind casts.
    View root = inflater.inflate(R.layout.view_active_marker_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewActiveMarkerLargeBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, breaks out and reports its ID.
    int id;
    // With a single lookup, active_icon is the only ID that can be reported.
    missingId: {
      id = R.id.active_icon;
      AppCompatImageView activeIcon = ViewBindings.findChildViewById(rootView, id);
      if (activeIcon == null) {
        break missingId;
      }

      // The cast happens only after active_icon is found, so a non-CoordinatorLayout root throws
      // ClassCastException here rather than the missing-view error.
      CoordinatorLayout pinBackground = (CoordinatorLayout) rootView;

      // rootView and pinBackground receive the same reference.
      return new ViewActiveMarkerLargeBinding((CoordinatorLayout) rootView, activeIcon,
          pinBackground);
    }
    // Resource name in package:type/entry form, ending in id/active_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
