/*
 * Binds the six named children of the view_profile_summary layout to typed, non-null fields.
 * inflate creates the view tree and passes its root to bind, and bind may also be called on an
 * existing root. Lookups run in a fixed order and stop at the first id that is absent, which is
 * then reported in a NullPointerException, so a binding object exists only when every child was
 * found.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.app.R;

public final class ViewProfileSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarImageview;

  @NonNull
  public final AppCompatButton editButton;

  @NonNull
  public final TextView nameTextview;

  @NonNull
  public final TextView ratingCountTextview;

  @NonNull
  public final RatingBar ratingbar;

  @NonNull
  public final TextView vehicleTextview;

  private ViewProfileSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarImageview, @NonNull AppCompatButton editButton,
      @NonNull TextView nameTextview, @NonNull TextView ratingCountTextview,
      @NonNull RatingBar ratingbar, @NonNull TextView vehicleTextview) {
    this.rootView = rootView;
    this.avatarImageview = avatarImageview;
    this.editButton = editButton;
    this.nameTextview = nameTextview;
    this.ratingCountTextview = ratingCountTextview;
    this.ratingbar = ratingbar;
    this.vehicleTextview = vehicleTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so root is the layout's own root and not the
    // parent. Attaching happens afterwards through addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_profile_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileSummaryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each id is stored before its lookup, so a break leaves the missing one in id. For example,
    // if avatar_imageview and edit_button are found but name_textview is not, the exception names
    // name_textview, and the three ids after it are not checked.
    missingId: {
      id = R.id.avatar_imageview;
      ImageView avatarImageview = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageview == null) {
        break missingId;
      }

      id = R.id.edit_button;
      AppCompatButton editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.name_textview;
      TextView nameTextview = ViewBindings.findChildViewById(rootView, id);
      if (nameTextview == null) {
        break missingId;
      }

      id = R.id.rating_count_textview;
      TextView ratingCountTextview = ViewBindings.findChildViewById(rootView, id);
      if (ratingCountTextview == null) {
        break missingId;
      }

      id = R.id.ratingbar;
      RatingBar ratingbar = ViewBindings.findChildViewById(rootView, id);
      if (ratingbar == null) {
        break missingId;
      }

      id = R.id.vehicle_textview;
      TextView vehicleTextview = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTextview == null) {
        break missingId;
      }

      // Only reachable once all six lookups returned non-null; rootView must be a
      // ConstraintLayout, or this cast throws ClassCastException.
      return new ViewProfileSummaryBinding((ConstraintLayout) rootView, avatarImageview, editButton,
          nameTextview, ratingCountTextview, ratingbar, vehicleTextview);
    }
    // Turns the integer id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
