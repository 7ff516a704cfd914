/*
 * Binds the view_active_action layout, holding its ConstraintLayout root privately and eight child
 * views in public final fields: three image views, four text views and a plain View. Either
 * inflate overload builds the hierarchy and calls bind. bind resolves each child by resource ID in
 * a fixed order and only then calls the private constructor. The first absent ID aborts binding
 * with a NullPointerException that names it, so no binding exists with a null field.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.app.R;

public final class ViewActiveActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView actionBody;

  @NonNull
  public final AppCompatImageView actionCheckIcon;

  @NonNull
  public final AppCompatImageView actionIcon;

  @NonNull
  public final AppCompatImageView actionStatusIcon;

  @NonNull
  public final AppCompatTextView actionSubtitle;

  @NonNull
  public final AppCompatTextView actionTitle;

  /**
   * Despite the name, bind requires this view like the others, so a layout without
   * action_title_optional fails to bind.
   */
  @NonNull
  public final AppCompatTextView actionTitleOptional;

  /**
   * Typed as View, so any view class under the separator ID satisfies the lookup.
   */
  @NonNull
  public final View separator;

  /**
   * Parameters follow the lookup order in bind, and the call must keep that order because several
   * share a type and would swap without a compile error.
   */
  private ViewActiveActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actionBody, @NonNull AppCompatImageView actionCheckIcon,
      @NonNull AppCompatImageView actionIcon, @NonNull AppCompatImageView actionStatusIcon,
      @NonNull AppCompatTextView actionSubtitle, @NonNull AppCompatTextView actionTitle,
      @NonNull AppCompatTextView actionTitleOptional, @NonNull View separator) {
    this.rootView = rootView;
    this.actionBody = actionBody;
    this.actionCheckIcon = actionCheckIcon;
    this.actionIcon = actionIcon;
    this.actionStatusIcon = actionStatusIcon;
    this.actionSubtitle = actionSubtitle;
    this.actionTitle = actionTitle;
    this.actionTitleOptional = actionTitleOptional;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewActiveActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewActiveActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches with addView so that bind receives the inflated root, not parent,
    // and a non-null parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.view_active_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewActiveActionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by its ID.
    int id;
    // The order of the eight lookups decides which ID is reported. With both action_icon and
    // separator absent, the message names action_icon.
    missingId: {
      // A view found under this ID but of a different class throws ClassCastException at the
      // assignment, not the missing-view error.
      id = R.id.action_body;
      AppCompatTextView actionBody = ViewBindings.findChildViewById(rootView, id);
      if (actionBody == null) {
        break missingId;
      }

      id = R.id.action_check_icon;
      AppCompatImageView actionCheckIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionCheckIcon == null) {
        break missingId;
      }

      id = R.id.action_icon;
      AppCompatImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.action_status_icon;
      AppCompatImageView actionStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionStatusIcon == null) {
        break missingId;
      }

      id = R.id.action_subtitle;
      AppCompatTextView actionSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (actionSubtitle == null) {
        break missingId;
      }

      id = R.id.action_title;
      AppCompatTextView actionTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionTitle == null) {
        break missingId;
      }

      id = R.id.action_title_optional;
      AppCompatTextView actionTitleOptional = ViewBindings.findChildViewById(rootView, id);
      if (actionTitleOptional == null) {
        break missingId;
      }

      // Lookups only search below rootView, so an ID also used in other layouts matches only
      // within this hierarchy.
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The root is cast after all eight lookups succeed, so a root of another class throws
      // ClassCastException here.
      return new ViewActiveActionBinding((ConstraintLayout) rootView, actionBody, actionCheckIcon,
          actionIcon, actionStatusIcon, actionSubtitle, actionTitle, actionTitleOptional, separator);
    }
    // For example, a missing action_subtitle gives a resource name ending in id/action_subtitle in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
