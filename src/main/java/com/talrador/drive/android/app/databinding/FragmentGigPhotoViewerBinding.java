/*
 * Holds typed references to the close button, photo pager and pager indicator of the
 * fragment_gig_photo_viewer layout, whose root must be a CoordinatorLayout. Both inflate methods
 * end in bind, which finds each child by id and builds an instance only when all three are
 * present, so the fields are never null. Otherwise bind throws a NullPointerException naming the
 * first absent id.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.app.R;
import com.talrador.drive.android.app.views.PhotoViewPager;

import me.relex.circleindicator.CircleIndicator;

public final class FragmentGigPhotoViewerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton closeButton;

  /**
   * The lookup casts to PhotoViewPager, so the layout must use this class, or a subclass, under
   * viewpager, or bind throws ClassCastException.
   */
  @NonNull
  public final PhotoViewPager viewpager;

  @NonNull
  public final CircleIndicator viewpagerIndicator;

  private FragmentGigPhotoViewerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton closeButton, @NonNull PhotoViewPager viewpager,
      @NonNull CircleIndicator viewpagerIndicator) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.viewpager = viewpager;
    this.viewpagerIndicator = viewpagerIndicator;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGigPhotoViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGigPhotoViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; addView attaches the view when asked, so inflate
    // returns the layout root, not the parent.
    View root = inflater.inflate(R.layout.fragment_gig_photo_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGigPhotoViewerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Checks run close_button, viewpager, viewpager_indicator; a break leaves id at the first
    // missing one for the message below.
    missingId: {
      id = R.id.close_button;
      AppCompatButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.viewpager;
      PhotoViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.viewpager_indicator;
      CircleIndicator viewpagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerIndicator == null) {
        break missingId;
      }

      // The root itself must be a CoordinatorLayout or this cast throws ClassCastException.
      return new FragmentGigPhotoViewerBinding((CoordinatorLayout) rootView, closeButton, viewpager,
          viewpagerIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
