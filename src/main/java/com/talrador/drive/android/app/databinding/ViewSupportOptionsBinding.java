/*
 * Binds the view_support_options layout: a LinearLayoutCompat root with an alert view, title, body
 * and caption text views, and an optionsLinearlayout container. Both inflate methods route the
 * inflated root through bind. bind finds the five children by id and returns a holder only when
 * all are present; otherwise it throws a NullPointerException that names the first missing id. The
 * references are final, set once in the private constructor, and refer to the same views for the
 * holder's lifetime.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.app.R;
import com.talrador.drive.android.app.views.support.SupportAlertView;

public final class ViewSupportOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final SupportAlertView alertView;

  @NonNull
  public final AppCompatTextView bodyTextview;

  @NonNull
  public final AppCompatTextView captionTextview;

  /**
   * A child container typed as LinearLayoutCompat; callers add views to it, and it is looked up
   * fourth in bind, after the alert, body and caption views.
   */
  @NonNull
  public final LinearLayoutCompat optionsLinearlayout;

  @NonNull
  public final AppCompatTextView titleTextivew;

  private ViewSupportOptionsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SupportAlertView alertView, @NonNull AppCompatTextView bodyTextview,
      @NonNull AppCompatTextView captionTextview, @NonNull LinearLayoutCompat optionsLinearlayout,
      @NonNull AppCompatTextView titleTextivew) {
    this.rootView = rootView;
    this.alertView = alertView;
    this.bodyTextview = bodyTextview;
    this.captionTextview = captionTextview;
    this.optionsLinearlayout = optionsLinearlayout;
    this.titleTextivew = titleTextivew;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSupportOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSupportOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the return value is the layout's root and parent only
    // contributes layout params; the conditional addView does the actual attaching and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_support_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSupportOptionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Five lookups run in a fixed order, and each one sets id before it searches. The first null
    // breaks out with id naming that view, so at most one missing view is reported per call.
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

      id = R.id.options_linearlayout;
      LinearLayoutCompat optionsLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLinearlayout == null) {
        break missingId;
      }

      id = R.id.title_textivew;
      AppCompatTextView titleTextivew = ViewBindings.findChildViewById(rootView, id);
      if (titleTextivew == null) {
        break missingId;
      }

      // Only reached once all five children are found; the root must be a LinearLayoutCompat or
      // the cast throws ClassCastException.
      return new ViewSupportOptionsBinding((LinearLayoutCompat) rootView, alertView, bodyTextview,
          captionTextview, optionsLinearlayout, titleTextivew);
    }
    // Converts the int id to its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
