/*
 * Holds typed references to the review layout's views under a CoordinatorLayout root, including a
 * card, body text, an overlay, an animation and two buttons. inflate builds the tree from
 * LayoutIds.review and hands the root to bind, which looks up nine children in a fixed order.
 * Binding either succeeds with every field non-null, or stops at the first missing ID with a
 * NullPointerException naming it.
 */
package app.governmentid.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;
import com.jalrador.sdk2.inquiry.governmentid.LayoutIds;
import com.jalrador.sdk2.inquiry.governmentid.ViewIds;
import com.jalrador.sdk2.inquiry.shared.ui.Pi2NavigationBar;
import com.jalrador.sdk2.inquiry.shared.ui.ThemeableLottieAnimationView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReviewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView reviewBody;

  /**
   * reviewButton is typed as MaterialButton while secondaryButton is a plain Button. The view
   * under each ID must be at least that class, or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final MaterialButton reviewButton;

  @NonNull
  public final ThemeableLottieAnimationView reviewAnimation;

  /**
   * reviewOverlay is typed only as View, so any view class with that ID satisfies the lookup.
   */
  @NonNull
  public final View reviewOverlay;

  @NonNull
  public final ConstraintLayout reviewContent;

  @NonNull
  public final CardView reviewCard;

  @NonNull
  public final Pi2NavigationBar navigationBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button secondaryButton;

  private ReviewBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView reviewBody,
      @NonNull MaterialButton reviewButton, @NonNull ThemeableLottieAnimationView reviewAnimation,
      @NonNull View reviewOverlay, @NonNull ConstraintLayout reviewContent,
      @NonNull CardView reviewCard, @NonNull Pi2NavigationBar navigationBar,
      @NonNull TextView title, @NonNull Button secondaryButton) {
    this.rootView = rootView;
    this.reviewBody = reviewBody;
    this.reviewButton = reviewButton;
    this.reviewAnimation = reviewAnimation;
    this.reviewOverlay = reviewOverlay;
    this.reviewContent = reviewContent;
    this.reviewCard = reviewCard;
    this.navigationBar = navigationBar;
    this.title = title;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false yields the layout's own root with layout parameters
    // taken from parent. It also leaves attachment to the flag below.
    View root = inflater.inflate(LayoutIds.review, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its ID for the error below.
    int id;
    missingId: {
      id = ViewIds.reviewBody;
      TextView reviewBody = ViewBindings.findChildViewById(rootView, id);
      if (reviewBody == null) {
        // The assignment to id before each search is what lets the error below name the failed
        // view. Moving a lookup without its id assignment would report the wrong ID.
        break missingId;
      }

      id = ViewIds.reviewButton;
      MaterialButton reviewButton = ViewBindings.findChildViewById(rootView, id);
      if (reviewButton == null) {
        break missingId;
      }

      id = ViewIds.reviewAnimation;
      ThemeableLottieAnimationView reviewAnimation = ViewBindings.findChildViewById(rootView, id);
      if (reviewAnimation == null) {
        break missingId;
      }

      id = ViewIds.reviewOverlay;
      View reviewOverlay = ViewBindings.findChildViewById(rootView, id);
      if (reviewOverlay == null) {
        break missingId;
      }

      id = ViewIds.reviewContent;
      ConstraintLayout reviewContent = ViewBindings.findChildViewById(rootView, id);
      if (reviewContent == null) {
        break missingId;
      }

      id = ViewIds.reviewCard;
      CardView reviewCard = ViewBindings.findChildViewById(rootView, id);
      if (reviewCard == null) {
        break missingId;
      }

      id = ViewIds.navigationBar;
      Pi2NavigationBar navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.secondaryButton;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. A root of another class fails at the
      // CoordinatorLayout cast with ClassCastException.
      return new ReviewBinding((CoordinatorLayout) rootView, reviewBody, reviewButton,
          reviewAnimation, reviewOverlay, reviewContent, reviewCard, navigationBar, title,
          secondaryButton);
    }
    // For example, with reviewCard missing, id equals ViewIds.reviewCard here, and navigationBar,
    // title and secondaryButton were never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
