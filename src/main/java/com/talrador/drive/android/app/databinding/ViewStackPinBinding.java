/*
 * Binds the stack pin layout, a RelativeLayout holding two required TextViews. inflate builds the
 * view tree, optionally attaches it, and hands it to bind. bind looks up each child by id in a
 * fixed order and builds the immutable binding only if all are found; otherwise it throws, naming
 * the first absent id. pinBackground is the root itself, not a child.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.app.R;

public final class ViewStackPinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView numberOfGigs;

  @NonNull
  public final RelativeLayout pinBackground;

  @NonNull
  public final TextView plusSign;

  private ViewStackPinBinding(@NonNull RelativeLayout rootView, @NonNull TextView numberOfGigs,
      @NonNull RelativeLayout pinBackground, @NonNull TextView plusSign) {
    this.rootView = rootView;
    this.numberOfGigs = numberOfGigs;
    this.pinBackground = pinBackground;
    this.plusSign = plusSign;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStackPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStackPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_stack_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStackPinBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so a break out of the labelled block
    // reports exactly that view; if number_of_gigs is found but plus_sign is not, the message
    // carries plus_sign's resource name.
    int id;
    missingId: {
      id = R.id.number_of_gigs;
      TextView numberOfGigs = ViewBindings.findChildViewById(rootView, id);
      if (numberOfGigs == null) {
        break missingId;
      }

      // No lookup here: findChildViewById searches only the root's children, so the root itself
      // serves as pinBackground; a root of another type throws ClassCastException.
      RelativeLayout pinBackground = (RelativeLayout) rootView;

      id = R.id.plus_sign;
      TextView plusSign = ViewBindings.findChildViewById(rootView, id);
      if (plusSign == null) {
        break missingId;
      }

      return new ViewStackPinBinding((RelativeLayout) rootView, numberOfGigs, pinBackground,
          plusSign);
    }
    // Reached only by a break, and getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
