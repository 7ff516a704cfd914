/*
 * Wraps a card layout whose CardView root is the single view exposed, under the field
 * rrmaDontRecognize. inflate reads the layout resource, attaches it only on request, and calls
 * bind. bind checks for null and casts the root, with no child lookups.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.talrador.drive.android.app.R;

public final class AmazonCameraRrmaDetectedBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same reference as rootView; bind hands the one cast root to both fields.
   */
  @NonNull
  public final CardView rrmaDontRecognize;

  private AmazonCameraRrmaDetectedBinding(@NonNull CardView rootView,
      @NonNull CardView rrmaDontRecognize) {
    this.rootView = rootView;
    this.rrmaDontRecognize = rrmaDontRecognize;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AmazonCameraRrmaDetectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AmazonCameraRrmaDetectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; parent only provides layout params here.
    View root = inflater.inflate(R.layout.amazon_camera_rrma_detected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmazonCameraRrmaDetectedBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check keeps a null root from producing a binding full of
    // nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a CardView.
    CardView rrmaDontRecognize = (CardView) rootView;

    return new AmazonCameraRrmaDetectedBinding((CardView) rootView, rrmaDontRecognize);
  }
}
