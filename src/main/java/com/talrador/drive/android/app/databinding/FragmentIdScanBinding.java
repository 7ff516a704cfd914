/*
 * Holds typed references to the views of the fragment_id_scan layout, built once so callers can
 * reach each view without their own lookups. Either inflate method inflates
 * R.layout.fragment_id_scan and passes the root to bind, which looks up thirty-six required child
 * views by id, one after another, and hands them with the root to the private constructor. The
 * first lookup that returns null ends the search and causes a NullPointerException naming that id,
 * so a binding never holds a missing view. The root is cast to ConstraintLayout, so the layout's
 * root must be that class. The order in which fields are declared does not affect anything, but
 * the order of the constructor's parameters must match the single call at the end of bind.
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
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.app.R;

public final class FragmentIdScanBinding implements ViewBinding {
  /**
   * The layout root, exposed through getRoot; it is the view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The ten fields from here to titleText are declared first but are the last ten constructor
   * parameters and the last ten lookups in bind; any view added here has to be placed at the
   * matching position in both.
   */
  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final LinearLayout innerLayout;

  @NonNull
  public final FrameLayout overlayFrame;

  /**
   * Bound from preview_view; cameraView is also a PreviewView but comes from the separate id
   * camera_view, so the two fields refer to different views and both ids must exist in the layout.
   */
  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final AppCompatButton settingsButton;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatButton switchButton;

  /**
   * Bound from title_text, which is a different id from title_textview and scan_title_textview;
   * each of the three is required on its own.
   */
  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Like every public view field, set once in the constructor from a non-null lookup result and
   * never reassigned.
   */
  @NonNull
  public final AppCompatImageView barcode2dImageview;

  @NonNull
  public final PreviewView cameraView;

  @NonNull
  public final AppCompatTextView cantScanHintsTextview;

  @NonNull
  public final AppCompatButton closeButton;

  @NonNull
  public final AppCompatImageButton dummyButton;

  @NonNull
  public final LinearLayout feedbackDialogContainer;

  @NonNull
  public final AppCompatImageView feedbackImageview;

  @NonNull
  public final AppCompatImageButton flashButton;

  /**
   * The three guidelines are looked up like any other view, so removing one from the layout makes
   * bind throw, even though they only serve as positioning references for the constraint layout.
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
  public final AppCompatImageButton manualScanButton;

  /**
   * Declared as plain TextView, so a view of that class or any subclass under message_textview
   * satisfies the assignment in bind.
   */
  @NonNull
  public final TextView messageTextview;

  @NonNull
  public final FrameLayout overlayContainer;

  @NonNull
  public final AppCompatTextView scanErrorFeedbackTextview;

  @NonNull
  public final AppCompatTextView scanIdModeTextview;

  /**
   * A ConstraintLayout nested somewhere below the root and found by its own id; it is not the
   * root, which bind obtains by casting instead.
   */
  @NonNull
  public final ConstraintLayout scanModeView;

  @NonNull
  public final AppCompatTextView scanSubtitleTextview;

  @NonNull
  public final AppCompatTextView scanTitleTextview;

  /**
   * Typed as plain View, so only View methods are available on shadowLeft and shadowRight without
   * a cast; any view class under these ids binds.
   */
  @NonNull
  public final View shadowLeft;

  @NonNull
  public final View shadowRight;

  @NonNull
  public final AppCompatImageButton shutterButton;

  @NonNull
  public final AppCompatImageButton switchCameraButton;

  @NonNull
  public final TextView titleTextview;

  /**
   * Private, so the only way to obtain an instance is through bind; the parameter order is the
   * root, the twenty-six views from barcode2dImageview to titleTextview, then the ten from
   * actionButton to titleText.
   */
  private FragmentIdScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView barcode2dImageview, @NonNull PreviewView cameraView,
      @NonNull AppCompatTextView cantScanHintsTextview, @NonNull AppCompatButton closeButton,
      @NonNull AppCompatImageButton dummyButton, @NonNull LinearLayout feedbackDialogContainer,
      @NonNull AppCompatImageView feedbackImageview, @NonNull AppCompatImageButton flashButton,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull AppCompatImageButton helpButton, @NonNull AppCompatTextView helpTextview,
      @NonNull AppCompatImageButton manualScanButton, @NonNull TextView messageTextview,
      @NonNull FrameLayout overlayContainer, @NonNull AppCompatTextView scanErrorFeedbackTextview,
      @NonNull AppCompatTextView scanIdModeTextview, @NonNull ConstraintLayout scanModeView,
      @NonNull AppCompatTextView scanSubtitleTextview, @NonNull AppCompatTextView scanTitleTextview,
      @NonNull View shadowLeft, @NonNull View shadowRight, @NonNull AppCompatImageButton shutterButton,
      @NonNull AppCompatImageButton switchCameraButton, @NonNull TextView titleTextview,
      @NonNull AppCompatButton actionButton,
      @NonNull AppCompatTextView hintText,
      @NonNull LinearLayout innerLayout,
      @NonNull FrameLayout overlayFrame,
      @NonNull PreviewView previewView,
      @NonNull AppCompatButton settingsButton,
      @NonNull AppCompatTextView statusText,
      @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatButton switchButton,
      @NonNull AppCompatTextView titleText) {
    // Assignment order here is free, since each final field is set exactly once; only the
    // parameter order has to agree with the call in bind.
    this.actionButton = actionButton;
    this.hintText = hintText;
    this.innerLayout = innerLayout;
    this.overlayFrame = overlayFrame;
    this.previewView = previewView;
    this.settingsButton = settingsButton;
    this.statusText = statusText;
    this.subtitleText = subtitleText;
    this.switchButton = switchButton;
    this.titleText = titleText;
    this.rootView = rootView;
    this.barcode2dImageview = barcode2dImageview;
    this.cameraView = cameraView;
    this.cantScanHintsTextview = cantScanHintsTextview;
    this.closeButton = closeButton;
    this.dummyButton = dummyButton;
    this.feedbackDialogContainer = feedbackDialogContainer;
    this.feedbackImageview = feedbackImageview;
    this.flashButton = flashButton;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.helpButton = helpButton;
    this.helpTextview = helpTextview;
    this.manualScanButton = manualScanButton;
    this.messageTextview = messageTextview;
    this.overlayContainer = overlayContainer;
    this.scanErrorFeedbackTextview = scanErrorFeedbackTextview;
    this.scanIdModeTextview = scanIdModeTextview;
    this.scanModeView = scanModeView;
    this.scanSubtitleTextview = scanSubtitleTextview;
    this.scanTitleTextview = scanTitleTextview;
    this.shadowLeft = shadowLeft;
    this.shadowRight = shadowRight;
    this.shutterButton = shutterButton;
    this.switchCameraButton = switchCameraButton;
    this.titleTextview = titleTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that was passed to bind, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentIdScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIdScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches on its own, so it returns the inflated root rather than the
    // parent, which is what bind needs; attaching is done separately only when asked.
    View root = inflater.inflate(R.layout.fragment_id_scan, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIdScanBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labeled block: each null lookup breaks out with id still naming the view that was not found;
    // reaching the return means all thirty-six lookups succeeded.
    missingId: {
      id = R.id.barcode_2d_imageview;
      // findChildViewById searches rootView's descendants, and the result is assigned to the
      // declared type, so a view of an unrelated class under this id raises a ClassCastException
      // instead of a missing-view error.
      AppCompatImageView barcode2dImageview = ViewBindings.findChildViewById(rootView, id);
      if (barcode2dImageview == null) {
        break missingId;
      }

      id = R.id.camera_view;
      PreviewView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.cant_scan_hints_textview;
      AppCompatTextView cantScanHintsTextview = ViewBindings.findChildViewById(rootView, id);
      if (cantScanHintsTextview == null) {
        break missingId;
      }

      id = R.id.close_button;
      AppCompatButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.dummy_button;
      AppCompatImageButton dummyButton = ViewBindings.findChildViewById(rootView, id);
      if (dummyButton == null) {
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

      // Guidelines are found by id like ordinary views, so they count as required children.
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

      id = R.id.overlay_container;
      FrameLayout overlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (overlayContainer == null) {
        break missingId;
      }

      id = R.id.scan_error_feedback_textview;
      AppCompatTextView scanErrorFeedbackTextview = ViewBindings.findChildViewById(rootView, id);
      if (scanErrorFeedbackTextview == null) {
        break missingId;
      }

      id = R.id.scan_id_mode_textview;
      AppCompatTextView scanIdModeTextview = ViewBindings.findChildViewById(rootView, id);
      if (scanIdModeTextview == null) {
        break missingId;
      }

      id = R.id.scan_mode_view;
      ConstraintLayout scanModeView = ViewBindings.findChildViewById(rootView, id);
      if (scanModeView == null) {
        break missingId;
      }

      id = R.id.scan_subtitle_textview;
      AppCompatTextView scanSubtitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (scanSubtitleTextview == null) {
        break missingId;
      }

      id = R.id.scan_title_textview;
      AppCompatTextView scanTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (scanTitleTextview == null) {
        break missingId;
      }

      id = R.id.shadow_left;
      // Assigned to plain View, so no type constraint applies beyond the view existing.
      View shadowLeft = ViewBindings.findChildViewById(rootView, id);
      if (shadowLeft == null) {
        break missingId;
      }

      id = R.id.shadow_right;
      View shadowRight = ViewBindings.findChildViewById(rootView, id);
      if (shadowRight == null) {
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
      // Last of the first twenty-six lookups; the search order decides which id is reported, so if
      // both title_textview and action_button were missing, title_textview would be named.
      TextView titleTextview = ViewBindings.findChildViewById(rootView, id);
      if (titleTextview == null) {
        break missingId;
      }


      // The remaining ten lookups feed the fields declared first in the class; they run after all
      // the others and their results go last in the constructor call.
      id = R.id.action_button;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.hint_text;
      AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.inner_layout;
      LinearLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      id = R.id.overlay_frame;
      FrameLayout overlayFrame = ViewBindings.findChildViewById(rootView, id);
      if (overlayFrame == null) {
        break missingId;
      }

      id = R.id.preview_view;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.settings_button;
      AppCompatButton settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.status_text;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.switch_button;
      AppCompatButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      // The arguments follow lookup order, which is also the constructor's parameter order; the
      // cast requires fragment_id_scan to have a ConstraintLayout as its root.
      return new FragmentIdScanBinding((ConstraintLayout) rootView, barcode2dImageview, cameraView,
          cantScanHintsTextview, closeButton, dummyButton, feedbackDialogContainer, feedbackImageview,
          flashButton, guideline1, guideline2, guideline3, helpButton, helpTextview, manualScanButton,
          messageTextview, overlayContainer, scanErrorFeedbackTextview, scanIdModeTextview,
          scanModeView, scanSubtitleTextview, scanTitleTextview, shadowLeft, shadowRight,
          shutterButton, switchCameraButton, titleTextview, actionButton, hintText, innerLayout, overlayFrame, previewView, settingsButton, statusText, subtitleText, switchButton, titleText);
    }
    // getResourceName converts the numeric id that failed into a full name of the form
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing id, because the labeled block exits at the first null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
