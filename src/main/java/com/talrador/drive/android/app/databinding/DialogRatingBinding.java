/*
 * Binds the dialog_rating layout: its root LinearLayoutCompat, six buttons, two text views and an
 * icon become final public fields. Every inflate call goes through bind. bind looks up all nine
 * views in a fixed order and builds the binding only when each one is found. The first absent id
 * stops the lookups and is reported by resource name in a NullPointerException.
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

/**
 * DialogRatingBinding associated view.
 */
public final class DialogRatingBinding implements ViewBinding {
  /**
   * Inflate a layout view
   *
   * @param layoutInflater The layout inflater
   *
   * @return The inflated binding
   */
  @NonNull
  public static DialogRatingBinding inflate(@NonNull LayoutInflater layoutInflater) {
    // With a null parent, the inflater makes no layout parameters for the root and nothing is
    // attached. The false flag is what keeps the null parent from being used.
    return inflate(layoutInflater, null, false);
  }

  /**
   * Inflate a layout view
   *
   * @param layoutInflater The layout inflater
   * @param viewGroup The view group to include the inflated layout (optional)
   * @param attachToRoot Whether to attach the inflated hierarchy to the viewGroup
   *
   * @return The inflated binding
   */
  @NonNull
  public static DialogRatingBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup viewGroup, boolean attachToRoot) {
    // The inflater is never told to attach here. Attaching would make it return viewGroup rather
    // than the inflated root that bind needs; viewGroup only lends layout parameters.
    View view = layoutInflater.inflate(R.layout.dialog_rating, viewGroup, false);
    // When attachToRoot is true, viewGroup must be non-null, because addView is called on it
    // directly.
    if (attachToRoot) {
      viewGroup.addView(view);
    }
    return bind(view);
  }

  /**
   * Bind a view to Binding
   *
   * @param view The view to bind
   *
   * @return The binding associated to the view
   */
  @NonNull
  public static DialogRatingBinding bind(@NonNull View view) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    // Each step stores its id before searching, so a break leaves id set to the first view not
    // found. For example, if button_dont_ask_again is found but button_great is not, the checks
    // stop at the second step and the exception names button_great. Views later in the order are
    // not checked.
    missingId: {
      id = R.id.button_dont_ask_again;
      AppCompatButton buttonDontAskAgain = ViewBindings.findChildViewById(view, id);
      if (buttonDontAskAgain == null) {
        break missingId;
      }
      id = R.id.button_great;
      AppCompatButton buttonGreat = ViewBindings.findChildViewById(view, id);
      if (buttonGreat == null) {
        break missingId;
      }
      id = R.id.button_not_now;
      AppCompatButton buttonNotNow = ViewBindings.findChildViewById(view, id);
      if (buttonNotNow == null) {
        break missingId;
      }
      id = R.id.button_okay;
      AppCompatButton buttonOkay = ViewBindings.findChildViewById(view, id);
      if (buttonOkay == null) {
        break missingId;
      }
      id = R.id.button_poor;
      AppCompatButton buttonPoor = ViewBindings.findChildViewById(view, id);
      if (buttonPoor == null) {
        break missingId;
      }
      id = R.id.button_sure;
      AppCompatButton buttonSure = ViewBindings.findChildViewById(view, id);
      if (buttonSure == null) {
        break missingId;
      }
      id = R.id.modal_body;
      AppCompatTextView modalBody = ViewBindings.findChildViewById(view, id);
      if (modalBody == null) {
        break missingId;
      }
      id = R.id.modal_icon;
      AppCompatImageView modalIcon = ViewBindings.findChildViewById(view, id);
      if (modalIcon == null) {
        break missingId;
      }
      id = R.id.modal_title;
      AppCompatTextView modalTitle = ViewBindings.findChildViewById(view, id);
      if (modalTitle == null) {
        break missingId;
      }
      // Reached only when all nine lookups succeeded. The cast assumes the layout root is a
      // LinearLayoutCompat.
      return new DialogRatingBinding((LinearLayoutCompat) view, buttonDontAskAgain, buttonGreat,
          buttonNotNow, buttonOkay, buttonPoor, buttonSure, modalBody, modalIcon, modalTitle);
    }
    // getResourceName gives the full name in package:type/entry form, such as one ending in
    // id/modal_title. It throws Resources.NotFoundException if the id has no name.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * This is the view getRoot returns; the fields below are views found beneath it, each set once
   * by the constructor.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton buttonDontAskAgain;

  @NonNull
  public final AppCompatButton buttonGreat;

  @NonNull
  public final AppCompatButton buttonNotNow;

  @NonNull
  public final AppCompatButton buttonOkay;

  @NonNull
  public final AppCompatButton buttonPoor;

  @NonNull
  public final AppCompatButton buttonSure;

  @NonNull
  public final AppCompatTextView modalBody;

  @NonNull
  public final AppCompatImageView modalIcon;

  @NonNull
  public final AppCompatTextView modalTitle;

  /**
   * The constructor is private, so instances come only from bind, which has already null-checked
   * every argument.
   */
  private DialogRatingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton buttonDontAskAgain, @NonNull AppCompatButton buttonGreat,
      @NonNull AppCompatButton buttonNotNow, @NonNull AppCompatButton buttonOkay,
      @NonNull AppCompatButton buttonPoor, @NonNull AppCompatButton buttonSure,
      @NonNull AppCompatTextView modalBody, @NonNull AppCompatImageView modalIcon,
      @NonNull AppCompatTextView modalTitle) {
    this.rootView = rootView;
    this.buttonDontAskAgain = buttonDontAskAgain;
    this.buttonGreat = buttonGreat;
    this.buttonNotNow = buttonNotNow;
    this.buttonOkay = buttonOkay;
    this.buttonPoor = buttonPoor;
    this.buttonSure = buttonSure;
    this.modalBody = modalBody;
    this.modalIcon = modalIcon;
    this.modalTitle = modalTitle;
  }

  @NonNull
  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }
}
