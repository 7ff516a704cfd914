/*
 * Wraps the view tree inflated from R.layout.fragment_receipt_photo and exposes 32 of its
 * descendants as typed, non-null fields. Both inflate overloads lead into bind, which looks up
 * every view by its ID in a fixed order and passes them to the private constructor. The
 * constructor is reachable only through bind. If any single view is absent, bind throws before an
 * instance exists, so a returned binding has every field set. The root is held privately and
 * returned by getRoot as a RelativeLayout.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.app.R;
import com.talrador.drive.android.app.views.BoardieView;

public final class FragmentReceiptPhotoBinding implements ViewBinding {
  /**
   * The inflated layout's top view, cast to RelativeLayout in bind. getRoot hands it out so
   * callers can attach or return it without casting again.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field and the ten after it are filled from the second run of lookups in bind. That run
   * follows the twenty-one lookups for the fields declared further down.
   */
  @NonNull
  public final AppCompatEditText amountInput;

  /**
   * Typed as plain View, so a view of any class carrying R.id.amount_limit_warning satisfies the
   * lookup, and callers needing text or image methods must cast. The same holds for
   * captureControls and reviewControls.
   */
  @NonNull
  public final View amountLimitWarning;

  /**
   * Looked up by R.id.boardie_view, while boardieview below uses the separate ID R.id.boardieview.
   * bind requires both, so the layout must hold two distinct BoardieView instances.
   */
  @NonNull
  public final BoardieView boardieView;

  @NonNull
  public final LinearLayout cameraLayout;

  @NonNull
  public final AppCompatButton captureButton;

  @NonNull
  public final View captureControls;

  @NonNull
  public final AppCompatButton galleryButton;

  @NonNull
  public final LinearLayout photoLayout;

  @NonNull
  public final AppCompatImageView photoView;

  /**
   * Looked up by R.id.preview_view. cameraView holds a different PreviewView, found by
   * R.id.camera_view.
   */
  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final View reviewControls;

  /**
   * First of the twenty-one fields found in the first run of lookups in bind, which begins with
   * this view's R.id.amount_edittext.
   */
  @NonNull
  public final AppCompatEditText amountEdittext;

  @NonNull
  public final AppCompatTextView amountExceedTextview;

  @NonNull
  public final BoardieView boardieview;

  @NonNull
  public final PreviewView cameraView;

  @NonNull
  public final AppCompatButton closeButton;

  @NonNull
  public final RelativeLayout enterAmountLayout;

  @NonNull
  public final LinearLayout feedbackDialogContainer;

  @NonNull
  public final AppCompatImageView feedbackImageview;

  @NonNull
  public final AppCompatImageButton flashButton;

  @NonNull
  public final AppCompatImageButton galleryUploadButton;

  @NonNull
  public final AppCompatTextView helpTextview;

  @NonNull
  public final TextView messageTextview;

  @NonNull
  public final AppCompatImageView previewImageview;

  @NonNull
  public final LinearLayoutCompat receiptsConfirmLinearlayout;

  @NonNull
  public final LinearLayoutCompat receiptsGuideLinearlayout;

  @NonNull
  public final AppCompatButton retakeButton;

  @NonNull
  public final AppCompatImageButton shutterButton;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final AppCompatImageButton switchCameraButton;

  @NonNull
  public final ConstraintLayout takePhotoLayout;

  @NonNull
  public final TextView titleTextview;

  /**
   * Parameter order differs from field declaration order: the root first, then the twenty-one
   * first-run views, then the eleven second-run views. Several parameters share a type, such as
   * the five AppCompatButtons. bind's argument list must therefore match this order exactly,
   * because a swap would still compile but store the wrong view in a field.
   */
  private FragmentReceiptPhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText amountEdittext, @NonNull AppCompatTextView amountExceedTextview,
      @NonNull BoardieView boardieview, @NonNull PreviewView cameraView,
      @NonNull AppCompatButton closeButton, @NonNull RelativeLayout enterAmountLayout,
      @NonNull LinearLayout feedbackDialogContainer, @NonNull AppCompatImageView feedbackImageview,
      @NonNull AppCompatImageButton flashButton,
      @NonNull AppCompatImageButton galleryUploadButton,
      @NonNull AppCompatTextView helpTextview, @NonNull TextView messageTextview,
      @NonNull AppCompatImageView previewImageview,
      @NonNull LinearLayoutCompat receiptsConfirmLinearlayout,
      @NonNull LinearLayoutCompat receiptsGuideLinearlayout,
      @NonNull AppCompatButton retakeButton, @NonNull AppCompatImageButton shutterButton,
      @NonNull AppCompatButton submitButton, @NonNull AppCompatImageButton switchCameraButton,
      @NonNull ConstraintLayout takePhotoLayout, @NonNull TextView titleTextview,
      @NonNull AppCompatEditText amountInput,
      @NonNull View amountLimitWarning,
      @NonNull BoardieView boardieView,
      @NonNull LinearLayout cameraLayout,
      @NonNull AppCompatButton captureButton,
      @NonNull View captureControls,
      @NonNull AppCompatButton galleryButton,
      @NonNull LinearLayout photoLayout,
      @NonNull AppCompatImageView photoView,
      @NonNull PreviewView previewView,
      @NonNull View reviewControls) {
    // Assignment order carries no meaning; each final field is set once from the parameter of the
    // same name.
    this.amountInput = amountInput;
    this.amountLimitWarning = amountLimitWarning;
    this.boardieView = boardieView;
    this.cameraLayout = cameraLayout;
    this.captureButton = captureButton;
    this.captureControls = captureControls;
    this.galleryButton = galleryButton;
    this.photoLayout = photoLayout;
    this.photoView = photoView;
    this.previewView = previewView;
    this.reviewControls = reviewControls;
    this.rootView = rootView;
    this.amountEdittext = amountEdittext;
    this.amountExceedTextview = amountExceedTextview;
    this.boardieview = boardieview;
    this.cameraView = cameraView;
    this.closeButton = closeButton;
    this.enterAmountLayout = enterAmountLayout;
    this.feedbackDialogContainer = feedbackDialogContainer;
    this.feedbackImageview = feedbackImageview;
    this.flashButton = flashButton;
    this.galleryUploadButton = galleryUploadButton;
    this.helpTextview = helpTextview;
    this.messageTextview = messageTextview;
    this.previewImageview = previewImageview;
    this.receiptsConfirmLinearlayout = receiptsConfirmLinearlayout;
    this.receiptsGuideLinearlayout = receiptsGuideLinearlayout;
    this.retakeButton = retakeButton;
    this.shutterButton = shutterButton;
    this.submitButton = submitButton;
    this.switchCameraButton = switchCameraButton;
    this.takePhotoLayout = takePhotoLayout;
    this.titleTextview = titleTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same instance on every call, and no lookup is repeated.
    return rootView;
  }

  @NonNull
  public static FragmentReceiptPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a tree with no parent, so the caller attaches getRoot() itself where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReceiptPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params, while false keeps the inflater
    // from attaching. Attaching there would make inflate return the parent instead of the layout's
    // root, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_receipt_photo, parent, false);
    // Attaching by hand after inflation gives the same end result as the inflater's own attach. A
    // true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Failures in bind propagate from here. When attachToParent was true, the root is already in
    // parent before any exception, since addView runs first.
    return bind(root);
  }

  @NonNull
  public static FragmentReceiptPhotoBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the first missing view in
    // lookup order.
    int id;
    // Each failed check breaks out of this labeled block, skipping the return and landing on the
    // throw below. Only a complete set of views reaches the constructor.
    missingId: {
      id = R.id.amount_edittext;
      // findChildViewById searches below rootView and returns null when no view has the ID. The
      // target type is inferred from the variable, so a view with the right ID but another class
      // fails with ClassCastException rather than null.
      AppCompatEditText amountEdittext = ViewBindings.findChildViewById(rootView, id);
      if (amountEdittext == null) {
        break missingId;
      }

      id = R.id.amount_exceed_textview;
      AppCompatTextView amountExceedTextview = ViewBindings.findChildViewById(rootView, id);
      if (amountExceedTextview == null) {
        break missingId;
      }

      id = R.id.boardieview;
      BoardieView boardieview = ViewBindings.findChildViewById(rootView, id);
      if (boardieview == null) {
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

      id = R.id.enter_amount_layout;
      RelativeLayout enterAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (enterAmountLayout == null) {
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

      id = R.id.help_textview;
      AppCompatTextView helpTextview = ViewBindings.findChildViewById(rootView, id);
      if (helpTextview == null) {
        break missingId;
      }

      id = R.id.message_textview;
      TextView messageTextview = ViewBindings.findChildViewById(rootView, id);
      if (messageTextview == null) {
        break missingId;
      }

      id = R.id.preview_imageview;
      AppCompatImageView previewImageview = ViewBindings.findChildViewById(rootView, id);
      if (previewImageview == null) {
        break missingId;
      }

      id = R.id.receipts_confirm_linearlayout;
      LinearLayoutCompat receiptsConfirmLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (receiptsConfirmLinearlayout == null) {
        break missingId;
      }

      id = R.id.receipts_guide_linearlayout;
      LinearLayoutCompat receiptsGuideLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (receiptsGuideLinearlayout == null) {
        break missingId;
      }

      id = R.id.retake_button;
      AppCompatButton retakeButton = ViewBindings.findChildViewById(rootView, id);
      if (retakeButton == null) {
        break missingId;
      }

      id = R.id.shutter_button;
      AppCompatImageButton shutterButton = ViewBindings.findChildViewById(rootView, id);
      if (shutterButton == null) {
        break missingId;
      }

      id = R.id.submit_button;
      AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.switch_camera_button;
      AppCompatImageButton switchCameraButton = ViewBindings.findChildViewById(rootView, id);
      if (switchCameraButton == null) {
        break missingId;
      }

      id = R.id.take_photo_layout;
      ConstraintLayout takePhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoLayout == null) {
        break missingId;
      }

      id = R.id.title_textview;
      TextView titleTextview = ViewBindings.findChildViewById(rootView, id);
      if (titleTextview == null) {
        break missingId;
      }


      // Second run of lookups, with the same rules as above. Example: if amount_input is absent,
      // id is R.id.amount_input at the break, and the message ends in the resource name for that
      // ID.
      id = R.id.amount_input;
      AppCompatEditText amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      id = R.id.amount_limit_warning;
      View amountLimitWarning = ViewBindings.findChildViewById(rootView, id);
      if (amountLimitWarning == null) {
        break missingId;
      }

      id = R.id.boardie_view;
      BoardieView boardieView = ViewBindings.findChildViewById(rootView, id);
      if (boardieView == null) {
        break missingId;
      }

      id = R.id.camera_layout;
      LinearLayout cameraLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraLayout == null) {
        break missingId;
      }

      id = R.id.capture_button;
      AppCompatButton captureButton = ViewBindings.findChildViewById(rootView, id);
      if (captureButton == null) {
        break missingId;
      }

      id = R.id.capture_controls;
      View captureControls = ViewBindings.findChildViewById(rootView, id);
      if (captureControls == null) {
        break missingId;
      }

      id = R.id.gallery_button;
      AppCompatButton galleryButton = ViewBindings.findChildViewById(rootView, id);
      if (galleryButton == null) {
        break missingId;
      }

      id = R.id.photo_layout;
      LinearLayout photoLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoLayout == null) {
        break missingId;
      }

      id = R.id.photo_view;
      AppCompatImageView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.preview_view;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.review_controls;
      View reviewControls = ViewBindings.findChildViewById(rootView, id);
      if (reviewControls == null) {
        break missingId;
      }
      // Arguments follow the constructor's parameter order. The RelativeLayout cast is the last
      // step that can fail.
      return new FragmentReceiptPhotoBinding((RelativeLayout) rootView, amountEdittext,
          amountExceedTextview, boardieview, cameraView, closeButton, enterAmountLayout,
          feedbackDialogContainer, feedbackImageview, flashButton, galleryUploadButton, helpTextview,
          messageTextview, previewImageview, receiptsConfirmLinearlayout,
          receiptsGuideLinearlayout, retakeButton, shutterButton, submitButton, switchCameraButton,
          takePhotoLayout, titleTextview, amountInput, amountLimitWarning, boardieView, cameraLayout, captureButton, captureControls, galleryButton, photoLayout, photoView, previewView, reviewControls);
    }
    // getResourceName turns the numeric ID into a name in package:type/entry form, so the message
    // identifies the view rather than a number. For a missing title_textview, the name ends in
    // id/title_textview.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so every successful bind result has all fields set and
    // callers need no null checks on them.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
