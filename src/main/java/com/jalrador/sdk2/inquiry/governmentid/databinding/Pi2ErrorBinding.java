/*
 * Binds the views of the error layout: inflate builds the layout and passes the root to bind,
 * which looks up each required child and throws if one is absent. Each lookup sets id before
 * searching, so when the labelled block is left early, id names the view that is missing.
 */
package com.jalrador.sdk2.inquiry.governmentid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.jalrador.sdk2.inquiry.governmentid.R;
import com.jalrador.sdk2.inquiry.shared.ui.Pi2NavigationBar;
import com.jalrador.sdk2.inquiry.shared.ui.ThemeableLottieAnimationView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of R.layout.pi2_error (the auto-classification error screen) under a
 * LinearLayout root; every child is required.
 */
public final class Pi2ErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Pi2NavigationBar navigationBar;

  @NonNull
  public final ThemeableLottieAnimationView illustration;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialButton continueButton;

  private Pi2ErrorBinding(@NonNull LinearLayout rootView, @NonNull Pi2NavigationBar navigationBar,
      @NonNull ThemeableLottieAnimationView illustration, @NonNull TextView title,
      @NonNull MaterialButton continueButton) {
    this.rootView = rootView;
    this.navigationBar = navigationBar;
    this.illustration = illustration;
    this.title = title;
    this.continueButton = continueButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Pi2ErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout parameters; the root
    // is added afterwards only when asked, and a null parent then throws.
    View root = inflater.inflate(R.layout.pi2_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Pi2ErrorBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById searches the root's descendants, not the root itself; the first missing
    // view ends the block.
    missingId: {
      id = R.id.navigation_bar;
      Pi2NavigationBar navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.illustration;
      ThemeableLottieAnimationView illustration = ViewBindings.findChildViewById(rootView, id);
      if (illustration == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.continue_button;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new Pi2ErrorBinding((LinearLayout) rootView, navigationBar, illustration, title,
          continueButton);
    }
    // getResourceName turns the missing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
