/*
 * Holds typed references to the six child views of the fragment_mfa layout and to its root
 * LinearLayoutCompat. The inflate methods inflate the layout, attach it to a parent when asked,
 * and pass the root to bind. bind resolves the six ids in order and either builds the binding or
 * throws naming the first id not found.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.app.R;

public final class FragmentMfaBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Typed as an editable AppCompatEditText, so callers read the entered code through getText.
   */
  @NonNull
  public final AppCompatEditText mfaCodeTextview;

  @NonNull
  public final AppCompatTextView mfaErrorTextview;

  @NonNull
  public final AppCompatTextView phoneNumberTextview;

  @NonNull
  public final AppCompatButton resendCodeButton;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final Toolbar toolbar;

  private FragmentMfaBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText mfaCodeTextview, @NonNull AppCompatTextView mfaErrorTextview,
      @NonNull AppCompatTextView phoneNumberTextview, @NonNull AppCompatButton resendCodeButton,
      @NonNull AppCompatButton submitButton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.mfaCodeTextview = mfaCodeTextview;
    this.mfaErrorTextview = mfaErrorTextview;
    this.phoneNumberTextview = phoneNumberTextview;
    this.resendCodeButton = resendCodeButton;
    this.submitButton = submitButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMfaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to the inflater. addView attaches the root only when
   * asked and then needs a non-null parent, and bind checks the six ids on the root either way.
   */
  @NonNull
  public static FragmentMfaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mfa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMfaBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Ids are checked in this fixed order, so when several are missing, only the first in the
    // order is named.
    missingId: {
      id = R.id.mfa_code_textview;
      AppCompatEditText mfaCodeTextview = ViewBindings.findChildViewById(rootView, id);
      if (mfaCodeTextview == null) {
        break missingId;
      }

      id = R.id.mfa_error_textview;
      AppCompatTextView mfaErrorTextview = ViewBindings.findChildViewById(rootView, id);
      if (mfaErrorTextview == null) {
        break missingId;
      }

      id = R.id.phone_number_textview;
      AppCompatTextView phoneNumberTextview = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTextview == null) {
        break missingId;
      }

      id = R.id.resend_code_button;
      AppCompatButton resendCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (resendCodeButton == null) {
        break missingId;
      }

      id = R.id.submit_button;
      AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast last, to LinearLayoutCompat; any other root type fails with
      // ClassCastException after all six children have been found.
      return new FragmentMfaBinding((LinearLayoutCompat) rootView, mfaCodeTextview,
          mfaErrorTextview, phoneNumberTextview, resendCodeButton, submitButton, toolbar);
    }
    // For example, if mfa_code_textview and mfa_error_textview are found but phone_number_textview
    // is not, id is left at R.id.phone_number_textview and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
