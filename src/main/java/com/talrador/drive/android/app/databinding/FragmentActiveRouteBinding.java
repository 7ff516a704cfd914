/*
 * Gives typed access to the active-route fragment's views: the root frame, an inner content
 * container, a movable chat button and a swipe-to-refresh layout. inflate creates
 * fragment_active_route and hands the root to bind. bind checks the three child IDs in order and
 * either builds the holder or throws for the first one missing. The root is exposed twice, through
 * getRoot and through activeRouteFragmentRoot, and both refer to the same FrameLayout.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.app.R;
import com.talrador.drive.android.app.views.MovableFloatingActionButton;

public final class FragmentActiveRouteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; bind assigns it from the root itself rather than from an ID lookup.
   */
  @NonNull
  public final FrameLayout activeRouteFragmentRoot;

  @NonNull
  public final LinearLayoutCompat activeViewRoot;

  @NonNull
  public final MovableFloatingActionButton chatButton;

  @NonNull
  public final SwipeRefreshLayout swipeToRefreshLayout;

  private FragmentActiveRouteBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout activeRouteFragmentRoot, @NonNull LinearLayoutCompat activeViewRoot,
      @NonNull MovableFloatingActionButton chatButton,
      @NonNull SwipeRefreshLayout swipeToRefreshLayout) {
    this.rootView = rootView;
    this.activeRouteFragmentRoot = activeRouteFragmentRoot;
    this.activeViewRoot = activeViewRoot;
    this.chatButton = chatButton;
    this.swipeToRefreshLayout = swipeToRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActiveRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActiveRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_active_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActiveRouteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root needs no search, so it is cast directly; a root that is not a FrameLayout fails
      // here with a ClassCastException rather than the missing-view exception.
      FrameLayout activeRouteFragmentRoot = (FrameLayout) rootView;

      id = R.id.active_view_root;
      LinearLayoutCompat activeViewRoot = ViewBindings.findChildViewById(rootView, id);
      if (activeViewRoot == null) {
        break missingId;
      }

      id = R.id.chat_button;
      // The lookup's generic return type is inferred from the variable, so the view with this ID
      // must be a MovableFloatingActionButton, or the assignment fails with a cast error.
      MovableFloatingActionButton chatButton = ViewBindings.findChildViewById(rootView, id);
      if (chatButton == null) {
        break missingId;
      }

      id = R.id.swipe_to_refresh_layout;
      SwipeRefreshLayout swipeToRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefreshLayout == null) {
        break missingId;
      }

      return new FragmentActiveRouteBinding((FrameLayout) rootView, activeRouteFragmentRoot,
          activeViewRoot, chatButton, swipeToRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
