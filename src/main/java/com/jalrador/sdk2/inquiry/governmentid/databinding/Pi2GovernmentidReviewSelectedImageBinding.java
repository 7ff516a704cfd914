/*
 * Binds the eight required views of the picked-image review layout. inflate builds the layout and
 * hands its root to bind, which finds each child in the order navigation bar, title, body, image,
 * file icon, file name and the two buttons. If a child is absent, the block is left and a
 * NullPointerException names the first missing id in that order, so a layout lacking both the body
 * and the file icon reports the body.
 */
package com.jalrador.sdk2.inquiry.governmentid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrador.sdk2.inquiry.governmentid.R;
import com.jalrador.sdk2.inquiry.shared.ui.ButtonWithLoadingIndicator;
import com.jalrador.sdk2.inquiry.shared.ui.Pi2NavigationBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of R.layout.pi2_governmentid_review_selected_image (the review of a picked ID
 * picture or file) under a LinearLayout root; every child is required.
 */
public final class Pi2GovernmentidReviewSelectedImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Pi2NavigationBar navigationBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView body;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView fileIcon;

  @NonNull
  public final TextView fileNameText;

  @NonNull
  public final ButtonWithLoadingIndicator usePhotoButton;

  @NonNull
  public final Button chooseNewPhotoButton;

  private Pi2GovernmentidReviewSelectedImageBinding(@NonNull LinearLayout rootView,
      @NonNull Pi2NavigationBar navigationBar, @NonNull TextView title, @NonNull TextView body,
      @NonNull ImageView imageView, @NonNull ImageView fileIcon, @NonNull TextView fileNameText,
      @NonNull ButtonWithLoadingIndicator usePhotoButton, @NonNull Button chooseNewPhotoButton) {
    this.rootView = rootView;
    this.navigationBar = navigationBar;
    this.title = title;
    this.body = body;
    this.imageView = imageView;
    this.fileIcon = fileIcon;
    this.fileNameText = fileNameText;
    this.usePhotoButton = usePhotoButton;
    this.chooseNewPhotoButton = chooseNewPhotoButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Pi2GovernmentidReviewSelectedImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters without taking the view; it is added only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.pi2_governmentid_review_selected_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Pi2GovernmentidReviewSelectedImageBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after an early break, it still holds the id that
    // failed.
    missingId: {
      id = R.id.navigation_bar;
      Pi2NavigationBar navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.file_icon;
      ImageView fileIcon = ViewBindings.findChildViewById(rootView, id);
      if (fileIcon == null) {
        break missingId;
      }

      id = R.id.file_name_text;
      TextView fileNameText = ViewBindings.findChildViewById(rootView, id);
      if (fileNameText == null) {
        break missingId;
      }

      // The use-photo button is a ButtonWithLoadingIndicator, so this view must have that class in
      // the layout.
      id = R.id.use_photo_button;
      ButtonWithLoadingIndicator usePhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (usePhotoButton == null) {
        break missingId;
      }

      id = R.id.choose_new_photo_button;
      Button chooseNewPhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (chooseNewPhotoButton == null) {
        break missingId;
      }

      // Only reached when all eight views were found; the root must be a LinearLayout, or the cast
      // throws.
      return new Pi2GovernmentidReviewSelectedImageBinding((LinearLayout) rootView, navigationBar,
          title, body, imageView, fileIcon, fileNameText, usePhotoButton, chooseNewPhotoButton);
    }
    // getResourceName gives the id's resource name for the message; it throws if the id is not a
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
