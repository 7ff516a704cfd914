/*
 * Exposes the eight views of R.layout.geofence_prompt, including a Google Maps MapView, as public
 * final fields on a binding over its LinearLayout root. inflate loads the layout and always calls
 * bind. bind searches below the root for the ids in a fixed order, from close_button to
 * secondary_button. It builds the binding only when all eight exist and otherwise throws for the
 * first absent one.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.talrador.drive.android.app.R;

/**
 * <p> Binding object for the R.layout.geofence_prompt file, written in the form of the generated ones.
 * Used to access View elements on the inflated layout. </p>
 */
public final class GeofencePromptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton closeButton;

  @NonNull
  public final AppCompatTextView header;

  @NonNull
  public final AppCompatTextView body;

  /**
   * Google Maps MapView; bind only finds it, and no MapView lifecycle method such as onCreate is
   * called here, so the code that owns the map must forward those calls itself.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final AppCompatTextView milesAway;

  @NonNull
  public final AppCompatTextView addressDisplay;

  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final AppCompatButton secondaryButton;

  /**
   * Private: bind is the only caller, and it passes all eight views already checked for null, in
   * this parameter order.
   */
  private GeofencePromptBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton closeButton, @NonNull AppCompatTextView header, @NonNull AppCompatTextView body, @NonNull MapView mapView, @NonNull AppCompatTextView milesAway, @NonNull AppCompatTextView addressDisplay, @NonNull AppCompatButton primaryButton, @NonNull AppCompatButton secondaryButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.header = header;
    this.body = body;
    this.mapView = mapView;
    this.milesAway = milesAway;
    this.addressDisplay = addressDisplay;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeofencePromptBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout attributes do not become LayoutParams until the
    // view is added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeofencePromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than parent; a given parent still
    // shapes the root's LayoutParams, and attaching happens just below.
    View root = inflater.inflate(R.layout.geofence_prompt, parent, false);
    if (attachToParent) {
      // Called on parent directly, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeofencePromptBinding bind(@NonNull View rootView) {
    // The id of the first view not found names the view in the exception.
    int id;
    missingId: {
      id = R.id.close_button;
      AppCompatButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.header;
      AppCompatTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.body;
      AppCompatTextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      // Example: if close_button, header and body exist but map_view does not, id is R.id.map_view
      // at the break, so the message names map_view and the three later ids are never looked up.
      id = R.id.map_view;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.miles_away;
      AppCompatTextView milesAway = ViewBindings.findChildViewById(rootView, id);
      if (milesAway == null) {
        break missingId;
      }

      id = R.id.address_display;
      AppCompatTextView addressDisplay = ViewBindings.findChildViewById(rootView, id);
      if (addressDisplay == null) {
        break missingId;
      }

      id = R.id.primary_button;
      AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      AppCompatButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; calling bind on a view of another class throws
      // ClassCastException here, after all eight lookups succeeded.
      return new GeofencePromptBinding((LinearLayout) rootView, closeButton, header, body, mapView, milesAway, addressDisplay, primaryButton, secondaryButton);
    }
    // getResourceName returns package:type/entry, so in the example above the message ends in
    // :id/map_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
