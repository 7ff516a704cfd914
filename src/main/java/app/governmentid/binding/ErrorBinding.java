/*
 * Holds typed references to the views of the error layout, so callers can reach its buttons, texts
 * and animation without doing their own ID lookups. inflate builds the view tree from
 * LayoutIds.error and hands its root to bind. bind looks up eleven child views in a fixed order
 * and constructs the holder only once all of them are found. The first lookup that returns null
 * stops the sequence and becomes a NullPointerException naming that ID, so an instance never holds
 * a null field.
 */
package app.governmentid.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalrador.sdk2.inquiry.governmentid.LayoutIds;
import com.jalrador.sdk2.inquiry.governmentid.ViewIds;
import com.jalrador.sdk2.inquiry.shared.ui.ThemeableLottieAnimationView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ErrorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Space errorSpace;

  @NonNull
  public final FrameLayout errorFrame;

  @NonNull
  public final LinearLayout errorButtons;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final ConstraintLayout errorContainer;

  @NonNull
  public final ThemeableLottieAnimationView animation;

  @NonNull
  public final ConstraintLayout errorContent;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final View errorDivider;

  @NonNull
  public final TextView errorSubtitle;

  @NonNull
  public final TextView title;

  private ErrorBinding(@NonNull FrameLayout rootView, @NonNull Space errorSpace,
      @NonNull FrameLayout errorFrame, @NonNull LinearLayout errorButtons,
      @NonNull Button primaryButton, @NonNull ConstraintLayout errorContainer,
      @NonNull ThemeableLottieAnimationView animation, @NonNull ConstraintLayout errorContent,
      @NonNull TextView errorMessage, @NonNull View errorDivider,
      @NonNull TextView errorSubtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.errorSpace = errorSpace;
    this.errorFrame = errorFrame;
    this.errorButtons = errorButtons;
    this.primaryButton = primaryButton;
    this.errorContainer = errorContainer;
    this.animation = animation;
    this.errorContent = errorContent;
    this.errorMessage = errorMessage;
    this.errorDivider = errorDivider;
    this.errorSubtitle = errorSubtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout parameters
    // from parent without adding the root to it. The returned View is therefore the layout's own
    // root rather than parent, and attachment is done explicitly below.
    View root = inflater.inflate(LayoutIds.error, parent, false);
    if (attachToParent) {
      // parent is @Nullable, but this branch calls it directly. A caller asking to attach must
      // supply a parent or gets a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view tree built elsewhere as well as on one from inflate. The root must be a
   * FrameLayout, and that is checked only by the cast once every child is found.
   */
  @NonNull
  public static ErrorBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its ID for the error below.
    int id;
    missingId: {
      id = ViewIds.errorSpace;
      // findChildViewById returns its result as the declared variable type. A view with this ID
      // but of another class therefore fails here with ClassCastException rather than with the
      // missing-view error.
      Space errorSpace = ViewBindings.findChildViewById(rootView, id);
      // Each lookup assigns id before searching, so when a check breaks out, id still holds the ID
      // that failed. For example, if errorSpace and errorFrame are found but errorButtons is not,
      // the block exits with id equal to ViewIds.errorButtons and the remaining eight lookups
      // never run.
      if (errorSpace == null) {
        break missingId;
      }

      id = ViewIds.errorFrame;
      FrameLayout errorFrame = ViewBindings.findChildViewById(rootView, id);
      if (errorFrame == null) {
        break missingId;
      }

      id = ViewIds.errorButtons;
      LinearLayout errorButtons = ViewBindings.findChildViewById(rootView, id);
      if (errorButtons == null) {
        break missingId;
      }

      id = ViewIds.primaryButton;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ViewIds.errorContainer;
      ConstraintLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = ViewIds.animation;
      ThemeableLottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = ViewIds.errorContent;
      ConstraintLayout errorContent = ViewBindings.findChildViewById(rootView, id);
      if (errorContent == null) {
        break missingId;
      }

      id = ViewIds.errorMessage;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = ViewIds.errorDivider;
      View errorDivider = ViewBindings.findChildViewById(rootView, id);
      if (errorDivider == null) {
        break missingId;
      }

      id = ViewIds.errorSubtitle;
      TextView errorSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (errorSubtitle == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. A root that is not a FrameLayout throws
      // ClassCastException here instead of the missing-view error.
      return new ErrorBinding((FrameLayout) rootView, errorSpace, errorFrame, errorButtons,
          primaryButton, errorContainer, animation, errorContent, errorMessage, errorDivider,
          errorSubtitle, title);
    }
    // getResourceName turns the numeric ID into its package:type/entry resource name for the
    // message, and it is computed only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
