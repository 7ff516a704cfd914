/*
 * Binds the view tree from R.layout.fragment_route_overview, whose root is a CoordinatorLayout, to
 * four child views: two LinearLayoutCompat containers, a text view and a Toolbar. inflate produces
 * the root and passes it to bind. bind requires all four IDs and throws, naming the first absent
 * one.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.app.R;

public final class FragmentRouteOverviewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayoutCompat consolidationListLinearlayout;

  /**
   * A second LinearLayoutCompat beside consolidationListLinearlayout. The constructor takes both
   * with the same type, so their argument order in bind decides which is which.
   */
  @NonNull
  public final LinearLayoutCompat stopListLinearlayout;

  @NonNull
  public final AppCompatTextView stopsTextview;

  @NonNull
  public final Toolbar toolbar;

  private FragmentRouteOverviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayoutCompat consolidationListLinearlayout,
      @NonNull LinearLayoutCompat stopListLinearlayout, @NonNull AppCompatTextView stopsTextview,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.consolidationListLinearlayout = consolidationListLinearlayout;
    this.stopListLinearlayout = stopListLinearlayout;
    this.stopsTextview = stopsTextview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRouteOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRouteOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return this layout's root, not the parent, while still using the
    // parent for layout params.
    View root = inflater.inflate(R.layout.fragment_route_overview, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRouteOverviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order consolidation list, stop list, stops text, toolbar. The first null
    // breaks out to the throw with id still set to that view's ID.
    missingId: {
      id = R.id.consolidation_list_linearlayout;
      LinearLayoutCompat consolidationListLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (consolidationListLinearlayout == null) {
        break missingId;
      }

      id = R.id.stop_list_linearlayout;
      LinearLayoutCompat stopListLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (stopListLinearlayout == null) {
        break missingId;
      }

      id = R.id.stops_textview;
      AppCompatTextView stopsTextview = ViewBindings.findChildViewById(rootView, id);
      if (stopsTextview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The CoordinatorLayout cast happens only after all four children are found, and a root of
      // another type then throws ClassCastException.
      return new FragmentRouteOverviewBinding((CoordinatorLayout) rootView,
          consolidationListLinearlayout, stopListLinearlayout, stopsTextview, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
