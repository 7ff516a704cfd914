/*
 * Holds typed references to the views of the fragment_home layout so callers reach them without
 * repeated id lookups. Either inflate method builds the view tree from R.layout.fragment_home and
 * hands its root to bind, which finds each of the thirteen required child views by id in a fixed
 * order and passes them to the private constructor. If any lookup returns null, bind stops there
 * and throws a NullPointerException naming that id, so no instance exists with an absent view.
 * bind also casts the root to CoordinatorLayout, so the layout's root must be of that class.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talrador.drive.android.app.R;
import com.talrador.drive.android.app.views.ActiveRouteCardView;
import com.talrador.drive.android.app.views.MovableFloatingActionButton;
import com.talrador.drive.android.app.views.WrapContentPager;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The layout root, reachable only through getRoot; it is the same object that was passed to
   * bind, cast to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public view field is final and set once from a view that bind found non-null, so callers
   * can use these fields without null checks for the life of the binding.
   */
  @NonNull
  public final ActiveRouteCardView activeRouteCard;

  @NonNull
  public final LinearLayout bg;

  @NonNull
  public final MovableFloatingActionButton chatButton;

  @NonNull
  public final AppCompatTextView debugInfoPanel;

  @NonNull
  public final MapView fragmentMapMapview;

  @NonNull
  public final WrapContentPager gigCardPager;

  @NonNull
  public final AppCompatImageView jewelErrorImageview;

  @NonNull
  public final AppCompatImageView jewelWarningImageview;

  @NonNull
  public final ExtendedFloatingActionButton menuButton;

  @NonNull
  public final ExtendedFloatingActionButton myLocationButton;

  @NonNull
  public final ExtendedFloatingActionButton refreshButton;

  @NonNull
  public final FloatingActionButton toggleAvailableGigsButton;

  @NonNull
  public final ExtendedFloatingActionButton zoomErrorButton;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded; the parameter
   * order must stay in step with the constructor call at the end of bind.
   */
  private FragmentHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ActiveRouteCardView activeRouteCard, @NonNull LinearLayout bg,
      @NonNull MovableFloatingActionButton chatButton, @NonNull AppCompatTextView debugInfoPanel,
      @NonNull MapView fragmentMapMapview, @NonNull WrapContentPager gigCardPager,
      @NonNull AppCompatImageView jewelErrorImageview,
      @NonNull AppCompatImageView jewelWarningImageview,
      @NonNull ExtendedFloatingActionButton menuButton,
      @NonNull ExtendedFloatingActionButton myLocationButton,
      @NonNull ExtendedFloatingActionButton refreshButton,
      @NonNull FloatingActionButton toggleAvailableGigsButton,
      @NonNull ExtendedFloatingActionButton zoomErrorButton) {
    this.rootView = rootView;
    this.activeRouteCard = activeRouteCard;
    this.bg = bg;
    this.chatButton = chatButton;
    this.debugInfoPanel = debugInfoPanel;
    this.fragmentMapMapview = fragmentMapMapview;
    this.gigCardPager = gigCardPager;
    this.jewelErrorImageview = jewelErrorImageview;
    this.jewelWarningImageview = jewelWarningImageview;
    this.menuButton = menuButton;
    this.myLocationButton = myLocationButton;
    this.refreshButton = refreshButton;
    this.toggleAvailableGigsButton = toggleAvailableGigsButton;
    this.zoomErrorButton = zoomErrorButton;
  }

  /**
   * Returns the view that was passed to bind, typed as the layout's root class rather than plain
   * View.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters are not resolved against any
   * container; use the three-argument form when the eventual parent is known.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root itself rather
    // than the parent, and that root is what bind must receive; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the id that was not found,
    // and reaching the return inside means every view was present.
    missingId: {
      id = R.id.active_route_card;
      // findChildViewById searches the descendants of rootView; the result is assigned to the
      // declared type, so a view of an unrelated class under this id fails with a
      // ClassCastException.
      ActiveRouteCardView activeRouteCard = ViewBindings.findChildViewById(rootView, id);
      if (activeRouteCard == null) {
        break missingId;
      }

      id = R.id.bg;
      LinearLayout bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.chat_button;
      MovableFloatingActionButton chatButton = ViewBindings.findChildViewById(rootView, id);
      if (chatButton == null) {
        break missingId;
      }

      id = R.id.debug_info_panel;
      AppCompatTextView debugInfoPanel = ViewBindings.findChildViewById(rootView, id);
      if (debugInfoPanel == null) {
        break missingId;
      }

      id = R.id.fragment_map_mapview;
      MapView fragmentMapMapview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMapMapview == null) {
        break missingId;
      }

      id = R.id.gig_card_pager;
      WrapContentPager gigCardPager = ViewBindings.findChildViewById(rootView, id);
      if (gigCardPager == null) {
        break missingId;
      }

      id = R.id.jewel_error_imageview;
      AppCompatImageView jewelErrorImageview = ViewBindings.findChildViewById(rootView, id);
      if (jewelErrorImageview == null) {
        break missingId;
      }

      id = R.id.jewel_warning_imageview;
      AppCompatImageView jewelWarningImageview = ViewBindings.findChildViewById(rootView, id);
      if (jewelWarningImageview == null) {
        break missingId;
      }

      id = R.id.menu_button;
      ExtendedFloatingActionButton menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.my_location_button;
      ExtendedFloatingActionButton myLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (myLocationButton == null) {
        break missingId;
      }

      id = R.id.refresh_button;
      ExtendedFloatingActionButton refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.toggle_available_gigs_button;
      FloatingActionButton toggleAvailableGigsButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleAvailableGigsButton == null) {
        break missingId;
      }

      id = R.id.zoom_error_button;
      ExtendedFloatingActionButton zoomErrorButton = ViewBindings.findChildViewById(rootView, id);
      if (zoomErrorButton == null) {
        break missingId;
      }

      // The cast requires the root of fragment_home to be a CoordinatorLayout; the arguments
      // follow the lookup order above, which matches the constructor's parameters.
      return new FragmentHomeBinding((CoordinatorLayout) rootView, activeRouteCard, bg, chatButton,
          debugInfoPanel, fragmentMapMapview, gigCardPager, jewelErrorImageview,
          jewelWarningImageview, menuButton, myLocationButton, refreshButton, toggleAvailableGigsButton,
          zoomErrorButton);
    }
    // getResourceName turns the numeric id into its full resource name of the form
    // package:id/entry, for example ending in id/chat_button if that was the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported even when several are absent, since the block exits at
    // the first null; the failure happens at bind time instead of at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
