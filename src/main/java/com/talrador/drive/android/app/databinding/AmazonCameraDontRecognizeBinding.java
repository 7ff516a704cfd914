/*
 * Exposes a card layout whose CardView root is the only view held. inflate reads the layout
 * resource and passes the root to bind. bind rejects null, casts the root to CardView and makes no
 * child lookups, so binding succeeds for any non-null CardView root.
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

public final class AmazonCameraDontRecognizeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same reference as rootView: bind passes one cast root for both fields.
   */
  @NonNull
  public final CardView dontRecognize;

  private AmazonCameraDontRecognizeBinding(@NonNull CardView rootView,
      @NonNull CardView dontRecognize) {
    this.rootView = rootView;
    this.dontRecognize = dontRecognize;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AmazonCameraDontRecognizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AmazonCameraDontRecognizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater does not attach, and parent only supplies layout
    // params; addView below then attaches when requested.
    View root = inflater.inflate(R.layout.amazon_camera_dont_recognize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmazonCameraDontRecognizeBinding bind(@NonNull View rootView) {
    // Without this check a null root would get through the cast and produce a holder of nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CardView fails here with ClassCastException.
    CardView dontRecognize = (CardView) rootView;

    return new AmazonCameraDontRecognizeBinding((CardView) rootView, dontRecognize);
  }
}
