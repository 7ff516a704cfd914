/*
 * Holds typed references to the scan-capture layout's views under a FrameLayout root. These
 * include two camera preview views, progress bars, animations, overlay and preview containers,
 * constraint barriers, scanning and spotlight views, texts and buttons. Either inflate overload
 * builds the tree from LayoutIds.scanCapture and passes its root to bind, which resolves thirty
 * child views in a fixed order. Every one must be present, or bind throws a NullPointerException
 * naming the first missing ID.
 */
package app.governmentid.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.jalrador.sdk2.camera.camera2.Camera2PreviewView;
import com.jalrador.sdk2.inquiry.governmentid.LayoutIds;
import com.jalrador.sdk2.inquiry.governmentid.ViewIds;
import com.jalrador.sdk2.inquiry.governmentid.view.ScanningView;
import com.jalrador.sdk2.inquiry.governmentid.view.SpotlightView;
import com.jalrador.sdk2.inquiry.shared.ui.Pi2NavigationBar;
import com.jalrador.sdk2.inquiry.shared.ui.ThemeableLottieAnimationView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScanCaptureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Space captureSpace;

  /**
   * camera2Preview and cameraxPreview are separate preview views of different classes, and bind
   * requires both to exist in the layout. This holder does nothing to choose between them.
   */
  @NonNull
  public final Camera2PreviewView camera2Preview;

  @NonNull
  public final ProgressBar captureProgress;

  @NonNull
  public final ConstraintLayout captureContainer;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Space controlsSpace;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final LinearLayout buttonsLayout;

  /**
   * A ToggleButton keeps its own checked state; the holder only exposes the view.
   */
  @NonNull
  public final ToggleButton toggleButton;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final FrameLayout overlayFrame;

  @NonNull
  public final Pi2NavigationBar navigationBar;

  @NonNull
  public final View overlayView;

  @NonNull
  public final ImageView overlayImage;

  @NonNull
  public final ConstraintLayout overlayLayout;

  /**
   * overlayAnimation is a ThemeableLottieAnimationView while lottieAnimation is a
   * LottieAnimationView. Each ID must carry a view of at least its field's class, or bind fails
   * with ClassCastException.
   */
  @NonNull
  public final ThemeableLottieAnimationView overlayAnimation;

  @NonNull
  public final ConstraintLayout previewContainer;

  @NonNull
  public final TextView previewText;

  /**
   * topBarrier and bottomBarrier are ConstraintLayout barrier helpers. They are Views with IDs, so
   * they are looked up and null-checked like the others.
   */
  @NonNull
  public final Barrier topBarrier;

  @NonNull
  public final FrameLayout previewFrame;

  @NonNull
  public final View previewOverlay;

  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final PreviewView cameraxPreview;

  @NonNull
  public final ProgressBar processingProgress;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  @NonNull
  public final ScanningView scanningView;

  /**
   * scanningView and spotlightView are custom view classes. bind only checks that they exist and
   * have the right type; it applies no configuration to them.
   */
  @NonNull
  public final SpotlightView spotlightView;

  @NonNull
  public final TextView title;

  @NonNull
  public final Space titleSpace;

  private ScanCaptureBinding(@NonNull FrameLayout rootView, @NonNull Space captureSpace,
      @NonNull Camera2PreviewView camera2Preview, @NonNull ProgressBar captureProgress,
      @NonNull ConstraintLayout captureContainer, @NonNull Button primaryButton,
      @NonNull Space controlsSpace, @NonNull TextView description, @NonNull TextView detailText,
      @NonNull LinearLayout buttonsLayout, @NonNull ToggleButton toggleButton,
      @NonNull TextView hintText, @NonNull FrameLayout overlayFrame,
      @NonNull Pi2NavigationBar navigationBar, @NonNull View overlayView,
      @NonNull ImageView overlayImage, @NonNull ConstraintLayout overlayLayout,
      @NonNull ThemeableLottieAnimationView overlayAnimation,
      @NonNull ConstraintLayout previewContainer, @NonNull TextView previewText,
      @NonNull Barrier topBarrier, @NonNull FrameLayout previewFrame,
      @NonNull View previewOverlay, @NonNull Barrier bottomBarrier,
      @NonNull PreviewView cameraxPreview, @NonNull ProgressBar processingProgress,
      @NonNull LottieAnimationView lottieAnimation, @NonNull ScanningView scanningView,
      @NonNull SpotlightView spotlightView, @NonNull TextView title, @NonNull Space titleSpace) {
    this.rootView = rootView;
    this.captureSpace = captureSpace;
    this.camera2Preview = camera2Preview;
    this.captureProgress = captureProgress;
    this.captureContainer = captureContainer;
    this.primaryButton = primaryButton;
    this.controlsSpace = controlsSpace;
    this.description = description;
    this.detailText = detailText;
    this.buttonsLayout = buttonsLayout;
    this.toggleButton = toggleButton;
    this.hintText = hintText;
    this.overlayFrame = overlayFrame;
    this.navigationBar = navigationBar;
    this.overlayView = overlayView;
    this.overlayImage = overlayImage;
    this.overlayLayout = overlayLayout;
    this.overlayAnimation = overlayAnimation;
    this.previewContainer = previewContainer;
    this.previewText = previewText;
    this.topBarrier = topBarrier;
    this.previewFrame = previewFrame;
    this.previewOverlay = previewOverlay;
    this.bottomBarrier = bottomBarrier;
    this.cameraxPreview = cameraxPreview;
    this.processingProgress = processingProgress;
    this.lottieAnimation = lottieAnimation;
    this.scanningView = scanningView;
    this.spotlightView = spotlightView;
    this.title = title;
    this.titleSpace = titleSpace;
  }

  /**
   * Returns the same FrameLayout that bind received, which is the view a caller adds to a
   * container.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout attributes are not turned into layout
   * parameters and the root stays detached. The caller must add getRoot() to a container itself.
   */
  @NonNull
  public static ScanCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false in both paths, so the returned View is the layout's root, which bind
    // requires. Attachment, if asked for, happens next.
    View root = inflater.inflate(LayoutIds.scanCapture, parent, false);
    if (attachToParent) {
      // With the no-parent overload this branch is never taken, so its null parent is never
      // dereferenced.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanCaptureBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its ID for the error below.
    int id;
    missingId: {
      id = ViewIds.captureSpace;
      Space captureSpace = ViewBindings.findChildViewById(rootView, id);
      // Each of the thirty checks sets id first, so a break leaves the failing ID in id. The
      // lookups run top to bottom in field order.
      if (captureSpace == null) {
        break missingId;
      }

      id = ViewIds.camera2Preview;
      Camera2PreviewView camera2Preview = ViewBindings.findChildViewById(rootView, id);
      // A view found under this ID but of another class fails here with ClassCastException,
      // because the generic result is cast to the variable's type on assignment.
      if (camera2Preview == null) {
        break missingId;
      }

      id = ViewIds.captureProgress;
      ProgressBar captureProgress = ViewBindings.findChildViewById(rootView, id);
      if (captureProgress == null) {
        break missingId;
      }

      id = ViewIds.captureContainer;
      ConstraintLayout captureContainer = ViewBindings.findChildViewById(rootView, id);
      if (captureContainer == null) {
        break missingId;
      }

      id = ViewIds.primaryButton;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ViewIds.controlsSpace;
      Space controlsSpace = ViewBindings.findChildViewById(rootView, id);
      if (controlsSpace == null) {
        break missingId;
      }

      id = ViewIds.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = ViewIds.detailText;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = ViewIds.buttonsLayout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = ViewIds.toggleButton;
      ToggleButton toggleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }

      id = ViewIds.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = ViewIds.overlayFrame;
      FrameLayout overlayFrame = ViewBindings.findChildViewById(rootView, id);
      if (overlayFrame == null) {
        break missingId;
      }

      id = ViewIds.navigationBar;
      Pi2NavigationBar navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = ViewIds.overlayView;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = ViewIds.overlayImage;
      ImageView overlayImage = ViewBindings.findChildViewById(rootView, id);
      if (overlayImage == null) {
        break missingId;
      }

      id = ViewIds.overlayLayout;
      ConstraintLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }

      id = ViewIds.overlayAnimation;
      ThemeableLottieAnimationView overlayAnimation = ViewBindings.findChildViewById(rootView, id);
      if (overlayAnimation == null) {
        break missingId;
      }

      id = ViewIds.previewContainer;
      ConstraintLayout previewContainer = ViewBindings.findChildViewById(rootView, id);
      if (previewContainer == null) {
        break missingId;
      }

      id = ViewIds.previewText;
      TextView previewText = ViewBindings.findChildViewById(rootView, id);
      if (previewText == null) {
        break missingId;
      }

      id = ViewIds.topBarrier;
      Barrier topBarrier = ViewBindings.findChildViewById(rootView, id);
      if (topBarrier == null) {
        break missingId;
      }

      id = ViewIds.previewFrame;
      FrameLayout previewFrame = ViewBindings.findChildViewById(rootView, id);
      if (previewFrame == null) {
        break missingId;
      }

      id = ViewIds.previewOverlay;
      View previewOverlay = ViewBindings.findChildViewById(rootView, id);
      if (previewOverlay == null) {
        break missingId;
      }

      id = ViewIds.bottomBarrier;
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = ViewIds.cameraxPreview;
      PreviewView cameraxPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraxPreview == null) {
        // As with camera2Preview, a layout lacking this view cannot be bound at all, so both
        // preview types must stay in the layout.
        break missingId;
      }

      id = ViewIds.processingProgress;
      ProgressBar processingProgress = ViewBindings.findChildViewById(rootView, id);
      if (processingProgress == null) {
        break missingId;
      }

      id = ViewIds.lottieAnimation;
      LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimation == null) {
        break missingId;
      }

      id = ViewIds.scanningView;
      ScanningView scanningView = ViewBindings.findChildViewById(rootView, id);
      if (scanningView == null) {
        break missingId;
      }

      id = ViewIds.spotlightView;
      SpotlightView spotlightView = ViewBindings.findChildViewById(rootView, id);
      if (spotlightView == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.titleSpace;
      Space titleSpace = ViewBindings.findChildViewById(rootView, id);
      if (titleSpace == null) {
        break missingId;
      }

      // Reached only when all thirty children are non-null. The FrameLayout cast of the root is
      // the last check, and it fails with ClassCastException rather than the missing-view message.
      return new ScanCaptureBinding((FrameLayout) rootView, captureSpace, camera2Preview,
          captureProgress, captureContainer, primaryButton, controlsSpace, description, detailText,
          buttonsLayout, toggleButton, hintText, overlayFrame, navigationBar, overlayView,
          overlayImage, overlayLayout, overlayAnimation, previewContainer, previewText, topBarrier,
          previewFrame, previewOverlay, bottomBarrier, cameraxPreview, processingProgress,
          lottieAnimation, scanningView, spotlightView, title, titleSpace);
    }
    // For example, if every view through overlayFrame is found but navigationBar is missing, id
    // equals ViewIds.navigationBar here and the remaining seventeen lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the name from getResourceName, so the message identifies
    // the view by its resource entry name rather than by number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
