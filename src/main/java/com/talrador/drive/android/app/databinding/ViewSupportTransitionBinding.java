/*
 * Wraps the view_support_transition layout, a ConstraintLayout root holding a MaterialButton, four
 * text views, a Lottie animation view and an image view, and exposes each child as a typed final
 * field. Both inflate overloads produce the root view and pass it to bind, which is the only
 * caller of the private constructor. bind builds the object only after all seven children are
 * found, so a binding's fields are never null; the first missing child instead ends in an
 * exception naming its id.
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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.talrador.drive.android.app.R;

public final class ViewSupportTransitionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton gotItButton;

  @NonNull
  public final AppCompatTextView errorCodeText;

  @NonNull
  public final AppCompatTextView subtitleTextview;

  @NonNull
  public final AppCompatTextView tapToDismissTextview;

  @NonNull
  public final AppCompatTextView titleTextview;

  @NonNull
  public final LottieAnimationView transitionAnimationview;

  @NonNull
  public final AppCompatImageView transitionImageview;

  /**
   * Private, so every instance comes from bind and only after all seven lookups have returned
   * non-null views.
   */
  private ViewSupportTransitionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton gotItButton, @NonNull AppCompatTextView errorCodeText,
      @NonNull AppCompatTextView subtitleTextview,
      @NonNull AppCompatTextView tapToDismissTextview, @NonNull AppCompatTextView titleTextview,
      @NonNull LottieAnimationView transitionAnimationview,
      @NonNull AppCompatImageView transitionImageview) {
    this.rootView = rootView;
    this.gotItButton = gotItButton;
    this.errorCodeText = errorCodeText;
    this.subtitleTextview = subtitleTextview;
    this.tapToDismissTextview = tapToDismissTextview;
    this.titleTextview = titleTextview;
    this.transitionAnimationview = transitionAnimationview;
    this.transitionImageview = transitionImageview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the layout's top-level view; putting it on screen is up to the caller unless inflate
    // already attached it to a parent.
    return rootView;
  }

  @NonNull
  public static ViewSupportTransitionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSupportTransitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater derive layout params from parent
    // without adding the view; the add is done by the separate step below. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.view_support_transition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSupportTransitionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block on the first missing view, whose id is then reported.
    int id;
    missingId: {
      id = R.id.got_it_button;
      MaterialButton gotItButton = ViewBindings.findChildViewById(rootView, id);
      if (gotItButton == null) {
        break missingId;
      }

      id = R.id.error_code_text;
      AppCompatTextView errorCodeText = ViewBindings.findChildViewById(rootView, id);
      if (errorCodeText == null) {
        break missingId;
      }

      id = R.id.subtitle_textview;
      AppCompatTextView subtitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextview == null) {
        break missingId;
      }

      id = R.id.tap_to_dismiss_textview;
      AppCompatTextView tapToDismissTextview = ViewBindings.findChildViewById(rootView, id);
      if (tapToDismissTextview == null) {
        break missingId;
      }

      id = R.id.title_textview;
      AppCompatTextView titleTextview = ViewBindings.findChildViewById(rootView, id);
      if (titleTextview == null) {
        break missingId;
      }

      id = R.id.transition_animationview;
      LottieAnimationView transitionAnimationview = ViewBindings.findChildViewById(rootView, id);
      if (transitionAnimationview == null) {
        break missingId;
      }

      id = R.id.transition_imageview;
      AppCompatImageView transitionImageview = ViewBindings.findChildViewById(rootView, id);
      if (transitionImageview == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout; any other root type
      // fails here with ClassCastException even though every child lookup succeeded.
      return new ViewSupportTransitionBinding((ConstraintLayout) rootView, gotItButton,
          errorCodeText, subtitleTextview, tapToDismissTextview, titleTextview, transitionAnimationview,
          transitionImageview);
    }
    // Reached only through a break, so id holds the first id not found, e.g. transition_imageview
    // when only that view is absent; getResourceName turns it into a "package:id/name" string for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
