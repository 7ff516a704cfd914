/*
 * Binds the support alert layout: a RelativeLayout root with one image view and two text views.
 * inflate hands the created tree to bind. bind resolves alert_imageview, alert_textview and
 * sub_alert_textview in that order; a missing one ends the labelled block and produces a
 * NullPointerException with its resource name. Success returns a binding holding all three plus
 * the root.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.app.R;

public final class ViewSupportAlertBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView alertImageview;

  @NonNull
  public final AppCompatTextView alertTextview;

  @NonNull
  public final AppCompatTextView subAlertTextview;

  /**
   * Private, reached only from bind; alertTextview and subAlertTextview share a type, so swapping
   * their arguments would still compile.
   */
  private ViewSupportAlertBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView alertImageview, @NonNull AppCompatTextView alertTextview,
      @NonNull AppCompatTextView subAlertTextview) {
    this.rootView = rootView;
    this.alertImageview = alertImageview;
    this.alertTextview = alertTextview;
    this.subAlertTextview = subAlertTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSupportAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSupportAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view this layout's root; the optional addView below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_support_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSupportAlertBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so a missing sub_alert_textview is reported by name after
    // the first two lookups succeed.
    int id;
    missingId: {
      id = R.id.alert_imageview;
      AppCompatImageView alertImageview = ViewBindings.findChildViewById(rootView, id);
      if (alertImageview == null) {
        break missingId;
      }

      id = R.id.alert_textview;
      AppCompatTextView alertTextview = ViewBindings.findChildViewById(rootView, id);
      if (alertTextview == null) {
        break missingId;
      }

      id = R.id.sub_alert_textview;
      AppCompatTextView subAlertTextview = ViewBindings.findChildViewById(rootView, id);
      if (subAlertTextview == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a root of the wrong type
      // fails here with ClassCastException.
      return new ViewSupportAlertBinding((RelativeLayout) rootView, alertImageview, alertTextview,
          subAlertTextview);
    }
    // getResourceName gives the full package:type/entry form, making the message readable without
    // looking up the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
