/*
 * Holds typed references to the children of the view_idv_helper_secondary layout so callers reach
 * them without repeated lookups. Either inflate overload creates the layout and hands its root to
 * bind, and bind can also be called on a root inflated elsewhere. bind requires six children by id
 * and throws naming the first one absent. The root must be a LinearLayout, and the container field
 * refers to that same root object.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.talrador.drive.android.app.R;

public final class ViewIdvHelperSecondaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatButton removeMyselfButton;

  @NonNull
  public final TextView secondaryBody;

  @NonNull
  public final MaterialButton secondaryConfirmationButton;

  @NonNull
  public final TextView secondaryHeader;

  @NonNull
  public final LottieAnimationView secondaryHelperAnimation;

  @NonNull
  public final AppCompatImageView secondaryHelperImage;

  /**
   * Private, so every instance comes from bind, after each child argument has passed its null
   * check.
   */
  private ViewIdvHelperSecondaryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull AppCompatButton removeMyselfButton,
      @NonNull TextView secondaryBody, @NonNull MaterialButton secondaryConfirmationButton,
      @NonNull TextView secondaryHeader, @NonNull LottieAnimationView secondaryHelperAnimation,
      @NonNull AppCompatImageView secondaryHelperImage) {
    this.rootView = rootView;
    this.container = container;
    this.removeMyselfButton = removeMyselfButton;
    this.secondaryBody = secondaryBody;
    this.secondaryConfirmationButton = secondaryConfirmationButton;
    this.secondaryHeader = secondaryHeader;
    this.secondaryHelperAnimation = secondaryHelperAnimation;
    this.secondaryHelperImage = secondaryHelperImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIdvHelperSecondaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIdvHelperSecondaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent
    // without attaching it; addView then attaches it separately, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_idv_helper_secondary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIdvHelperSecondaryBinding bind(@NonNull View rootView) {
    // The cast comes before any lookup, so a root that is not a LinearLayout fails here with
    // ClassCastException before any missing-id check runs.
    LinearLayout container = (LinearLayout) rootView;

    // id always holds the id of the lookup last tried, so after a break it names the first missing
    // view in the order below.
    int id;
    missingId: {
      id = R.id.remove_myself_button;
      // The generic result is cast at this typed assignment, so a child with this id but another
      // class throws ClassCastException instead of breaking out as missing.
      AppCompatButton removeMyselfButton = ViewBindings.findChildViewById(rootView, id);
      if (removeMyselfButton == null) {
        break missingId;
      }

      id = R.id.secondary_body;
      TextView secondaryBody = ViewBindings.findChildViewById(rootView, id);
      if (secondaryBody == null) {
        break missingId;
      }

      id = R.id.secondary_confirmation_button;
      MaterialButton secondaryConfirmationButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryConfirmationButton == null) {
        break missingId;
      }

      id = R.id.secondary_header;
      TextView secondaryHeader = ViewBindings.findChildViewById(rootView, id);
      if (secondaryHeader == null) {
        break missingId;
      }

      id = R.id.secondary_helper_animation;
      LottieAnimationView secondaryHelperAnimation = ViewBindings.findChildViewById(rootView, id);
      if (secondaryHelperAnimation == null) {
        break missingId;
      }

      id = R.id.secondary_helper_image;
      AppCompatImageView secondaryHelperImage = ViewBindings.findChildViewById(rootView, id);
      if (secondaryHelperImage == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; rootView and container receive the same object.
      return new ViewIdvHelperSecondaryBinding((LinearLayout) rootView, container,
          removeMyselfButton, secondaryBody, secondaryConfirmationButton, secondaryHeader,
          secondaryHelperAnimation, secondaryHelperImage);
    }
    // Turns the numeric id into its resource name, so the message says which view is absent rather
    // than giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
