/*
 * Gives typed access to the views of the fragment_scanner_photo layout, so callers can reach them
 * without looking each one up again. Both inflate overloads pass the inflated root to bind. bind
 * looks up every required view by id, and only when all of them are found does it pass them to the
 * private constructor. If a single view is missing, binding stops with a NullPointerException that
 * names that view's resource id, so a returned binding never holds a null view. The root is used
 * twice: rootView and scannerContainer refer to the same ConstraintLayout.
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
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.talrador.drive.android.app.R;

/**
 * Instances cannot change after bind returns: the class is final and every field is final, set
 * once by the constructor.
 */
public final class FragmentScannerPhotoBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the view it is given to
   * ConstraintLayout, so a root of any other class throws ClassCastException instead of producing
   * a binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView alreadyScannedEmptyTextview;

  /**
   * RecyclerViews come back exactly as the layout built them; binding sets no adapter or layout
   * manager on them.
   */
  @NonNull
  public final RecyclerView alreadyScannedRecyclerView;

  @NonNull
  public final AppCompatTextView alreadyScannedTextview;

  @NonNull
  public final AppCompatImageView barcode2dImageview;

  @NonNull
  public final PreviewView cameraView;

  @NonNull
  public final AppCompatButton closeButton;

  @NonNull
  public final LinearLayout feedbackDialogContainer;

  @NonNull
  public final AppCompatImageView feedbackImageview;

  @NonNull
  public final AppCompatImageButton flashButton;

  /**
   * Guidelines are ConstraintLayout positioning helpers, but bind still requires them like any
   * other view, so removing one from the layout makes every bind call fail.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guidelineMid;

  @NonNull
  public final AppCompatImageButton helpButton;

  @NonNull
  public final AppCompatImageButton manualScanButton;

  @NonNull
  public final TextView messageTextview;

  @NonNull
  public final LinearLayout missingLabelsContainer;

  @NonNull
  public final AppCompatTextView modeTitleTextview;

  @NonNull
  public final RecyclerView needsScanningRecyclerView;

  @NonNull
  public final AppCompatTextView needsScanningTextview;

  @NonNull
  public final FrameLayout overlayContainer;

  @NonNull
  public final NestedScrollView scanContainers;

  @NonNull
  public final AppCompatTextView scanErrorFeedbackTextview;

  /**
   * Same object as rootView. bind assigns the cast root here instead of searching for a view with
   * this id.
   */
  @NonNull
  public final ConstraintLayout scannerContainer;

  @NonNull
  public final AppCompatImageButton switchCameraButton;

  @NonNull
  public final TextView titleTextview;

  /**
   * Typed as plain View, so callers must cast it to use any subclass methods; bind only checks
   * that a view with this id exists.
   */
  @NonNull
  public final View toolbarView;

  @NonNull
  public final AppCompatTextView totalOrdersTextview;

  @NonNull
  public final MaterialButton viewQrButton;

  /**
   * Plain View like toolbarView; only its presence under the root is checked.
   */
  @NonNull
  public final View topBar;

  @NonNull
  public final AppCompatImageView overlayImage;

  /**
   * Binding only finds this ComposeView; any Compose content must be set on it by the caller.
   */
  @NonNull
  public final ComposeView composeHost;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final AppCompatTextView statusText;

  /**
   * Private, so instances come only from bind, directly or through inflate, and bind has already
   * null-checked every argument. The constructor only stores the references and checks nothing
   * itself.
   */
  private FragmentScannerPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView alreadyScannedEmptyTextview,
      @NonNull RecyclerView alreadyScannedRecyclerView,
      @NonNull AppCompatTextView alreadyScannedTextview,
      @NonNull AppCompatImageView barcode2dImageview, @NonNull PreviewView cameraView,
      @NonNull AppCompatButton closeButton, @NonNull LinearLayout feedbackDialogContainer,
      @NonNull AppCompatImageView feedbackImageview, @NonNull AppCompatImageButton flashButton,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2,
      @NonNull Guideline guidelineMid, @NonNull AppCompatImageButton helpButton,
      @NonNull AppCompatImageButton manualScanButton, @NonNull TextView messageTextview,
      @NonNull LinearLayout missingLabelsContainer, @NonNull AppCompatTextView modeTitleTextview,
      @NonNull RecyclerView needsScanningRecyclerView,
      @NonNull AppCompatTextView needsScanningTextview, @NonNull FrameLayout overlayContainer,
      @NonNull NestedScrollView scanContainers,
      @NonNull AppCompatTextView scanErrorFeedbackTextview,
      @NonNull ConstraintLayout scannerContainer,
      @NonNull AppCompatImageButton switchCameraButton, @NonNull TextView titleTextview,
      @NonNull View toolbarView, @NonNull AppCompatTextView totalOrdersTextview,
      @NonNull MaterialButton viewQrButton,
      @NonNull View topBar,
      @NonNull AppCompatImageView overlayImage,
      @NonNull ComposeView composeHost,
      @NonNull AppCompatTextView hintText,
      @NonNull AppCompatTextView statusText) {
    this.rootView = rootView;
    this.alreadyScannedEmptyTextview = alreadyScannedEmptyTextview;
    this.alreadyScannedRecyclerView = alreadyScannedRecyclerView;
    this.alreadyScannedTextview = alreadyScannedTextview;
    this.barcode2dImageview = barcode2dImageview;
    this.cameraView = cameraView;
    this.closeButton = closeButton;
    this.feedbackDialogContainer = feedbackDialogContainer;
    this.feedbackImageview = feedbackImageview;
    this.flashButton = flashButton;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guidelineMid = guidelineMid;
    this.helpButton = helpButton;
    this.manualScanButton = manualScanButton;
    this.messageTextview = messageTextview;
    this.missingLabelsContainer = missingLabelsContainer;
    this.modeTitleTextview = modeTitleTextview;
    this.needsScanningRecyclerView = needsScanningRecyclerView;
    this.needsScanningTextview = needsScanningTextview;
    this.overlayContainer = overlayContainer;
    this.scanContainers = scanContainers;
    this.scanErrorFeedbackTextview = scanErrorFeedbackTextview;
    this.scannerContainer = scannerContainer;
    this.switchCameraButton = switchCameraButton;
    this.titleTextview = titleTextview;
    this.toolbarView = toolbarView;
    this.totalOrdersTextview = totalOrdersTextview;
    this.viewQrButton = viewQrButton;
    this.topBar = topBar;
    this.overlayImage = overlayImage;
    this.composeHost = composeHost;
    this.hintText = hintText;
    this.statusText = statusText;
  }

  /**
   * Returns the same object as the public scannerContainer field.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the root gets no layout params from a parent and stays detached until
   * the caller adds it somewhere.
   */
  @NonNull
  public static FragmentScannerPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A caller that passes attachToParent true must also pass a non-null parent, because addView is
   * then called on it.
   */
  @NonNull
  public static FragmentScannerPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent supply layout params for the
    // root, while the returned view stays the layout root rather than the parent. Attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.fragment_scanner_photo, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if bind then throws for a missing view, the root
      // stays attached to parent.
      parent.addView(root);
    }
    // Any NullPointerException or ClassCastException from bind passes straight through to the
    // caller of inflate.
    return bind(root);
  }

  /**
   * Each lookup searches below rootView, and its generic result is cast to the local's declared
   * type. A view with the right id but the wrong class therefore throws ClassCastException instead
   * of breaking out of the block. Lookups run in a fixed order and stop at the first miss: if both
   * close_button and hint_text are absent, only close_button is reported.
   */
  @NonNull
  public static FragmentScannerPhotoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Every lookup stores its id before searching, and every failure breaks to one shared error
    // path after the block. The return inside the block is the only normal way out.
    missingId: {
      id = R.id.already_scanned_empty_textview;
      AppCompatTextView alreadyScannedEmptyTextview = ViewBindings.findChildViewById(rootView, id);
      if (alreadyScannedEmptyTextview == null) {
        break missingId;
      }

      id = R.id.already_scanned_recyclerView;
      RecyclerView alreadyScannedRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (alreadyScannedRecyclerView == null) {
        break missingId;
      }

      id = R.id.already_scanned_textview;
      AppCompatTextView alreadyScannedTextview = ViewBindings.findChildViewById(rootView, id);
      if (alreadyScannedTextview == null) {
        break missingId;
      }

      id = R.id.barcode_2d_imageview;
      AppCompatImageView barcode2dImageview = ViewBindings.findChildViewById(rootView, id);
      if (barcode2dImageview == null) {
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

      id = R.id.guideline_mid;
      Guideline guidelineMid = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMid == null) {
        break missingId;
      }

      id = R.id.help_button;
      AppCompatImageButton helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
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

      id = R.id.missing_labels_container;
      LinearLayout missingLabelsContainer = ViewBindings.findChildViewById(rootView, id);
      if (missingLabelsContainer == null) {
        break missingId;
      }

      id = R.id.mode_title_textview;
      AppCompatTextView modeTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (modeTitleTextview == null) {
        break missingId;
      }

      id = R.id.needs_scanning_recyclerView;
      RecyclerView needsScanningRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (needsScanningRecyclerView == null) {
        break missingId;
      }

      id = R.id.needs_scanning_textview;
      AppCompatTextView needsScanningTextview = ViewBindings.findChildViewById(rootView, id);
      if (needsScanningTextview == null) {
        break missingId;
      }

      id = R.id.overlay_container;
      FrameLayout overlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (overlayContainer == null) {
        break missingId;
      }

      id = R.id.scan_containers;
      NestedScrollView scanContainers = ViewBindings.findChildViewById(rootView, id);
      if (scanContainers == null) {
        break missingId;
      }

      id = R.id.scan_error_feedback_textview;
      AppCompatTextView scanErrorFeedbackTextview = ViewBindings.findChildViewById(rootView, id);
      if (scanErrorFeedbackTextview == null) {
        break missingId;
      }

      // The root is taken directly instead of being looked up by id. This cast runs only after the
      // 22 lookups above have succeeded, so a view missing among them is reported before a wrong
      // root type is.
      ConstraintLayout scannerContainer = (ConstraintLayout) rootView;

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

      id = R.id.toolbar_view;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      id = R.id.total_orders_textview;
      AppCompatTextView totalOrdersTextview = ViewBindings.findChildViewById(rootView, id);
      if (totalOrdersTextview == null) {
        break missingId;
      }

      id = R.id.view_qr_button;
      MaterialButton viewQrButton = ViewBindings.findChildViewById(rootView, id);
      if (viewQrButton == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.overlay_image;
      AppCompatImageView overlayImage = ViewBindings.findChildViewById(rootView, id);
      if (overlayImage == null) {
        break missingId;
      }

      id = R.id.compose_host;
      ComposeView composeHost = ViewBindings.findChildViewById(rootView, id);
      if (composeHost == null) {
        break missingId;
      }

      id = R.id.hint_text;
      AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.status_text;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Reached only after all 32 lookups succeed. The cast repeats the one made for
      // scannerContainer.
      return new FragmentScannerPhotoBinding((ConstraintLayout) rootView,
          alreadyScannedEmptyTextview, alreadyScannedRecyclerView, alreadyScannedTextview,
          barcode2dImageview, cameraView, closeButton, feedbackDialogContainer, feedbackImageview,
          flashButton, guideline1, guideline2, guidelineMid, helpButton, manualScanButton,
          messageTextview, missingLabelsContainer, modeTitleTextview, needsScanningRecyclerView,
          needsScanningTextview, overlayContainer, scanContainers, scanErrorFeedbackTextview,
          scannerContainer, switchCameraButton, titleTextview, toolbarView, totalOrdersTextview,
          viewQrButton, topBar, overlayImage, composeHost, hintText, statusText);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry,
    // ending in id/status_text when only the last lookup fails. It throws
    // Resources.NotFoundException if the id is not in the app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws here instead of returning null, so callers of bind and inflate never get a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
