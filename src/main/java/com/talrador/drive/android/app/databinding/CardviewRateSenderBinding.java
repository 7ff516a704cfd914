/*
 * Holds typed references to the views of the cardview_rate_sender layout so callers can reach them
 * without repeated lookups. Both inflate overloads expand the layout and hand its root to bind,
 * which finds each required child by ID, casts the root to ConstraintLayout and builds the holder.
 * bind can also be called directly on a view tree inflated elsewhere. Every field is final and set
 * once in the private constructor, so an instance returned by bind holds the root and all eight
 * children.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.app.R;

public final class CardviewRateSenderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardviewRateSenderLayout;

  @NonNull
  public final AppCompatTextView notesRequiredTextview;

  @NonNull
  public final AppCompatTextView rateSenderCardTitle;

  @NonNull
  public final LinearLayout rateSenderContainer;

  @NonNull
  public final AppCompatImageView ratingPlusMinusImageview;

  @NonNull
  public final AppCompatImageView senderAvatar;

  @NonNull
  public final AppCompatTextView senderName;

  @NonNull
  public final AppCompatRatingBar senderRatingbar;

  @NonNull
  public final AppCompatButton submitRatingButton;

  private CardviewRateSenderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardviewRateSenderLayout,
      @NonNull AppCompatTextView notesRequiredTextview, @NonNull AppCompatTextView rateSenderCardTitle,
      @NonNull LinearLayout rateSenderContainer, @NonNull AppCompatImageView ratingPlusMinusImageview,
      @NonNull AppCompatImageView senderAvatar, @NonNull AppCompatTextView senderName,
      @NonNull AppCompatRatingBar senderRatingbar, @NonNull AppCompatButton submitRatingButton) {
    this.rootView = rootView;
    this.cardviewRateSenderLayout = cardviewRateSenderLayout;
    this.notesRequiredTextview = notesRequiredTextview;
    this.rateSenderCardTitle = rateSenderCardTitle;
    this.rateSenderContainer = rateSenderContainer;
    this.ratingPlusMinusImageview = ratingPlusMinusImageview;
    this.senderAvatar = senderAvatar;
    this.senderName = senderName;
    this.senderRatingbar = senderRatingbar;
    this.submitRatingButton = submitRatingButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewRateSenderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached; the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewRateSenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params suited to it, while
    // attachToRoot stays false so the call returns the layout's own root rather than the parent;
    // attaching is done below by addView.
    View root = inflater.inflate(R.layout.cardview_rate_sender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewRateSenderBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // The root itself is the card layout; this cast throws ClassCastException when the view
      // passed in is not a ConstraintLayout, before any child lookup runs.
      ConstraintLayout cardviewRateSenderLayout = (ConstraintLayout) rootView;

      // id is set before each lookup so that after a break it still names the view that was not
      // found; the lookups run in this fixed order, so if both sender_avatar and sender_name are
      // absent only sender_avatar is reported.
      id = R.id.notes_required_textview;
      AppCompatTextView notesRequiredTextview = ViewBindings.findChildViewById(rootView, id);
      if (notesRequiredTextview == null) {
        break missingId;
      }

      id = R.id.rate_sender_card_title;
      AppCompatTextView rateSenderCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (rateSenderCardTitle == null) {
        break missingId;
      }

      id = R.id.rate_sender_container;
      LinearLayout rateSenderContainer = ViewBindings.findChildViewById(rootView, id);
      if (rateSenderContainer == null) {
        break missingId;
      }

      id = R.id.rating_plus_minus_imageview;
      AppCompatImageView ratingPlusMinusImageview = ViewBindings.findChildViewById(rootView, id);
      if (ratingPlusMinusImageview == null) {
        break missingId;
      }

      id = R.id.sender_avatar;
      AppCompatImageView senderAvatar = ViewBindings.findChildViewById(rootView, id);
      if (senderAvatar == null) {
        break missingId;
      }

      id = R.id.sender_name;
      AppCompatTextView senderName = ViewBindings.findChildViewById(rootView, id);
      if (senderName == null) {
        break missingId;
      }

      id = R.id.sender_ratingbar;
      AppCompatRatingBar senderRatingbar = ViewBindings.findChildViewById(rootView, id);
      if (senderRatingbar == null) {
        break missingId;
      }

      id = R.id.submit_rating_button;
      AppCompatButton submitRatingButton = ViewBindings.findChildViewById(rootView, id);
      if (submitRatingButton == null) {
        break missingId;
      }

      return new CardviewRateSenderBinding((ConstraintLayout) rootView, cardviewRateSenderLayout,
          notesRequiredTextview, rateSenderCardTitle, rateSenderContainer, ratingPlusMinusImageview,
          senderAvatar, senderName, senderRatingbar, submitRatingButton);
    }
    // getResourceName turns the numeric ID into its full name of the form package:id/entry, so the
    // message shows the layout's view name instead of a number; it throws
    // Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate either get a fully
    // populated binding or fail here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
