/*
 * Binds the view_instant_pay_screen layout, whose ConstraintLayout root holds an AppBarLayout, a
 * Toolbar and three app views for the confirmation, failure and success states. inflate creates
 * the layout and calls bind, which requires all five children by id and throws naming the first
 * one missing. The binding only hands out references; it does not show or hide any of the three
 * state views itself.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.talrador.drive.android.app.R;
import com.talrador.drive.android.app.views.InstantPayConfirmationView;
import com.talrador.drive.android.app.views.InstantPayFailureView;
import com.talrador.drive.android.app.views.InstantPaySuccessView;

public final class ViewInstantPayScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InstantPayConfirmationView confirmationView;

  @NonNull
  public final InstantPayFailureView failureView;

  @NonNull
  public final InstantPaySuccessView successView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarContainer;

  /**
   * Private, so instances come only from bind, after all five lookups have passed.
   */
  private ViewInstantPayScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull InstantPayConfirmationView confirmationView,
      @NonNull InstantPayFailureView failureView, @NonNull InstantPaySuccessView successView,
      @NonNull Toolbar toolbar, @NonNull AppBarLayout toolbarContainer) {
    this.rootView = rootView;
    this.confirmationView = confirmationView;
    this.failureView = failureView;
    this.successView = successView;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInstantPayScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInstantPayScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here, parent only supplies the root's layout params; addView attaches it
    // afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_instant_pay_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInstantPayScreenBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup last tried. For example, if success_view is missing,
    // confirmation_view and failure_view are found, the third lookup breaks with id set to
    // R.id.success_view, and that name is reported.
    int id;
    missingId: {
      id = R.id.confirmation_view;
      // The three custom views are matched by id and then cast by this typed assignment, so a
      // plain View under confirmation_view throws ClassCastException rather than the missing-view
      // exception.
      InstantPayConfirmationView confirmationView = ViewBindings.findChildViewById(rootView, id);
      if (confirmationView == null) {
        break missingId;
      }

      id = R.id.failure_view;
      InstantPayFailureView failureView = ViewBindings.findChildViewById(rootView, id);
      if (failureView == null) {
        break missingId;
      }

      id = R.id.success_view;
      InstantPaySuccessView successView = ViewBindings.findChildViewById(rootView, id);
      if (successView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      AppBarLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a ConstraintLayout is detected only
      // after every child has been found.
      return new ViewInstantPayScreenBinding((ConstraintLayout) rootView, confirmationView,
          failureView, successView, toolbar, toolbarContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
