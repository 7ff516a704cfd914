/*
 * Wraps an inflated toggle layout whose root is a LinearLayout and holds typed references to its
 * image button, status text and expanded button container. Both inflate overloads inflate the
 * layout without attaching it, add it to the parent on request, and pass the root to bind. bind
 * builds the instance only when all three children are found; otherwise it throws, naming the
 * first id that is missing.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.app.R;

/**
 * <p> Binding object for the R.layout.potos_toggle file, written in the form of the generated ones.
 * Used to access View elements on the inflated layout. </p>
 */
public final class PotosToggleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView toggleButton;

  @NonNull
  public final AppCompatTextView potosToggleStatusText;

  @NonNull
  public final LinearLayoutCompat expandedButtonView;

  private PotosToggleBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView toggleButton, @NonNull AppCompatTextView potosToggleStatusText, @NonNull LinearLayoutCompat expandedButtonView) {
    this.rootView = rootView;
    this.toggleButton = toggleButton;
    this.potosToggleStatusText = potosToggleStatusText;
    this.expandedButtonView = expandedButtonView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PotosToggleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PotosToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the parent supply layout params, while the call
    // still returns the layout's own root for bind.
    View root = inflater.inflate(R.layout.potos_toggle, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PotosToggleBinding bind(@NonNull View rootView) {
    // The id of the first view not found names the view in the exception.
    int id;
    // id is set before each lookup, so a break leaves it on the first view not found; with the
    // status text absent, the message names potos_toggle_status_text.
    missingId: {
      id = R.id.toggle_button;
      AppCompatImageView toggleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }

      id = R.id.potos_toggle_status_text;
      AppCompatTextView potosToggleStatusText = ViewBindings.findChildViewById(rootView, id);
      if (potosToggleStatusText == null) {
        break missingId;
      }

      id = R.id.expanded_button_view;
      LinearLayoutCompat expandedButtonView = ViewBindings.findChildViewById(rootView, id);
      if (expandedButtonView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast.
      return new PotosToggleBinding((LinearLayout) rootView, toggleButton, potosToggleStatusText, expandedButtonView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
