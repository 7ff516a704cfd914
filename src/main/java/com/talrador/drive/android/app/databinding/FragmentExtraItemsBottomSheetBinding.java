/*
 * Binds the extra items bottom sheet layout, exposing its LinearLayout root, two text views, two
 * image views and a button as public final fields. Both inflate overloads end in bind. bind
 * fetches the five children in a fixed order. It either returns a binding holding all of them or
 * throws naming the first id it could not find.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.app.R;

/**
 * <p> Binding object for the R.layout.fragment_extra_items_bottom_sheet file, written in the form of the generated ones.
 * Used to access View elements on the inflated layout. </p>
 */
public final class FragmentExtraItemsBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final AppCompatTextView detailText;

  @NonNull
  public final AppCompatImageView rightIcon;

  @NonNull
  public final AppCompatButton actionButton;

  /**
   * Private, so instances come only from bind, which passes views it has already checked are
   * non-null.
   */
  private FragmentExtraItemsBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView titleText, @NonNull AppCompatImageView leftIcon, @NonNull AppCompatTextView detailText, @NonNull AppCompatImageView rightIcon, @NonNull AppCompatButton actionButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.leftIcon = leftIcon;
    this.detailText = detailText;
    this.rightIcon = rightIcon;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExtraItemsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExtraItemsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_extra_items_bottom_sheet, parent, false);
    if (attachToParent) {
      // Added after inflation, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExtraItemsBottomSheetBinding bind(@NonNull View rootView) {
    // The id of the first view not found names the view in the exception.
    int id;
    // Each lookup overwrites id before searching, so on break it holds exactly the id that failed.
    // For example, if left_icon is absent, title_text was found first and id is R.id.left_icon;
    // detail_text and the later ids are never looked up.
    missingId: {
      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.left_icon;
      AppCompatImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.detail_text;
      AppCompatTextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.right_icon;
      AppCompatImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.action_button;
      // The assignment casts the found view to AppCompatButton, so a layout that puts some other
      // View class at action_button fails here with ClassCastException instead of the missing-view
      // exception.
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      return new FragmentExtraItemsBottomSheetBinding((LinearLayout) rootView, titleText, leftIcon, detailText, rightIcon, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
