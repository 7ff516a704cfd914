/*
 * Binds the bottomsheet_basic_dialog layout: inflate delegates to bind, which finds six required
 * views under the LinearLayoutCompat root and passes them to a private constructor. The
 * constructor stores them in final fields. A binding therefore always carries the animated
 * LottieAnimationView icon and the static image icon together, even though a caller may show only
 * one.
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

import com.airbnb.lottie.LottieAnimationView;
import com.talrador.drive.android.app.R;

/**
 * <p> Automatically generated binding object for the R.layout.bottomsheet_basic_dialog file. Will
 * be used to access View elements on the inflated layout. </p>
 */
public final class BottomsheetBasicDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView bodyText;

  @NonNull
  public final AppCompatTextView headerText;

  @NonNull
  public final LottieAnimationView iconView;

  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final AppCompatButton secondaryButton;

  @NonNull
  public final AppCompatImageView staticIconView;

  /**
   * Inflates with no parent, so the caller must attach getRoot() itself.
   */
  @NonNull
  public static BottomsheetBasicDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Attachment is done by addView rather than by the inflater, so attachToParent true requires a
   * non-null parent.
   */
  @NonNull
  public static BottomsheetBasicDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.bottomsheet_basic_dialog, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Lookups run in a fixed order, and id always holds the current one, so the exception names the
   * first missing view. With body_text present but header_text missing, header_text is reported
   * and no later lookup runs.
   */
  @NonNull
  public static BottomsheetBasicDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.body_text;
      AppCompatTextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.header_text;
      AppCompatTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.icon_view;
      LottieAnimationView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.primary_button;
      AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      AppCompatButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.static_icon_view;
      AppCompatImageView staticIconView = ViewBindings.findChildViewById(rootView, id);
      if (staticIconView == null) {
        break missingId;
      }

      // Two AppCompatTextView arguments and two AppCompatButton arguments sit side by side, so
      // their order must match the constructor exactly.
      return new BottomsheetBasicDialogBinding((LinearLayoutCompat) rootView, bodyText, headerText,
          iconView, primaryButton, secondaryButton, staticIconView);
    }
    // Reached only after a break, with id still naming the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private BottomsheetBasicDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView bodyText, @NonNull AppCompatTextView headerText,
      @NonNull LottieAnimationView iconView, @NonNull AppCompatButton primaryButton,
      @NonNull AppCompatButton secondaryButton, @NonNull AppCompatImageView staticIconView) {
    this.rootView = rootView;
    this.bodyText = bodyText;
    this.headerText = headerText;
    this.iconView = iconView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.staticIconView = staticIconView;
  }
}
