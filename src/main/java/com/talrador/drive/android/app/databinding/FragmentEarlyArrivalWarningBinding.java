/*
 * Gives typed access to the views of the fragment_early_arrival_warning layout, whose top element
 * is a ConstraintLayout. Either inflate overload leads into bind, which finds each required child
 * by id and only then calls the private constructor. A binding therefore either holds every view
 * or is never created.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.app.R;

public final class FragmentEarlyArrivalWarningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain TextView, so any TextView or subclass may sit at this id, and likewise at
   * pickup_time_allowed_textview.
   */
  @NonNull
  public final TextView earlyPickupWarningTextview;

  @NonNull
  public final AppCompatButton gotItButton;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final TextView pickupTimeAllowedTextview;

  @NonNull
  public final AppCompatButton secondaryButton;

  /**
   * gotItButton and secondaryButton share a type, as do the two TextView parameters, and are
   * matched by position. The call in bind must keep this order, or each field would hold the
   * other's view.
   */
  private FragmentEarlyArrivalWarningBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView earlyPickupWarningTextview, @NonNull AppCompatButton gotItButton,
      @NonNull AppCompatImageView imageView, @NonNull TextView pickupTimeAllowedTextview,
      @NonNull AppCompatButton secondaryButton) {
    this.rootView = rootView;
    this.earlyPickupWarningTextview = earlyPickupWarningTextview;
    this.gotItButton = gotItButton;
    this.imageView = imageView;
    this.pickupTimeAllowedTextview = pickupTimeAllowedTextview;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEarlyArrivalWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEarlyArrivalWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params and attaches by hand below, so bind always receives the
    // inflated root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_early_arrival_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEarlyArrivalWarningBinding bind(@NonNull View rootView) {
    // Looks up each required child in order and reports the first one that is missing.
    int id;
    // Each null lookup breaks out of this block with id still set to the id just tried, skipping
    // the return and reaching the error lines.
    missingId: {
      id = R.id.early_pickup_warning_textview;
      TextView earlyPickupWarningTextview = ViewBindings.findChildViewById(rootView, id);
      if (earlyPickupWarningTextview == null) {
        break missingId;
      }

      id = R.id.got_it_button;
      AppCompatButton gotItButton = ViewBindings.findChildViewById(rootView, id);
      if (gotItButton == null) {
        break missingId;
      }

      id = R.id.image_view;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.pickup_time_allowed_textview;
      TextView pickupTimeAllowedTextview = ViewBindings.findChildViewById(rootView, id);
      if (pickupTimeAllowedTextview == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      AppCompatButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top element is not a ConstraintLayout.
      return new FragmentEarlyArrivalWarningBinding((ConstraintLayout) rootView,
          earlyPickupWarningTextview, gotItButton, imageView, pickupTimeAllowedTextview,
          secondaryButton);
    }
    // The numeric id is turned into its resource name so the exception text identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
