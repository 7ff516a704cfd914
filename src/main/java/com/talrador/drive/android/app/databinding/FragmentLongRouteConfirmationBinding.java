/*
 * Binds the views of the long route confirmation layout, whose root is a ConstraintLayout, to
 * typed final fields. The inflate methods create the layout and pass its root to bind. bind looks
 * up the thirteen required children one after another and returns a new binding only if every one
 * exists. Otherwise it throws with the resource name of the first id not found. An instance holds
 * only the references it was given.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.app.R;

/**
 * No view field can be null after construction, because bind calls the constructor only after
 * every lookup has returned a view.
 */
public final class FragmentLongRouteConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final TextView arriveSoonTextview;

  @NonNull
  public final TextView beforeYouStartTextview;

  /**
   * Typed as a text view rather than a button, so callers get AppCompatTextView methods on the
   * view found under cancel_gig_button.
   */
  @NonNull
  public final AppCompatTextView cancelGigButton;

  @NonNull
  public final TextView cancelTextview;

  @NonNull
  public final TextView estCompletion;

  @NonNull
  public final TextView estCompletionLabel;

  @NonNull
  public final TextView estTime;

  @NonNull
  public final TextView estTimeLabel;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * Held as a plain View, so any view class under the separator id is accepted.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final AppCompatButton startGigButton;

  @NonNull
  public final TextView startingXDeliveriesTextview;

  /**
   * actionButton comes last here even though its field is declared first; bind passes it in that
   * same last position, so a change to either order must change both.
   */
  private FragmentLongRouteConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView arriveSoonTextview, @NonNull TextView beforeYouStartTextview,
      @NonNull AppCompatTextView cancelGigButton, @NonNull TextView cancelTextview,
      @NonNull TextView estCompletion, @NonNull TextView estCompletionLabel,
      @NonNull TextView estTime, @NonNull TextView estTimeLabel,
      @NonNull AppCompatImageView imageView, @NonNull View separator,
      @NonNull AppCompatButton startGigButton,
      @NonNull TextView startingXDeliveriesTextview,
      @NonNull AppCompatButton actionButton) {
    this.actionButton = actionButton;
    this.rootView = rootView;
    this.arriveSoonTextview = arriveSoonTextview;
    this.beforeYouStartTextview = beforeYouStartTextview;
    this.cancelGigButton = cancelGigButton;
    this.cancelTextview = cancelTextview;
    this.estCompletion = estCompletion;
    this.estCompletionLabel = estCompletionLabel;
    this.estTime = estTime;
    this.estTimeLabel = estTimeLabel;
    this.imageView = imageView;
    this.separator = separator;
    this.startGigButton = startGigButton;
    this.startingXDeliveriesTextview = startingXDeliveriesTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLongRouteConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLongRouteConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that inflate returns the new root rather than the parent, while the parent
    // still supplies layout params; attaching, if asked for, happens below.
    View root = inflater.inflate(R.layout.fragment_long_route_confirmation, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLongRouteConfirmationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path, leaving id set to
    // the id that was not found.
    missingId: {
      id = R.id.arrive_soon_textview;
      TextView arriveSoonTextview = ViewBindings.findChildViewById(rootView, id);
      if (arriveSoonTextview == null) {
        break missingId;
      }

      id = R.id.before_you_start_textview;
      TextView beforeYouStartTextview = ViewBindings.findChildViewById(rootView, id);
      if (beforeYouStartTextview == null) {
        break missingId;
      }

      id = R.id.cancel_gig_button;
      AppCompatTextView cancelGigButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelGigButton == null) {
        break missingId;
      }

      id = R.id.cancel_textview;
      TextView cancelTextview = ViewBindings.findChildViewById(rootView, id);
      if (cancelTextview == null) {
        break missingId;
      }

      id = R.id.est_completion;
      TextView estCompletion = ViewBindings.findChildViewById(rootView, id);
      if (estCompletion == null) {
        break missingId;
      }

      id = R.id.est_completion_label;
      TextView estCompletionLabel = ViewBindings.findChildViewById(rootView, id);
      if (estCompletionLabel == null) {
        break missingId;
      }

      id = R.id.est_time;
      TextView estTime = ViewBindings.findChildViewById(rootView, id);
      if (estTime == null) {
        break missingId;
      }

      id = R.id.est_time_label;
      TextView estTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (estTimeLabel == null) {
        break missingId;
      }

      id = R.id.image_view;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.start_gig_button;
      AppCompatButton startGigButton = ViewBindings.findChildViewById(rootView, id);
      if (startGigButton == null) {
        break missingId;
      }

      id = R.id.starting_x_deliveries_textview;
      TextView startingXDeliveriesTextview = ViewBindings.findChildViewById(rootView, id);
      if (startingXDeliveriesTextview == null) {
        break missingId;
      }


      // Looked up after all the others, so its id is reported only when every earlier view was
      // found.
      id = R.id.action_button;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException here, even after all lookups have succeeded.
      return new FragmentLongRouteConfirmationBinding((ConstraintLayout) rootView,
          arriveSoonTextview, beforeYouStartTextview, cancelGigButton, cancelTextview,
          estCompletion, estCompletionLabel, estTime, estTimeLabel, imageView, separator,
          startGigButton, startingXDeliveriesTextview, actionButton);
    }
    // Converts the numeric id into its full resource name, in the form package:id/entry, so the
    // exception message names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
