/*
 * Binds a LinearLayout-rooted layout that holds an app bar, a toolbar and a map view. inflate
 * inflates it without attaching and hands the root to bind; bind finds the three children by ID,
 * throwing with the first missing ID's resource name, so a returned binding has all three views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.google.android.material.appbar.AppBarLayout;

public final class MapToolbarBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; bind casts it to LinearLayout in its final return.
   */
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Only the reference is kept; nothing in this class calls any MapView method.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final Toolbar toolbar;

  private MapToolbarBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull MapView mapView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.mapView = mapView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag returns the layout's own root; with attachToParent true, parent must be
    // non-null for addView.
    View root = inflater.inflate(2131558535, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The map is looked up first, so when it is absent the message names it even if the toolbar
      // and app bar are also missing.
      id = 2131362838;
      // Null when no view under the root has this ID; a view of another class fails the assignment
      // cast.
      MapView mapView = ViewBindings.findChildViewById(rootView, 2131362838);
      if (mapView == null) {
        break missingId;
      }

      id = 2131364173;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, 2131364173);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131364175;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, 2131364175);
      if (appBar == null) {
        break missingId;
      }

      // Reached only after the map view, toolbar and app bar have all been found.
      return new MapToolbarBinding((LinearLayout) rootView, appBar, mapView, toolbar);
    }
    // id still holds the ID whose lookup failed, so its resource name identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
