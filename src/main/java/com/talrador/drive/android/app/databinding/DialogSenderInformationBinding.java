/*
 * Binds the dialog_sender_information layout, rooted in a ConstraintLayout, to ten typed child
 * views: two image views, six text views and two rating bars. The inflate overloads produce the
 * view tree and pass its root to bind. bind looks up each id in a fixed order and builds the
 * binding only when all ten are present; otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.app.R;

public final class DialogSenderInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final AppCompatTextView bio;

  @NonNull
  public final AppCompatTextView name;

  /**
   * ratingBar and ratingbar, below, differ only in case but are separate fields. They are bound to
   * the distinct ids rating_bar and ratingbar.
   */
  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final AppCompatTextView ratingCount;

  @NonNull
  public final AppCompatTextView ratingCountTextview;

  @NonNull
  public final RatingBar ratingbar;

  @NonNull
  public final AppCompatImageView senderAvatar;

  @NonNull
  public final AppCompatTextView senderDetails;

  @NonNull
  public final AppCompatTextView senderName;

  @NonNull
  public static DialogSenderInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, nothing is attached and the root gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSenderInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root rather than parent, so bind gets the
    // layout's root view.
    View root = inflater.inflate(R.layout.dialog_sender_information, parent, false);
    // Attaching is done here by hand, which needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSenderInformationBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    // The five ids from rating_count_textview to sender_name are checked before avatar, bio, name,
    // rating_bar and rating_count. So if sender_name and bio are both missing, the exception names
    // sender_name and bio is never looked up.
    missingId: {
      id = R.id.rating_count_textview;
      AppCompatTextView ratingCountTextview = ViewBindings.findChildViewById(rootView, id);
      if (ratingCountTextview == null) {
        break missingId;
      }

      id = R.id.ratingbar;
      RatingBar ratingbar = ViewBindings.findChildViewById(rootView, id);
      if (ratingbar == null) {
        break missingId;
      }

      id = R.id.sender_avatar;
      AppCompatImageView senderAvatar = ViewBindings.findChildViewById(rootView, id);
      if (senderAvatar == null) {
        break missingId;
      }

      id = R.id.sender_details;
      AppCompatTextView senderDetails = ViewBindings.findChildViewById(rootView, id);
      if (senderDetails == null) {
        break missingId;
      }

      id = R.id.sender_name;
      AppCompatTextView senderName = ViewBindings.findChildViewById(rootView, id);
      if (senderName == null) {
        break missingId;
      }


      id = R.id.avatar;
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.bio;
      AppCompatTextView bio = ViewBindings.findChildViewById(rootView, id);
      if (bio == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rating_count;
      AppCompatTextView ratingCount = ViewBindings.findChildViewById(rootView, id);
      if (ratingCount == null) {
        break missingId;
      }
      // The arguments follow lookup order, not field order, and are matched to the constructor by
      // position. The cast requires a ConstraintLayout root.
      return new DialogSenderInformationBinding((ConstraintLayout) rootView, ratingCountTextview,
          ratingbar, senderAvatar, senderDetails, senderName, avatar, bio, name, ratingBar, ratingCount);
    }
    // The message carries the full package:type/entry resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The parameter order differs from the field declaration order. Adding or moving a view means
   * keeping the call in bind and this parameter list in step.
   */
  private DialogSenderInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView ratingCountTextview, @NonNull RatingBar ratingbar,
      @NonNull AppCompatImageView senderAvatar, @NonNull AppCompatTextView senderDetails,
      @NonNull AppCompatTextView senderName,
      @NonNull AppCompatImageView avatar,
      @NonNull AppCompatTextView bio,
      @NonNull AppCompatTextView name,
      @NonNull RatingBar ratingBar,
      @NonNull AppCompatTextView ratingCount) {
    this.avatar = avatar;
    this.bio = bio;
    this.name = name;
    this.ratingBar = ratingBar;
    this.ratingCount = ratingCount;
    this.rootView = rootView;
    this.ratingCountTextview = ratingCountTextview;
    this.ratingbar = ratingbar;
    this.senderAvatar = senderAvatar;
    this.senderDetails = senderDetails;
    this.senderName = senderName;
  }
}
