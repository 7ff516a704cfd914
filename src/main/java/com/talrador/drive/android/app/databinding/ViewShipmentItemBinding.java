/*
 * Binds the twelve required children of the view_shipment_item layout, which has a
 * ConstraintLayout root, to typed, final fields. Callers reach bind either directly with a root
 * they already have or through inflate, which inflates the layout, optionally attaches it to a
 * parent, and then binds it. bind resolves ids in a fixed order and creates the binding only after
 * all twelve are found. The first absent id ends the process with a NullPointerException that
 * carries that id's resource name.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.app.R;

public final class ViewShipmentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id like the other children; bind requires it as a LinearLayoutCompat.
   */
  @NonNull
  public final LinearLayoutCompat buttonContainer;

  @NonNull
  public final AppCompatImageButton cameraButton;

  /**
   * Held as an AppCompatImageButton, the same type as cameraButton, and not as an image view type.
   */
  @NonNull
  public final AppCompatImageButton checkImageview;

  @NonNull
  public final LinearLayout details;

  @NonNull
  public final AppCompatImageView helpImageview;

  @NonNull
  public final AppCompatTextView itemsTextview;

  @NonNull
  public final AppCompatTextView patientDobTextview;

  @NonNull
  public final AppCompatTextView patientNameTextview;

  @NonNull
  public final AppCompatTextView pickupCodeTextview;

  @NonNull
  public final AppCompatTextView subtitleTextview;

  @NonNull
  public final AppCompatTextView titleTextivew;

  @NonNull
  public final AppCompatTextView trackingTextview;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it only copies the
   * twelve references.
   */
  private ViewShipmentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat buttonContainer, @NonNull AppCompatImageButton cameraButton,
      @NonNull AppCompatImageButton checkImageview, @NonNull LinearLayout details,
      @NonNull AppCompatImageView helpImageview, @NonNull AppCompatTextView itemsTextview,
      @NonNull AppCompatTextView patientDobTextview,
      @NonNull AppCompatTextView patientNameTextview,
      @NonNull AppCompatTextView pickupCodeTextview, @NonNull AppCompatTextView subtitleTextview,
      @NonNull AppCompatTextView titleTextivew, @NonNull AppCompatTextView trackingTextview) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.cameraButton = cameraButton;
    this.checkImageview = checkImageview;
    this.details = details;
    this.helpImageview = helpImageview;
    this.itemsTextview = itemsTextview;
    this.patientDobTextview = patientDobTextview;
    this.patientNameTextview = patientNameTextview;
    this.pickupCodeTextview = pickupCodeTextview;
    this.subtitleTextview = subtitleTextview;
    this.titleTextivew = titleTextivew;
    this.trackingTextview = trackingTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, no layout params are made from the layout root's layout_ attributes, so the
   * caller attaches getRoot() and supplies them.
   */
  @NonNull
  public static ViewShipmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShipmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach, because attaching would make inflate return the parent
    // rather than the layout root that bind expects.
    View root = inflater.inflate(R.layout.view_shipment_item, parent, false);
    // attachToParent set to true requires a non-null parent; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShipmentItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each id is written to id before its lookup, so a break reports exactly the first absent
    // view. For example, with button_container, camera_button and check_imageview present but
    // details absent, id is R.id.details, and the eight later ids are skipped.
    missingId: {
      id = R.id.button_container;
      LinearLayoutCompat buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.camera_button;
      AppCompatImageButton cameraButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraButton == null) {
        break missingId;
      }

      id = R.id.check_imageview;
      AppCompatImageButton checkImageview = ViewBindings.findChildViewById(rootView, id);
      if (checkImageview == null) {
        break missingId;
      }

      id = R.id.details;
      LinearLayout details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.help_imageview;
      AppCompatImageView helpImageview = ViewBindings.findChildViewById(rootView, id);
      if (helpImageview == null) {
        break missingId;
      }

      id = R.id.items_textview;
      AppCompatTextView itemsTextview = ViewBindings.findChildViewById(rootView, id);
      if (itemsTextview == null) {
        break missingId;
      }

      id = R.id.patient_dob_textview;
      AppCompatTextView patientDobTextview = ViewBindings.findChildViewById(rootView, id);
      if (patientDobTextview == null) {
        break missingId;
      }

      id = R.id.patient_name_textview;
      AppCompatTextView patientNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (patientNameTextview == null) {
        break missingId;
      }

      id = R.id.pickup_code_textview;
      AppCompatTextView pickupCodeTextview = ViewBindings.findChildViewById(rootView, id);
      if (pickupCodeTextview == null) {
        break missingId;
      }

      id = R.id.subtitle_textview;
      AppCompatTextView subtitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextview == null) {
        break missingId;
      }

      id = R.id.title_textivew;
      AppCompatTextView titleTextivew = ViewBindings.findChildViewById(rootView, id);
      if (titleTextivew == null) {
        break missingId;
      }

      id = R.id.tracking_textview;
      AppCompatTextView trackingTextview = ViewBindings.findChildViewById(rootView, id);
      if (trackingTextview == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; if rootView is not a ConstraintLayout, this
      // cast throws ClassCastException.
      return new ViewShipmentItemBinding((ConstraintLayout) rootView, buttonContainer, cameraButton,
          checkImageview, details, helpImageview, itemsTextview, patientDobTextview,
          patientNameTextview, pickupCodeTextview, subtitleTextview, titleTextivew,
          trackingTextview);
    }
    // Converts the numeric id of the missing view into its package:type/entry resource name so the
    // exception message can be read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
