/*
 * Binds the secondary stop marker layout: a CoordinatorLayout root, exposed also as pinBackground,
 * containing a required AppCompatImageView. Calls flow from inflate to bind. bind succeeds only
 * when the icon child is present, and otherwise reports its resource name in a
 * NullPointerException.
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

public final class ViewStopMarkerSecondaryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout pinBackground;

  @NonNull
  public final AppCompatImageView stopIcon;

  private ViewStopMarkerSecondaryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout pinBackground, @NonNull AppCompatImageView stopIcon) {
    this.rootView = rootView;
    this.pinBackground = pinBackground;
    this.stopIcon = stopIcon;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStopMarkerSecondaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStopMarkerSecondaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only lends layout parameters, and addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_stop_marker_secondary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStopMarkerSecondaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root serves as pinBackground and is cast before the lookup, so a root that is not a
      // CoordinatorLayout fails with ClassCastException first.
      CoordinatorLayout pinBackground = (CoordinatorLayout) rootView;

      id = R.id.stop_icon;
      // The generic result is assigned without an explicit cast, so a child with this id but of
      // another type throws ClassCastException instead of taking the missing-id path.
      AppCompatImageView stopIcon = ViewBindings.findChildViewById(rootView, id);
      if (stopIcon == null) {
        break missingId;
      }

      return new ViewStopMarkerSecondaryBinding((CoordinatorLayout) rootView, pinBackground,
          stopIcon);
    }
    // id still holds stop_icon here, the only lookup that can break out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
