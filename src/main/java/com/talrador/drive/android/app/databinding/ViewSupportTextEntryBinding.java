/*
 * Binds the view_support_text_entry layout: a LinearLayoutCompat root holding an alert view,
 * title, body and caption text views, an input container, and optional and secondary buttons.
 * inflate builds the layout and passes its root to bind, which can also take a view inflated
 * elsewhere. bind looks up the seven children by id in a fixed order and constructs the holder
 * through the private constructor only if every lookup succeeds. The first child not found makes
 * bind throw a NullPointerException that carries that child's resource name.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.app.R;
import com.talrador.drive.android.app.views.support.SupportAlertView;

public final class ViewSupportTextEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final SupportAlertView alertView;

  @NonNull
  public final AppCompatTextView bodyTextview;

  @NonNull
  public final AppCompatTextView captionTextview;

  /**
   * Typed as plain android.widget.LinearLayout, unlike the LinearLayoutCompat root; code that
   * fills it sees only LinearLayout methods.
   */
  @NonNull
  public final LinearLayout inputContainer;

  @NonNull
  public final AppCompatButton optionalButton;

  @NonNull
  public final AppCompatButton secondaryButton;

  @NonNull
  public final AppCompatTextView titleTextivew;

  private ViewSupportTextEntryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SupportAlertView alertView, @NonNull AppCompatTextView bodyTextview,
      @NonNull AppCompatTextView captionTextview, @NonNull LinearLayout inputContainer,
      @NonNull AppCompatButton optionalButton, @NonNull AppCompatButton secondaryButton,
      @NonNull AppCompatTextView titleTextivew) {
    this.rootView = rootView;
    this.alertView = alertView;
    this.bodyTextview = bodyTextview;
    this.captionTextview = captionTextview;
    this.inputContainer = inputContainer;
    this.optionalButton = optionalButton;
    this.secondaryButton = secondaryButton;
    this.titleTextivew = titleTextivew;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSupportTextEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and no attaching, so the
    // caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSupportTextEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the result as the layout's own root instead of parent; when
    // attachToParent is true, addView below attaches it and requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_support_text_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSupportTextEntryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The search order is alert, body, caption, input container, optional button, secondary
    // button, then title. id is updated before each search, so a break leaves it at the first view
    // that was not found; a layout missing both buttons reports only optional_button.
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

      id = R.id.input_container;
      LinearLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.optional_button;
      AppCompatButton optionalButton = ViewBindings.findChildViewById(rootView, id);
      if (optionalButton == null) {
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

      // All seven views are non-null at this point; the cast throws ClassCastException if rootView
      // is not a LinearLayoutCompat.
      return new ViewSupportTextEntryBinding((LinearLayoutCompat) rootView, alertView, bodyTextview,
          captionTextview, inputContainer, optionalButton, secondaryButton, titleTextivew);
    }
    // Looks up the resource name of the failed id so the exception message names the missing view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
