/*
 * Binds the stop transition layout: a ConstraintLayout root with a background view, four text
 * views and one Lottie animation view. inflate produces the tree and passes it to bind. bind looks
 * up the six children in order and throws a NullPointerException naming the first absent id. The
 * constructor stores the animation view under two field names, so code holding either field drives
 * the same view.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.talrador.drive.android.app.R;

public final class ViewStopTransitionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View backgroundColorScale;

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

  /**
   * The same view as transitionAnimationview, under the name the active route card reads.
   */
  @NonNull
  public final LottieAnimationView animationView;

  /**
   * Takes six children; animationView has no parameter of its own and is derived from
   * transitionAnimationview.
   */
  private ViewStopTransitionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundColorScale, @NonNull AppCompatTextView errorCodeText,
      @NonNull AppCompatTextView subtitleTextview,
      @NonNull AppCompatTextView tapToDismissTextview, @NonNull AppCompatTextView titleTextview,
      @NonNull LottieAnimationView transitionAnimationview) {
    this.rootView = rootView;
    this.backgroundColorScale = backgroundColorScale;
    this.errorCodeText = errorCodeText;
    this.subtitleTextview = subtitleTextview;
    this.tapToDismissTextview = tapToDismissTextview;
    this.titleTextview = titleTextview;
    this.transitionAnimationview = transitionAnimationview;
    // Both fields are final and set from one argument, so they can never diverge; a property set
    // through one is seen through the other.
    this.animationView = transitionAnimationview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStopTransitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStopTransitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view this layout's root; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_stop_transition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStopTransitionBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress; if only title_textview is absent, the first four lookups
    // succeed and the message names title_textview.
    int id;
    missingId: {
      id = R.id.background_color_scale;
      View backgroundColorScale = ViewBindings.findChildViewById(rootView, id);
      if (backgroundColorScale == null) {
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
      // The generic result type is inferred as LottieAnimationView, so a view with this id of
      // another type throws ClassCastException rather than reaching the missing-id path.
      LottieAnimationView transitionAnimationview = ViewBindings.findChildViewById(rootView, id);
      if (transitionAnimationview == null) {
        break missingId;
      }

      // The root is cast last, so a non-ConstraintLayout root throws ClassCastException only after
      // all six lookups succeed.
      return new ViewStopTransitionBinding((ConstraintLayout) rootView, backgroundColorScale,
          errorCodeText, subtitleTextview, tapToDismissTextview, titleTextview, transitionAnimationview);
    }
    // Only a break reaches here, and the name comes from the last id assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
