/*
 * Gives typed, non-null references to every view the scan layout needs, so callers avoid repeated
 * lookups by id. Control flows from either inflate overload into bind, which looks up each
 * required view in a fixed order and only then calls the private constructor. Because of that
 * order, an instance exists only if every lookup succeeded. A missing view ends bind with a
 * NullPointerException naming its resource id, instead of leaving a null field. The outer layout
 * is a ConstraintLayout, exposed both through getRoot and through the scanOverlay field, so both
 * return the same object.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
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

public final class FragmentAmazonScanBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, returned by getRoot; it is the same instance that bind also
   * stores in scanOverlay.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView allItemsView;

  @NonNull
  public final AppCompatImageView barcode2dImageview;

  @NonNull
  public final Barrier barrier1;

  /**
   * CameraX preview surface; it is bound like any other view, and nothing here starts or
   * configures a camera.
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
   * A project view type, so its lookup in bind also checks that the layout declares that class at
   * this id; a mismatch fails at the assignment with a ClassCastException.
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
   * Guidelines and the barrier are ConstraintLayout helpers that only position their siblings;
   * they are kept here so code can adjust constraints at runtime.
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
  public final HorizontalScrollView horizontalContainer;

  /**
   * Typed as plain View because only the base View API is used at this id; any View subclass in
   * the layout satisfies it.
   */
  @NonNull
  public final View itemsSeparator;

  @NonNull
  public final AppCompatTextView locationView;

  @NonNull
  public final AppCompatImageButton manualScanButton;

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

  @NonNull
  public final ConstraintLayout scanModeView;

  /**
   * Not looked up by id: bind assigns the root itself here, so changes made through scanOverlay
   * also affect getRoot().
   */
  @NonNull
  public final ConstraintLayout scanOverlay;

  /**
   * The four shadow views are separate children, one per side, so each edge can be sized or hidden
   * independently.
   */
  @NonNull
  public final View shadowBottom;

  @NonNull
  public final View shadowLeft;

  @NonNull
  public final View shadowRight;

  @NonNull
  public final View shadowTop;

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
   * Private, so bind is the only way to build an instance; since bind rejects every null lookup
   * first, each public field is non-null for the binding's whole life.
   */
  private FragmentAmazonScanBinding(@NonNull ConstraintLayout rootView,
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
      @NonNull HorizontalScrollView horizontalContainer, @NonNull View itemsSeparator,
      @NonNull AppCompatTextView locationView, @NonNull AppCompatImageButton manualScanButton,
      @NonNull TextView messageTextview, @NonNull AppCompatTextView modeTitleTextview,
      @NonNull FrameLayout overlayContainer,
      @NonNull LinearLayoutCompat photoGuideLinearlayout,
      @NonNull AppCompatImageView previewImageview,
      @NonNull AppCompatTextView remainingItemsNumberTextview,
      @NonNull AppCompatTextView remainingItemsTextview,
      @NonNull AppCompatImageButton retakeButton,
      @NonNull AppCompatTextView scanErrorFeedbackTextview,
      @NonNull LinearLayoutCompat scanItemsLinearlayout, @NonNull ConstraintLayout scanModeView,
      @NonNull ConstraintLayout scanOverlay, @NonNull View shadowBottom,
      @NonNull View shadowLeft, @NonNull View shadowRight, @NonNull View shadowTop,
      @NonNull AppCompatTextView shipmentSubtitleTextview,
      @NonNull AppCompatTextView shipmentTitleTextview,
      @NonNull AppCompatImageButton shutterButton, @NonNull AppCompatImageButton switchCameraButton,
      @NonNull TextView titleTextview, @NonNull AppCompatTextView vehicleView) {
    // Plain field copies with no checks; the non-null guarantee comes entirely from bind having
    // verified each argument before this call.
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
    this.horizontalContainer = horizontalContainer;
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
    this.scanOverlay = scanOverlay;
    this.shadowBottom = shadowBottom;
    this.shadowLeft = shadowLeft;
    this.shadowRight = shadowRight;
    this.shadowTop = shadowTop;
    this.shipmentSubtitleTextview = shipmentSubtitleTextview;
    this.shipmentTitleTextview = shipmentTitleTextview;
    this.shutterButton = shutterButton;
    this.switchCameraButton = switchCameraButton;
    this.titleTextview = titleTextview;
    this.vehicleView = vehicleView;
  }

  /**
   * Gives the root the ViewBinding interface requires; a fragment typically returns it from
   * onCreateView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach. Without a parent, LayoutInflater cannot build
   * LayoutParams for the root, so the root's layout_* attributes are dropped until the view is
   * added to a container.
   */
  @NonNull
  public static FragmentAmazonScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies LayoutParams for the root even when attachToParent is false. If
   * attachToParent is true, parent must be non-null, because it is dereferenced when the root is
   * added.
   */
  @NonNull
  public static FragmentAmazonScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the call returns the layout's own root rather than the parent. The
    // result can then be cast to ConstraintLayout in bind, and the root is attached by hand below
    // only when requested.
    View root = inflater.inflate(R.layout.fragment_amazon_scan, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so a missing view still throws with the root already added
      // to the parent.
      parent.addView(root);
    }
    // Both inflate paths end here, so the missing-view check in bind applies to inflated and
    // pre-existing hierarchies alike.
    return bind(root);
  }

  /**
   * Also usable on a view that was already inflated elsewhere, for example one passed to a
   * fragment's onViewCreated. rootView must be a ConstraintLayout, otherwise the casts below throw
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static FragmentAmazonScanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block works as a single failure exit. Each lookup first records its resource id
    // in id, then breaks out on null, which skips the return and falls through to the throw with
    // id still naming the view that failed.
    missingId: {
      // Lookups run in the order listed, so the error always names the first missing view in this
      // sequence, even if several are absent.
      id = R.id.all_items_view;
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

      // Example: if camera_view is absent but the first three ids resolve, id holds
      // R.id.camera_view when the break runs, and the exception reports that id's resource name.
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

      // Declared with a project view type, so the generic findChildViewById result is cast here; a
      // different class at this id throws ClassCastException rather than taking the null path.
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

      id = R.id.horizontal_container;
      HorizontalScrollView horizontalContainer = ViewBindings.findChildViewById(rootView, id);
      if (horizontalContainer == null) {
        break missingId;
      }

      // Returns as a plain View, so any widget at this id passes the check.
      id = R.id.items_separator;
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

      // The root is used directly instead of searched for, and id is not updated. A failure here
      // is a ClassCastException, which never reaches the missing-id message.
      ConstraintLayout scanOverlay = (ConstraintLayout) rootView;

      // The id lookups resume after the root step; the shadow views are checked in bottom, left,
      // right, top order.
      id = R.id.shadow_bottom;
      View shadowBottom = ViewBindings.findChildViewById(rootView, id);
      if (shadowBottom == null) {
        break missingId;
      }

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

      id = R.id.shadow_top;
      View shadowTop = ViewBindings.findChildViewById(rootView, id);
      if (shadowTop == null) {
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

      // Last required view. Once it resolves, every local is non-null and construction cannot fail
      // on a missing view.
      id = R.id.vehicle_view;
      AppCompatTextView vehicleView = ViewBindings.findChildViewById(rootView, id);
      if (vehicleView == null) {
        break missingId;
      }

      // rootView is cast again for the rootView field. Since scanOverlay holds the same object,
      // both fields refer to one view.
      return new FragmentAmazonScanBinding((ConstraintLayout) rootView, allItemsView,
          barcode2dImageview, barrier1, cameraView, closeButton, confirmButton, currentStepTextview,
          deliveryConfirmationPrompt, deliveryPromptHeader, feedbackDialogContainer,
          feedbackImageview, flashButton, galleryUploadButton, guideline1, guideline2, guideline3,
          helpButton, helpTextview, horizontalContainer, itemsSeparator, locationView,
          manualScanButton, messageTextview, modeTitleTextview, overlayContainer,
          photoGuideLinearlayout, previewImageview, remainingItemsNumberTextview,
          remainingItemsTextview, retakeButton, scanErrorFeedbackTextview, scanItemsLinearlayout,
          scanModeView, scanOverlay, shadowBottom, shadowLeft, shadowRight, shadowTop,
          shipmentSubtitleTextview, shipmentTitleTextview, shutterButton, switchCameraButton,
          titleTextview, vehicleView);
    }
    // Reached only through a break, so id is the first id that did not resolve. getResourceName
    // returns the full "package:id/name" form, which makes the message searchable in the layout;
    // the local name reuses the label's name legally, because Java keeps labels in a separate
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException so callers see one failure type for any missing view,
    // raised before any partly built binding can escape.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
