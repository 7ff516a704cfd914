/*
 * Binds the four required views of the fragment_signature layout under its RelativeLayout root,
 * following the same path as the other bindings. inflate inflates the layout and hands the root to
 * bind. bind finds each view by id in a fixed order and either builds the binding or throws a
 * NullPointerException that names the first missing view.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.talrador.drive.android.app.R;
import com.talrador.drive.android.app.views.SignaturePad;

public final class FragmentSignatureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton clearButton;

  @NonNull
  public final FrameLayout signatureFramelayout;

  /**
   * SignaturePad is a custom view class from the app's views package. The lookup's cast throws
   * ClassCastException if the view with this id is of another class.
   */
  @NonNull
  public final SignaturePad signaturepad;

  @NonNull
  public final MaterialButton submitButton;

  private FragmentSignatureBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton clearButton, @NonNull FrameLayout signatureFramelayout,
      @NonNull SignaturePad signaturepad, @NonNull MaterialButton submitButton) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.signatureFramelayout = signatureFramelayout;
    this.signaturepad = signaturepad;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params. Attaching happens below, and only when
    // attachToParent is true, in which case the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignatureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookup order decides which id is reported when several views are missing: clear_button is
    // checked first and submit_button last.
    missingId: {
      id = R.id.clear_button;
      AppCompatButton clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.signature_framelayout;
      FrameLayout signatureFramelayout = ViewBindings.findChildViewById(rootView, id);
      if (signatureFramelayout == null) {
        break missingId;
      }

      id = R.id.signaturepad;
      SignaturePad signaturepad = ViewBindings.findChildViewById(rootView, id);
      if (signaturepad == null) {
        break missingId;
      }

      id = R.id.submit_button;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The root cast runs only after all four lookups succeed, so a root that is not a
      // RelativeLayout throws ClassCastException here even when every view is present.
      return new FragmentSignatureBinding((RelativeLayout) rootView, clearButton,
          signatureFramelayout, signaturepad, submitButton);
    }
    // Converts the failed id to its resource name for the message; for example, the name ends in
    // id/signaturepad when only the pad is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
