/*
 * Binds the views of the dialog_feedback layout to typed fields. The inflate overloads inflate the
 * layout and pass its root to bind. bind looks up each required id beneath the root in a fixed
 * order and throws, naming the id, at the first one not found. Only when all are found does it
 * build an instance through the private constructor.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.app.R;

public final class DialogFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView bodyTextview;

  /**
   * Not looked up. bind sets it to the root itself, so it is the same object as getRoot().
   */
  @NonNull
  public final ConstraintLayout feedbackDialogContainer;

  @NonNull
  public final AppCompatImageView feedbackImageview;

  @NonNull
  public final AppCompatTextView titleTextivew;

  /**
   * The parameter order differs from the field declaration order, and four parameters share
   * AppCompatTextView. The call in bind must follow this list, because a swap still compiles and
   * wires the wrong view.
   */
  private DialogFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView bodyTextview,
      @NonNull ConstraintLayout feedbackDialogContainer,
      @NonNull AppCompatImageView feedbackImageview,
      @NonNull AppCompatTextView titleTextivew,
      @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView titleText) {
    this.icon = icon;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.rootView = rootView;
    this.bodyTextview = bodyTextview;
    this.feedbackDialogContainer = feedbackDialogContainer;
    this.feedbackImageview = feedbackImageview;
    this.titleTextivew = titleTextivew;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so bind receives the layout root rather than the parent. A
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.body_textview;
      AppCompatTextView bodyTextview = ViewBindings.findChildViewById(rootView, id);
      if (bodyTextview == null) {
        break missingId;
      }

      // Taken by cast because the lookups search only below rootView. rootView must therefore be a
      // ConstraintLayout.
      ConstraintLayout feedbackDialogContainer = (ConstraintLayout) rootView;

      id = R.id.feedback_imageview;
      AppCompatImageView feedbackImageview = ViewBindings.findChildViewById(rootView, id);
      if (feedbackImageview == null) {
        break missingId;
      }

      id = R.id.title_textivew;
      AppCompatTextView titleTextivew = ViewBindings.findChildViewById(rootView, id);
      if (titleTextivew == null) {
        break missingId;
      }


      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      return new DialogFeedbackBinding((ConstraintLayout) rootView, bodyTextview,
          feedbackDialogContainer, feedbackImageview, titleTextivew, icon, subtitleText, titleText);
    }
    // id still holds the first id whose lookup returned null, and that id is named in the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
