/*
 * Turns the view_gig_pin layout into an object with typed references to its views. inflate builds
 * the view tree, adds it to a parent only when asked, and hands the root to bind. bind finds two
 * text views and the plus-sign text view below the root, and reuses the root itself as a
 * RelativeLayout. It then either builds the binding or throws, naming the first id it could not
 * find.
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

public final class ViewGigPinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView mileage;

  @NonNull
  public final TextView miles;

  /**
   * Holds the same object as rootView, because bind casts the root instead of searching for it.
   */
  @NonNull
  public final RelativeLayout pinBackground;

  @NonNull
  public final TextView plusSign;

  private ViewGigPinBinding(@NonNull RelativeLayout rootView, @NonNull TextView mileage,
      @NonNull TextView miles, @NonNull RelativeLayout pinBackground, @NonNull TextView plusSign) {
    this.rootView = rootView;
    this.mileage = mileage;
    this.miles = miles;
    this.pinBackground = pinBackground;
    this.plusSign = plusSign;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGigPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGigPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to it, while false keeps
    // attaching as a separate step. attachToParent true therefore needs a non-null parent, since
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.view_gig_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGigPinBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Any break leaves this block with id still holding the failed lookup, so only a full run of
    // lookups reaches the return.
    missingId: {
      id = R.id.mileage;
      TextView mileage = ViewBindings.findChildViewById(rootView, id);
      if (mileage == null) {
        break missingId;
      }

      id = R.id.miles;
      TextView miles = ViewBindings.findChildViewById(rootView, id);
      if (miles == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root is cast rather than looked up;
      // a root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout pinBackground = (RelativeLayout) rootView;

      id = R.id.plus_sign;
      TextView plusSign = ViewBindings.findChildViewById(rootView, id);
      if (plusSign == null) {
        break missingId;
      }

      return new ViewGigPinBinding((RelativeLayout) rootView, mileage, miles, pinBackground,
          plusSign);
    }
    // If mileage was found but miles was not, id is R.id.miles and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
