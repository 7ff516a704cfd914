/*
 * Holds typed references to the views of the view_support_buttons layout: a LinearLayoutCompat
 * root with an alert view, title, body and caption text views, and four buttons. Callers either
 * inflate the layout through one of the two inflate methods or pass an already inflated view to
 * bind, and both paths end in bind. bind looks up each child by id and builds the holder only when
 * all eight are found. Every field is final and set once in the private constructor, so a holder
 * never refers to a partly bound layout.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.app.R;
import com.talrador.drive.android.app.views.support.SupportAlertView;

public final class ViewSupportButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final SupportAlertView alertView;

  @NonNull
  public final AppCompatTextView bodyTextview;

  @NonNull
  public final AppCompatTextView captionTextview;

  @NonNull
  public final AppCompatButton destructiveButton;

  @NonNull
  public final AppCompatButton optionalButton;

  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final AppCompatButton secondaryButton;

  @NonNull
  public final AppCompatTextView titleTextivew;

  private ViewSupportButtonsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SupportAlertView alertView, @NonNull AppCompatTextView bodyTextview,
      @NonNull AppCompatTextView captionTextview, @NonNull AppCompatButton destructiveButton,
      @NonNull AppCompatButton optionalButton, @NonNull AppCompatButton primaryButton,
      @NonNull AppCompatButton secondaryButton, @NonNull AppCompatTextView titleTextivew) {
    this.rootView = rootView;
    this.alertView = alertView;
    this.bodyTextview = bodyTextview;
    this.captionTextview = captionTextview;
    this.destructiveButton = destructiveButton;
    this.optionalButton = optionalButton;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.titleTextivew = titleTextivew;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; this is the same as calling inflate(inflater, null, false).
   */
  @NonNull
  public static ViewSupportButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSupportButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attachToParent is true, so inflate returns the
    // layout's own root rather than parent, which is the view bind must receive. Here parent only
    // supplies layout params, and the addView below does the attaching. If attachToParent is true,
    // parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.view_support_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSupportButtonsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each step sets id before it searches, so after a break id holds the resource id of the first
    // child not found. The search stops at that first miss: if alert_view and caption_textview are
    // both absent, only alert_view is reported.
    missingId: {
      id = R.id.alert_view;
      SupportAlertView alertView = ViewBindings.findChildViewById(rootView, id);
      if (alertView == null) {
        break missingId;
      }

      id = R.id.body_textview;
      AppCompatTextView bodyTextview = ViewBindings.findChildViewById(rootView, id);
      if (bodyTextview == null) {
        break missingId;
      }

      id = R.id.caption_textview;
      AppCompatTextView captionTextview = ViewBindings.findChildViewById(rootView, id);
      if (captionTextview == null) {
        break missingId;
      }

      id = R.id.destructive_button;
      AppCompatButton destructiveButton = ViewBindings.findChildViewById(rootView, id);
      if (destructiveButton == null) {
        break missingId;
      }

      id = R.id.optional_button;
      AppCompatButton optionalButton = ViewBindings.findChildViewById(rootView, id);
      if (optionalButton == null) {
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

      id = R.id.title_textivew;
      AppCompatTextView titleTextivew = ViewBindings.findChildViewById(rootView, id);
      if (titleTextivew == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if
      // rootView is not a LinearLayoutCompat.
      return new ViewSupportButtonsBinding((LinearLayoutCompat) rootView, alertView, bodyTextview,
          captionTextview, destructiveButton, optionalButton, primaryButton, secondaryButton,
          titleTextivew);
    }
    // Converts the numeric id into its full package:type/entry resource name, so the exception
    // message names the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
