/*
 * Binds a ConstraintLayout-rooted layout holding text, image and button views, a CameraX
 * PreviewView, a Guideline, a PhotoFeedbackView and an inner ConstraintLayout. inflate builds the
 * layout and passes the root to bind. bind resolves thirteen children by id in a fixed order and
 * throws a NullPointerException naming the first that is missing. On success the root is cast to
 * ConstraintLayout and every reference is stored in a final field for direct access.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.app.views.PhotoFeedbackView;

public final class PhotoCaptureBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatTextView captionText;

  public final LinearLayout container;

  public final AppCompatImageView imageView;

  public final PreviewView previewView;

  public final AppCompatButton captureButton;

  public final AppCompatImageButton flashButton;

  /**
   * Receives the constructor parameter photoFeedbackView, which bind found under its own id.
   */
  public final PhotoFeedbackView feedbackView;

  /**
   * The Guideline is looked up and kept like any other child, so bind fails if the layout omits it
   * even though a Guideline only positions other views and draws nothing.
   */
  public final Guideline guideline;

  public final AppCompatImageView overlayImage;

  /**
   * Holds the view that bind finds as thumbnailImage; the constructor stores that parameter under
   * this field name.
   */
  public final AppCompatImageView closeImage;

  public final AppCompatImageButton switchButton;

  public final AppCompatTextView titleText;

  public final ConstraintLayout contentLayout;

  /**
   * Parameters are positional and several share a type: three AppCompatImageView, two
   * AppCompatImageButton and two AppCompatTextView. Reordering the arguments in bind therefore
   * compiles but binds fields to the wrong views.
   */
  private PhotoCaptureBinding(final ConstraintLayout rootView,
      final AppCompatTextView captionText, final LinearLayout container,
      final AppCompatImageView imageView, final PreviewView previewView,
      final AppCompatButton captureButton, final AppCompatImageButton flashButton,
      final PhotoFeedbackView photoFeedbackView, final Guideline guideline,
      final AppCompatImageView overlayImage, final AppCompatImageView thumbnailImage,
      final AppCompatImageButton switchButton, final AppCompatTextView titleText,
      final ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.captionText = captionText;
    this.container = container;
    this.imageView = imageView;
    this.previewView = previewView;
    this.captureButton = captureButton;
    this.flashButton = flashButton;
    this.feedbackView = photoFeedbackView;
    this.guideline = guideline;
    this.overlayImage = overlayImage;
    this.closeImage = thumbnailImage;
    this.switchButton = switchButton;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached so the parent only supplies layout parameters, then attaches the root
   * manually when attachToParent is true; bind runs on the new root either way.
   */
  public static PhotoCaptureBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(2131558564, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id first, so a break leaves the failing id for the message. The
   * ConstraintLayout cast of the root happens only in the return, after every lookup has passed,
   * so a wrong root type shows up as ClassCastException.
   */
  public static PhotoCaptureBinding bind(final View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = 2131362097;
      final AppCompatTextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = 2131362112;
      final LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131362137;
      final AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131362173;
      final PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = 2131362287;
      final AppCompatButton captureButton = ViewBindings.findChildViewById(rootView, id);
      if (captureButton == null) {
        break missingId;
      }

      id = 2131362431;
      final AppCompatImageButton flashButton = ViewBindings.findChildViewById(rootView, id);
      if (flashButton == null) {
        break missingId;
      }

      id = 2131362775;
      final PhotoFeedbackView photoFeedbackView = ViewBindings.findChildViewById(rootView, id);
      if (photoFeedbackView == null) {
        break missingId;
      }

      id = 2131362898;
      final Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = 2131363499;
      final AppCompatImageView overlayImage = ViewBindings.findChildViewById(rootView, id);
      if (overlayImage == null) {
        break missingId;
      }

      id = 2131363631;
      final AppCompatImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = 2131363721;
      final AppCompatImageButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = 2131364156;
      final AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131364190;
      final ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      return new PhotoCaptureBinding((ConstraintLayout) rootView, captionText, container,
          imageView, previewView, captureButton, flashButton, photoFeedbackView, guideline,
          overlayImage, thumbnailImage, switchButton, titleText, contentLayout);
    }
    // Builds the message from the resource name of the id that failed and throws; no partial
    // binding is returned.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
