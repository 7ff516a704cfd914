/*
 * Binds the view_delivery_photo_help_page layout, a LinearLayoutCompat holding an image view and
 * two text views, either after inflating it through inflate or from an existing root via bind.
 * bind resolves the three children in order and throws with the resource name of the first one
 * missing. Only a full set reaches the private constructor, so every public field is non-null.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.app.R;

public final class ViewDeliveryPhotoHelpPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView deliveryPhotoHelpImageview;

  @NonNull
  public final AppCompatTextView deliveryPhotoHelpMessageTextview;

  @NonNull
  public final AppCompatTextView deliveryPhotoHelpTitleTextview;

  private ViewDeliveryPhotoHelpPageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView deliveryPhotoHelpImageview,
      @NonNull AppCompatTextView deliveryPhotoHelpMessageTextview,
      @NonNull AppCompatTextView deliveryPhotoHelpTitleTextview) {
    this.rootView = rootView;
    this.deliveryPhotoHelpImageview = deliveryPhotoHelpImageview;
    this.deliveryPhotoHelpMessageTextview = deliveryPhotoHelpMessageTextview;
    this.deliveryPhotoHelpTitleTextview = deliveryPhotoHelpTitleTextview;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDeliveryPhotoHelpPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached with no parent, so the root has no layout params from a container until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDeliveryPhotoHelpPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the page root; parent, if any, only
    // informs layout params, and addView below attaches it when asked, which fails on a null
    // parent.
    View root = inflater.inflate(R.layout.view_delivery_photo_help_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDeliveryPhotoHelpPageBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    // The image view is checked first, then the message, then the title; if the image and title
    // are both missing, only the image's id appears in the error.
    missingId: {
      id = R.id.delivery_photo_help_imageview;
      AppCompatImageView deliveryPhotoHelpImageview = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPhotoHelpImageview == null) {
        break missingId;
      }

      id = R.id.delivery_photo_help_message_textview;
      AppCompatTextView deliveryPhotoHelpMessageTextview = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPhotoHelpMessageTextview == null) {
        break missingId;
      }

      id = R.id.delivery_photo_help_title_textview;
      AppCompatTextView deliveryPhotoHelpTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPhotoHelpTitleTextview == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayoutCompat; any other root type throws
      // ClassCastException.
      return new ViewDeliveryPhotoHelpPageBinding((LinearLayoutCompat) rootView,
          deliveryPhotoHelpImageview, deliveryPhotoHelpMessageTextview,
          deliveryPhotoHelpTitleTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
