/*
 * Turns the view_gig_summary layout into an object holding one final, non-null field per named
 * view. inflate builds the tree without letting the inflater attach it, adds it to a parent only
 * on request, and always finishes by calling bind. bind runs thirteen lookups in a fixed order
 * below the root and stops at the first one that fails. It builds the binding only when all of
 * them succeed, with the root cast to ConstraintLayout. The only way to get an instance is through
 * bind, so a binding never holds a partly filled set of views.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.app.R;

/**
 * Each field points into the single view tree passed to bind, so two bindings made from two
 * inflations never share views.
 */
public final class ViewGigSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView cityToCityImage;

  @NonNull
  public final AppCompatTextView dollarAmount;

  @NonNull
  public final AppCompatTextView dollarSign;

  @NonNull
  public final AppCompatTextView endingCityTextview;

  @NonNull
  public final AppCompatTextView gigName;

  @NonNull
  public final AppCompatTextView numberOfMiles;

  @NonNull
  public final AppCompatImageView senderAvatar;

  @NonNull
  public final LinearLayout senderLinearlayout;

  @NonNull
  public final AppCompatTextView senderName;

  @NonNull
  public final AppCompatTextView size;

  @NonNull
  public final AppCompatTextView startingCityTextview;

  @NonNull
  public final AppCompatTextView timeToComplete;

  @NonNull
  public final AppCompatTextView tipIncluded;

  /**
   * Private, so it is reached only from bind, after every lookup has returned a view.
   */
  private ViewGigSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView cityToCityImage, @NonNull AppCompatTextView dollarAmount,
      @NonNull AppCompatTextView dollarSign, @NonNull AppCompatTextView endingCityTextview,
      @NonNull AppCompatTextView gigName, @NonNull AppCompatTextView numberOfMiles,
      @NonNull AppCompatImageView senderAvatar, @NonNull LinearLayout senderLinearlayout,
      @NonNull AppCompatTextView senderName, @NonNull AppCompatTextView size,
      @NonNull AppCompatTextView startingCityTextview, @NonNull AppCompatTextView timeToComplete,
      @NonNull AppCompatTextView tipIncluded) {
    this.rootView = rootView;
    this.cityToCityImage = cityToCityImage;
    this.dollarAmount = dollarAmount;
    this.dollarSign = dollarSign;
    this.endingCityTextview = endingCityTextview;
    this.gigName = gigName;
    this.numberOfMiles = numberOfMiles;
    this.senderAvatar = senderAvatar;
    this.senderLinearlayout = senderLinearlayout;
    this.senderName = senderName;
    this.size = size;
    this.startingCityTextview = startingCityTextview;
    this.timeToComplete = timeToComplete;
    this.tipIncluded = tipIncluded;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params from, so the root's
   * layout attributes from the XML are not turned into params until the view is added somewhere.
   */
  @NonNull
  public static ViewGigSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGigSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent fails at addView. A false one returns a detached
    // tree that the caller must add itself.
    View root = inflater.inflate(R.layout.view_gig_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGigSummaryBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Every lookup writes its id before searching, so a break always carries the id of the view
    // that was missing.
    missingId: {
      id = R.id.city_to_city_image;
      // The view type comes from the local variable's type. A view found under this id but of
      // another class fails with ClassCastException at this assignment, not with the missing-view
      // error.
      AppCompatImageView cityToCityImage = ViewBindings.findChildViewById(rootView, id);
      if (cityToCityImage == null) {
        break missingId;
      }

      id = R.id.dollar_amount;
      AppCompatTextView dollarAmount = ViewBindings.findChildViewById(rootView, id);
      if (dollarAmount == null) {
        break missingId;
      }

      id = R.id.dollar_sign;
      AppCompatTextView dollarSign = ViewBindings.findChildViewById(rootView, id);
      if (dollarSign == null) {
        break missingId;
      }

      id = R.id.ending_city_textview;
      AppCompatTextView endingCityTextview = ViewBindings.findChildViewById(rootView, id);
      if (endingCityTextview == null) {
        break missingId;
      }

      id = R.id.gig_name;
      AppCompatTextView gigName = ViewBindings.findChildViewById(rootView, id);
      if (gigName == null) {
        break missingId;
      }

      id = R.id.number_of_miles;
      AppCompatTextView numberOfMiles = ViewBindings.findChildViewById(rootView, id);
      if (numberOfMiles == null) {
        break missingId;
      }

      id = R.id.sender_avatar;
      AppCompatImageView senderAvatar = ViewBindings.findChildViewById(rootView, id);
      if (senderAvatar == null) {
        break missingId;
      }

      // The sender row's container is looked up like the other views, so a layout without it fails
      // the same way.
      id = R.id.sender_linearlayout;
      LinearLayout senderLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (senderLinearlayout == null) {
        break missingId;
      }

      id = R.id.sender_name;
      AppCompatTextView senderName = ViewBindings.findChildViewById(rootView, id);
      if (senderName == null) {
        break missingId;
      }

      id = R.id.size;
      AppCompatTextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.starting_city_textview;
      AppCompatTextView startingCityTextview = ViewBindings.findChildViewById(rootView, id);
      if (startingCityTextview == null) {
        break missingId;
      }

      id = R.id.time_to_complete;
      AppCompatTextView timeToComplete = ViewBindings.findChildViewById(rootView, id);
      if (timeToComplete == null) {
        break missingId;
      }

      // Last of the thirteen lookups. Reaching the line after this check means every field is
      // non-null.
      id = R.id.tip_included;
      AppCompatTextView tipIncluded = ViewBindings.findChildViewById(rootView, id);
      if (tipIncluded == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed. A root that is not a ConstraintLayout throws
      // ClassCastException instead of the missing-view error.
      return new ViewGigSummaryBinding((ConstraintLayout) rootView, cityToCityImage, dollarAmount,
          dollarSign, endingCityTextview, gigName, numberOfMiles, senderAvatar, senderLinearlayout,
          senderName, size, startingCityTextview, timeToComplete, tipIncluded);
    }
    // getResourceName gives the full name in package:id/name form, so a missing tip_included view
    // appears with its id entry name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
