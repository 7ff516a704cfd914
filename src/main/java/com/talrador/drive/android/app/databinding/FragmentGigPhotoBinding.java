/*
 * Holds typed references to the views of the fragment_gig_photo layout, whose root must be a
 * ConstraintLayout. Callers either inflate the layout with one of the two inflate methods or pass
 * an already inflated tree to bind. Both paths end in bind, which looks up each required child by
 * id and only then calls the private constructor. Because instances are built nowhere else, every
 * public field of an instance is non-null and points into the tree returned by getRoot. If any id
 * is absent, no binding is built and a NullPointerException naming that id is thrown instead.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.app.R;
import com.talrador.drive.android.app.views.DeliveryConfirmationPromptsView;

/**
 * All fields are final and set once, so the references stay tied to the one view tree they were
 * found in; inflating again yields a new instance rather than updating this one.
 */
public final class FragmentGigPhotoBinding implements ViewBinding {
  /**
   * Top of the bound tree, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView allItemsView;

  @NonNull
  public final AppCompatImageView barcode2dImageview;

  /**
   * A ConstraintLayout Barrier, which positions sibling views from the edges of the views it
   * references and draws nothing itself.
   */
  @NonNull
  public final Barrier barrier1;

  /**
   * CameraX preview surface; the binding only holds this view and starts no camera.
   */
  @NonNull
  public final PreviewView cameraView;

  @NonNull
  public final AppCompatButton closeButton;

  @NonNull
  public final AppCompatImageButton confirmButton;

  @NonNull
  public final AppCompatTextView currentStepTextview;

  /**
   * The lookup casts to this custom view type, so the layout must declare this class, or a
   * subclass of it, under delivery_confirmation_prompt.
   */
  @NonNull
  public final DeliveryConfirmationPromptsView deliveryConfirmationPrompt;

  @NonNull
  public final LinearLayoutCompat deliveryPromptHeader;

  @NonNull
  public final LinearLayout feedbackDialogContainer;

  @NonNull
  public final AppCompatImageView feedbackImageview;

  @NonNull
  public final AppCompatImageButton flashButton;

  @NonNull
  public final AppCompatImageButton galleryUploadButton;

  /**
   * The three guidelines, like the barrier, only anchor ConstraintLayout constraints; holding them
   * lets callers move a guideline at run time, for example through setGuidelinePercent.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final AppCompatImageButton helpButton;

  @NonNull
  public final AppCompatTextView helpTextview;

  @NonNull
  public final View itemsSeparator;

  @NonNull
  public final AppCompatTextView locationView;

  @NonNull
  public final AppCompatImageButton manualScanButton;

  /**
   * Declared as a plain TextView, unlike most text fields here, so only TextView methods are
   * reachable through it without a further cast.
   */
  @NonNull
  public final TextView messageTextview;

  @NonNull
  public final AppCompatTextView modeTitleTextview;

  @NonNull
  public final FrameLayout overlayContainer;

  @NonNull
  public final LinearLayoutCompat photoGuideLinearlayout;

  @NonNull
  public final AppCompatImageView previewImageview;

  @NonNull
  public final AppCompatTextView remainingItemsNumberTextview;

  @NonNull
  public final AppCompatTextView remainingItemsTextview;

  @NonNull
  public final AppCompatImageButton retakeButton;

  @NonNull
  public final AppCompatTextView scanErrorFeedbackTextview;

  @NonNull
  public final LinearLayoutCompat scanItemsLinearlayout;

  /**
   * A second ConstraintLayout, looked up by its own id and held separately from rootView.
   */
  @NonNull
  public final ConstraintLayout scanModeView;

  @NonNull
  public final View shadowLeft;

  @NonNull
  public final View shadowRight;

  @NonNull
  public final AppCompatTextView shipmentSubtitleTextview;

  @NonNull
  public final AppCompatTextView shipmentTitleTextview;

  @NonNull
  public final AppCompatImageButton shutterButton;

  @NonNull
  public final AppCompatImageButton switchCameraButton;

  @NonNull
  public final TextView titleTextview;

  @NonNull
  public final AppCompatTextView vehicleView;

