/*
 * Holds a card layout whose CardView root is the only view exposed, under the field
 * dontRecognizeLabelScan. The inflate overloads read the layout resource and defer to bind. bind
 * guards against null and casts the root, with no child lookups, so getRoot and the field return
 * one object.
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

public final class AmazonCameraDontRecognizeLabelScanBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Aliases rootView; no separate child view is looked up for it.
   */
  @NonNull
  public final CardView dontRecognizeLabelScan;

  private AmazonCameraDontRecognizeLabelScanBinding(@NonNull CardView rootView,
      @NonNull CardView dontRecognizeLabelScan) {
    this.rootView = rootView;
    this.dontRecognizeLabelScan = dontRecognizeLabelScan;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AmazonCameraDontRecognizeLabelScanBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AmazonCameraDontRecognizeLabelScanBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a parent is only required when attachToParent is true,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.amazon_camera_dont_recognize_label_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmazonCameraDontRecognizeLabelScanBinding bind(@NonNull View rootView) {
    // Needed because casting null would succeed and give a binding whose fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root other than a CardView raises ClassCastException at this cast.
    CardView dontRecognizeLabelScan = (CardView) rootView;

    return new AmazonCameraDontRecognizeLabelScanBinding((CardView) rootView,
        dontRecognizeLabelScan);
  }
}
