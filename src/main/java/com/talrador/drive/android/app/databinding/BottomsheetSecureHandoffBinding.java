/*
 * Wraps one inflated bottom-sheet layout and exposes its views as final fields: the prompt button,
 * the code containers, six digit text views, the QR image view and the text prompt. Instances come
 * only from inflate, which inflates the layout and hands the result to bind, or from bind called
 * directly on an existing view. bind resolves every id under the given root and either builds the
 * object or throws, so a returned instance never holds a null view. The fields are fixed at
 * construction and the object keeps no other state.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.app.R;

public final class BottomsheetSecureHandoffBinding implements ViewBinding {
  /**
   * Root of the inflated layout; getRoot returns this same object, and it must be a
   * LinearLayoutCompat because bind casts the view it is given.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton secureHandoffButtonPrompt;

  @NonNull
  public final LinearLayoutCompat secureHandoffCodes;

  @NonNull
  public final LinearLayoutCompat secureHandoffManualCodeContainer;

  /**
   * The six digit fields are declared, passed and looked up in alphabetical order of their names
   * (Five, Four, One, Six, Three, Two), not numeric order, so code that fills them by position
   * must map each digit by name.
   */
  @NonNull
  public final AppCompatTextView secureHandoffManualDigitFive;

  @NonNull
  public final AppCompatTextView secureHandoffManualDigitFour;

  @NonNull
  public final AppCompatTextView secureHandoffManualDigitOne;

  @NonNull
  public final AppCompatTextView secureHandoffManualDigitSix;

  @NonNull
  public final AppCompatTextView secureHandoffManualDigitThree;

  @NonNull
  public final AppCompatTextView secureHandoffManualDigitTwo;

  @NonNull
  public final LinearLayoutCompat secureHandoffNumericCodeContainer;

  @NonNull
  public final LinearLayoutCompat secureHandoffPrompts;

  @NonNull
  public final AppCompatImageView secureHandoffQrCode;

  @NonNull
  public final AppCompatTextView secureHandoffTextPrompt;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private BottomsheetSecureHandoffBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton secureHandoffButtonPrompt,
      @NonNull LinearLayoutCompat secureHandoffCodes,
      @NonNull LinearLayoutCompat secureHandoffManualCodeContainer,
      @NonNull AppCompatTextView secureHandoffManualDigitFive,
      @NonNull AppCompatTextView secureHandoffManualDigitFour,
      @NonNull AppCompatTextView secureHandoffManualDigitOne,
      @NonNull AppCompatTextView secureHandoffManualDigitSix,
      @NonNull AppCompatTextView secureHandoffManualDigitThree,
      @NonNull AppCompatTextView secureHandoffManualDigitTwo,
      @NonNull LinearLayoutCompat secureHandoffNumericCodeContainer,
      @NonNull LinearLayoutCompat secureHandoffPrompts,
      @NonNull AppCompatImageView secureHandoffQrCode,
      @NonNull AppCompatTextView secureHandoffTextPrompt) {
    this.rootView = rootView;
    this.secureHandoffButtonPrompt = secureHandoffButtonPrompt;
    this.secureHandoffCodes = secureHandoffCodes;
    this.secureHandoffManualCodeContainer = secureHandoffManualCodeContainer;
    this.secureHandoffManualDigitFive = secureHandoffManualDigitFive;
    this.secureHandoffManualDigitFour = secureHandoffManualDigitFour;
    this.secureHandoffManualDigitOne = secureHandoffManualDigitOne;
    this.secureHandoffManualDigitSix = secureHandoffManualDigitSix;
    this.secureHandoffManualDigitThree = secureHandoffManualDigitThree;
    this.secureHandoffManualDigitTwo = secureHandoffManualDigitTwo;
    this.secureHandoffNumericCodeContainer = secureHandoffNumericCodeContainer;
    this.secureHandoffPrompts = secureHandoffPrompts;
    this.secureHandoffQrCode = secureHandoffQrCode;
    this.secureHandoffTextPrompt = secureHandoffTextPrompt;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetSecureHandoffBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root gets no layout params from a parent until
    // the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetSecureHandoffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params that
    // fit the parent's type, while still returning the inflated root itself rather than the
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.bottomsheet_secure_handoff, parent, false);
    // Attaching here requires a non-null parent; with attachToParent true and parent null, addView
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetSecureHandoffBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a break it names the view that was not
    // found.
    int id;
    // Each lookup uses ViewBindings.findChildViewById to search beneath rootView; the first null
    // result breaks out of this labeled block, skipping the constructor call and falling through
    // to the throw, and no later lookup is attempted.
    missingId: {
      id = R.id.secure_handoff_button_prompt;
      AppCompatButton secureHandoffButtonPrompt = ViewBindings.findChildViewById(rootView, id);
      if (secureHandoffButtonPrompt == null) {
        break missingId;
      }

      id = R.id.secure_handoff_codes;
      LinearLayoutCompat secureHandoffCodes = ViewBindings.findChildViewById(rootView, id);
      if (secureHandoffCodes == null) {
        break missingId;
      }

      id = R.id.secure_handoff_manual_code_container;
      LinearLayoutCompat secureHandoffManualCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (secureHandoffManualCodeContainer == null) {
        break missingId;
      }

      id = R.id.secure_handoff_manual_digit_five;
      AppCompatTextView secureHandoffManualDigitFive = ViewBindings.findChildViewById(rootView, id);
      if (secureHandoffManualDigitFive == null) {
        break missingId;
      }

      id = R.id.secure_handoff_manual_digit_four;
      AppCompatTextView secureHandoffManualDigitFour = ViewBindings.findChildViewById(rootView, id);
      if (secureHandoffManualDigitFour == null) {
        break missingId;
      }

      id = R.id.secure_handoff_manual_digit_one;
      AppCompatTextView secureHandoffManualDigitOne = ViewBindings.findChildViewById(rootView, id);
      if (secureHandoffManualDigitOne == null) {
        break missingId;
      }

      id = R.id.secure_handoff_manual_digit_six;
      AppCompatTextView secureHandoffManualDigitSix = ViewBindings.findChildViewById(rootView, id);
      if (secureHandoffManualDigitSix == null) {
        break missingId;
      }

      id = R.id.secure_handoff_manual_digit_three;
      AppCompatTextView secureHandoffManualDigitThree = ViewBindings.findChildViewById(rootView, id);
      if (secureHandoffManualDigitThree == null) {
        break missingId;
      }

      id = R.id.secure_handoff_manual_digit_two;
      AppCompatTextView secureHandoffManualDigitTwo = ViewBindings.findChildViewById(rootView, id);
      if (secureHandoffManualDigitTwo == null) {
        break missingId;
      }

      id = R.id.secure_handoff_numeric_code_container;
      LinearLayoutCompat secureHandoffNumericCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (secureHandoffNumericCodeContainer == null) {
        break missingId;
      }

      id = R.id.secure_handoff_prompts;
      LinearLayoutCompat secureHandoffPrompts = ViewBindings.findChildViewById(rootView, id);
      if (secureHandoffPrompts == null) {
        break missingId;
      }

      id = R.id.secure_handoff_qr_code;
      AppCompatImageView secureHandoffQrCode = ViewBindings.findChildViewById(rootView, id);
      if (secureHandoffQrCode == null) {
        break missingId;
      }

      id = R.id.secure_handoff_text_prompt;
      AppCompatTextView secureHandoffTextPrompt = ViewBindings.findChildViewById(rootView, id);
      if (secureHandoffTextPrompt == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayoutCompat.
      return new BottomsheetSecureHandoffBinding((LinearLayoutCompat) rootView,
          secureHandoffButtonPrompt, secureHandoffCodes, secureHandoffManualCodeContainer,
          secureHandoffManualDigitFive, secureHandoffManualDigitFour, secureHandoffManualDigitOne,
          secureHandoffManualDigitSix, secureHandoffManualDigitThree, secureHandoffManualDigitTwo,
          secureHandoffNumericCodeContainer, secureHandoffPrompts, secureHandoffQrCode,
          secureHandoffTextPrompt);
    }
    // If only the digit-four text view is absent, id still equals
    // R.id.secure_handoff_manual_digit_four when the block is left, and getResourceName turns it
    // into the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