  /**
   * Private, so bind is the only way to build an instance; it stores each argument as given and
   * checks nothing, relying on bind having rejected nulls first.
   */
  private FragmentGigPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView allItemsView, @NonNull AppCompatImageView barcode2dImageview,
      @NonNull Barrier barrier1, @NonNull PreviewView cameraView,
      @NonNull AppCompatButton closeButton, @NonNull AppCompatImageButton confirmButton,
      @NonNull AppCompatTextView currentStepTextview,
      @NonNull DeliveryConfirmationPromptsView deliveryConfirmationPrompt,
      @NonNull LinearLayoutCompat deliveryPromptHeader,
      @NonNull LinearLayout feedbackDialogContainer, @NonNull AppCompatImageView feedbackImageview,
      @NonNull AppCompatImageButton flashButton, @NonNull AppCompatImageButton galleryUploadButton,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull AppCompatImageButton helpButton, @NonNull AppCompatTextView helpTextview,
      @NonNull View itemsSeparator, @NonNull AppCompatTextView locationView,
      @NonNull AppCompatImageButton manualScanButton, @NonNull TextView messageTextview,
      @NonNull AppCompatTextView modeTitleTextview, @NonNull FrameLayout overlayContainer,
      @NonNull LinearLayoutCompat photoGuideLinearlayout,
      @NonNull AppCompatImageView previewImageview,
      @NonNull AppCompatTextView remainingItemsNumberTextview,
      @NonNull AppCompatTextView remainingItemsTextview,
      @NonNull AppCompatImageButton retakeButton,
      @NonNull AppCompatTextView scanErrorFeedbackTextview,
      @NonNull LinearLayoutCompat scanItemsLinearlayout, @NonNull ConstraintLayout scanModeView,
      @NonNull View shadowLeft, @NonNull View shadowRight,
      @NonNull AppCompatTextView shipmentSubtitleTextview,
      @NonNull AppCompatTextView shipmentTitleTextview,
      @NonNull AppCompatImageButton shutterButton,
      @NonNull AppCompatImageButton switchCameraButton, @NonNull TextView titleTextview,
      @NonNull AppCompatTextView vehicleView) {
    // Adding a view means adding a field, a parameter here, a lookup in bind and an argument in
    // the same position in the constructor call at the end of bind.
    this.rootView = rootView;
    this.allItemsView = allItemsView;
    this.barcode2dImageview = barcode2dImageview;
    this.barrier1 = barrier1;
    this.cameraView = cameraView;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.currentStepTextview = currentStepTextview;
    this.deliveryConfirmationPrompt = deliveryConfirmationPrompt;
    this.deliveryPromptHeader = deliveryPromptHeader;
    this.feedbackDialogContainer = feedbackDialogContainer;
    this.feedbackImageview = feedbackImageview;
    this.flashButton = flashButton;
    this.galleryUploadButton = galleryUploadButton;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.helpButton = helpButton;
    this.helpTextview = helpTextview;
    this.itemsSeparator = itemsSeparator;
    this.locationView = locationView;
    this.manualScanButton = manualScanButton;
    this.messageTextview = messageTextview;
    this.modeTitleTextview = modeTitleTextview;
    this.overlayContainer = overlayContainer;
    this.photoGuideLinearlayout = photoGuideLinearlayout;
    this.previewImageview = previewImageview;
    this.remainingItemsNumberTextview = remainingItemsNumberTextview;
    this.remainingItemsTextview = remainingItemsTextview;
    this.retakeButton = retakeButton;
    this.scanErrorFeedbackTextview = scanErrorFeedbackTextview;
    this.scanItemsLinearlayout = scanItemsLinearlayout;
    this.scanModeView = scanModeView;
    this.shadowLeft = shadowLeft;
    this.shadowRight = shadowRight;
    this.shipmentSubtitleTextview = shipmentSubtitleTextview;
    this.shipmentTitleTextview = shipmentTitleTextview;
    this.shutterButton = shutterButton;
    this.switchCameraButton = switchCameraButton;
    this.titleTextview = titleTextview;
    this.vehicleView = vehicleView;
  }

  /**
   * Returns the same object bind received, as a ConstraintLayout rather than a View, so callers
   * can use ConstraintLayout methods on it without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: without a parent the inflater creates no LayoutParams for the root,
   * so the layout_ attributes on the root element in the XML take no effect until the view is
   * added to a container.
   */
  @NonNull
  public static FragmentGigPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false even when attaching, so the parent only supplies matching
   * LayoutParams; attaching through addView keeps the result of inflate the layout root, whereas
   * inflating with true would return the parent instead.
   */
  @NonNull
  public static FragmentGigPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_gig_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view has been added, so when attachToParent is true and an id is
    // missing, the exception is thrown with the view already in the parent.
    return bind(root);
  }

  /**
   * Works on any tree that contains these ids and fails fast rather than returning a partial
   * binding.
   */
  @NonNull
  public static FragmentGigPhotoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Labeled block: a failed lookup breaks out with id still set to the failing resource id,
    // which skips the constructor call. A full pass returns from inside the block, so the code
    // after it runs only on a miss.
    missingId: {
      // Lookups go in alphabetical order of id name and stop at the first miss; if both
      // shutter_button and vehicle_view were missing, the exception would name only
      // shutter_button.
      id = R.id.all_items_view;
      // findChildViewById is generic, so its result is cast to the declared local type on
      // assignment. A view that has this id but an incompatible class throws ClassCastException
      // here instead of returning null.
      AppCompatTextView allItemsView = ViewBindings.findChildViewById(rootView, id);
      if (allItemsView == null) {
        break missingId;
      }

      id = R.id.barcode_2d_imageview;
      AppCompatImageView barcode2dImageview = ViewBindings.findChildViewById(rootView, id);
      if (barcode2dImageview == null) {
        break missingId;
      }

      id = R.id.barrier1;
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.camera_view;
      PreviewView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.close_button;
      AppCompatButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      AppCompatImageButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.current_step_textview;
      AppCompatTextView currentStepTextview = ViewBindings.findChildViewById(rootView, id);
      if (currentStepTextview == null) {
        break missingId;
      }

      id = R.id.delivery_confirmation_prompt;
      DeliveryConfirmationPromptsView deliveryConfirmationPrompt = ViewBindings.findChildViewById(rootView, id);
      if (deliveryConfirmationPrompt == null) {
        break missingId;
      }

      id = R.id.delivery_prompt_header;
      LinearLayoutCompat deliveryPromptHeader = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPromptHeader == null) {
        break missingId;
      }

      id = R.id.feedback_dialog_container;
      LinearLayout feedbackDialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedbackDialogContainer == null) {
        break missingId;
      }

      id = R.id.feedback_imageview;
      AppCompatImageView feedbackImageview = ViewBindings.findChildViewById(rootView, id);
      if (feedbackImageview == null) {
        break missingId;
      }

      id = R.id.flash_button;
      AppCompatImageButton flashButton = ViewBindings.findChildViewById(rootView, id);
      if (flashButton == null) {
        break missingId;
      }

      id = R.id.gallery_upload_button;
      AppCompatImageButton galleryUploadButton = ViewBindings.findChildViewById(rootView, id);
      if (galleryUploadButton == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.help_button;
      AppCompatImageButton helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.help_textview;
      AppCompatTextView helpTextview = ViewBindings.findChildViewById(rootView, id);
      if (helpTextview == null) {
        break missingId;
      }

      id = R.id.items_separator;
      // Declared as a plain View, so any view type carrying this id passes; only its presence is
      // checked.
      View itemsSeparator = ViewBindings.findChildViewById(rootView, id);
      if (itemsSeparator == null) {
        break missingId;
      }

      id = R.id.location_view;
      AppCompatTextView locationView = ViewBindings.findChildViewById(rootView, id);
      if (locationView == null) {
        break missingId;
      }

      id = R.id.manual_scan_button;
      AppCompatImageButton manualScanButton = ViewBindings.findChildViewById(rootView, id);
      if (manualScanButton == null) {
        break missingId;
      }

      id = R.id.message_textview;
      TextView messageTextview = ViewBindings.findChildViewById(rootView, id);
      if (messageTextview == null) {
        break missingId;
      }

      id = R.id.mode_title_textview;
      AppCompatTextView modeTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (modeTitleTextview == null) {
        break missingId;
      }

      id = R.id.overlay_container;
      FrameLayout overlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (overlayContainer == null) {
        break missingId;
      }

      id = R.id.photo_guide_linearlayout;
      LinearLayoutCompat photoGuideLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (photoGuideLinearlayout == null) {
        break missingId;
      }

      id = R.id.preview_imageview;
      AppCompatImageView previewImageview = ViewBindings.findChildViewById(rootView, id);
      if (previewImageview == null) {
        break missingId;
      }

      id = R.id.remaining_items_number_textview;
      AppCompatTextView remainingItemsNumberTextview = ViewBindings.findChildViewById(rootView, id);
      if (remainingItemsNumberTextview == null) {
        break missingId;
      }

      id = R.id.remaining_items_textview;
      AppCompatTextView remainingItemsTextview = ViewBindings.findChildViewById(rootView, id);
      if (remainingItemsTextview == null) {
        break missingId;
      }

      id = R.id.retake_button;
      AppCompatImageButton retakeButton = ViewBindings.findChildViewById(rootView, id);
      if (retakeButton == null) {
        break missingId;
      }

      id = R.id.scan_error_feedback_textview;
      AppCompatTextView scanErrorFeedbackTextview = ViewBindings.findChildViewById(rootView, id);
      if (scanErrorFeedbackTextview == null) {
        break missingId;
      }

      id = R.id.scan_items_linearlayout;
      LinearLayoutCompat scanItemsLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (scanItemsLinearlayout == null) {
        break missingId;
      }

      id = R.id.scan_mode_view;
      ConstraintLayout scanModeView = ViewBindings.findChildViewById(rootView, id);
      if (scanModeView == null) {
        break missingId;
      }

      // The shadows are also plain Views, so as with the separator only the id has to exist.
      id = R.id.shadow_left;
      View shadowLeft = ViewBindings.findChildViewById(rootView, id);
      if (shadowLeft == null) {
        break missingId;
      }

      id = R.id.shadow_right;
      View shadowRight = ViewBindings.findChildViewById(rootView, id);
      if (shadowRight == null) {
        break missingId;
      }

      id = R.id.shipment_subtitle_textview;
      AppCompatTextView shipmentSubtitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (shipmentSubtitleTextview == null) {
        break missingId;
      }

      id = R.id.shipment_title_textview;
      AppCompatTextView shipmentTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (shipmentTitleTextview == null) {
        break missingId;
      }

      id = R.id.shutter_button;
      AppCompatImageButton shutterButton = ViewBindings.findChildViewById(rootView, id);
      if (shutterButton == null) {
        break missingId;
      }

      id = R.id.switch_camera_button;
      AppCompatImageButton switchCameraButton = ViewBindings.findChildViewById(rootView, id);
      if (switchCameraButton == null) {
        break missingId;
      }

      id = R.id.title_textview;
      TextView titleTextview = ViewBindings.findChildViewById(rootView, id);
      if (titleTextview == null) {
        break missingId;
      }

      // Last check; reaching the statement after it means every lookup above returned a non-null
      // view.
      id = R.id.vehicle_view;
      AppCompatTextView vehicleView = ViewBindings.findChildViewById(rootView, id);
      if (vehicleView == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout; a tree topped by another type
      // throws ClassCastException even after every child was found. Arguments follow the
      // constructor's parameter order.
      return new FragmentGigPhotoBinding((ConstraintLayout) rootView, allItemsView,
          barcode2dImageview, barrier1, cameraView, closeButton, confirmButton, currentStepTextview,
          deliveryConfirmationPrompt, deliveryPromptHeader, feedbackDialogContainer,
          feedbackImageview, flashButton, galleryUploadButton, guideline1, guideline2, guideline3,
          helpButton, helpTextview, itemsSeparator, locationView, manualScanButton, messageTextview,
          modeTitleTextview, overlayContainer, photoGuideLinearlayout, previewImageview,
          remainingItemsNumberTextview, remainingItemsTextview, retakeButton,
          scanErrorFeedbackTextview, scanItemsLinearlayout, scanModeView, shadowLeft, shadowRight,
          shipmentSubtitleTextview, shipmentTitleTextview, shutterButton, switchCameraButton,
          titleTextview, vehicleView);
    }
    // Reached only through a break, so id holds the first missing id. getResourceName turns the
    // int into its full package:type/entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches the exception, so it passes to whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
