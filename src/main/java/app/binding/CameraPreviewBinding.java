/*
 * Wraps the camera_preview layout so callers get each of its 26 child views as a typed field
 * instead of calling findViewById themselves. Control enters through inflate, which builds the
 * view tree and may attach it to a parent, or through bind, which takes a tree that already
 * exists. bind looks up every child ID in a fixed order and fails fast on the first one that is
 * absent. Only bind calls the private constructor, so every binding holds the root plus non-null
 * references to all child views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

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

/**
 * Each public field is set once by the constructor and is non-null, because bind builds an
 * instance only after every lookup has succeeded.
 */
public final class CameraPreviewBinding implements ViewBinding {
  public final AppCompatImageView backButton;
  public final PreviewView previewView;
  public final AppCompatTextView labelText;
  public final AppCompatButton actionButton;
  public final AppCompatImageButton captureButton;
  public final LinearLayout innerLayout;
  public final AppCompatImageView iconImage;
  public final AppCompatImageButton flashButton;
  public final Guideline guidelineStart;
  public final Guideline guidelineEnd;
  public final Guideline guidelineTop;
  public final AppCompatImageButton captureButton2;
  public final AppCompatTextView hintText;
  public final AppCompatImageButton imageButton;
  public final TextView statusText;
  public final FrameLayout frameLayout;
  public final AppCompatTextView titleText;
  public final AppCompatTextView subtitleText;
  public final ConstraintLayout contentLayout;
  public final AppCompatTextView infoText;
  public final AppCompatTextView errorText;
  public final View bottomBar;
  public final View topBar;
  public final AppCompatImageButton imageButton2;
  public final AppCompatImageButton imageButton3;
  public final TextView counterText;

  /**
   * The top-level view of the layout. It is kept private and exposed through getRoot, and is the
   * same object that bind received as rootView.
   */
  private final ConstraintLayout root;

  /**
   * The private constructor only copies its arguments, so any check on them has to happen in bind
   * before this is called.
   */
  private CameraPreviewBinding(ConstraintLayout root, AppCompatImageView backButton,
      PreviewView previewView, AppCompatTextView labelText, AppCompatButton actionButton,
      AppCompatImageButton captureButton, LinearLayout innerLayout, AppCompatImageView iconImage,
      AppCompatImageButton flashButton, Guideline guidelineStart, Guideline guidelineEnd,
      Guideline guidelineTop, AppCompatImageButton captureButton2, AppCompatTextView hintText,
      AppCompatImageButton imageButton, TextView statusText, FrameLayout frameLayout,
      AppCompatTextView titleText, AppCompatTextView subtitleText, ConstraintLayout contentLayout,
      AppCompatTextView infoText, AppCompatTextView errorText, View bottomBar, View topBar,
      AppCompatImageButton imageButton2, AppCompatImageButton imageButton3,
      TextView counterText) {
    this.root = root;
    this.backButton = backButton;
    this.previewView = previewView;
    this.labelText = labelText;
    this.actionButton = actionButton;
    this.captureButton = captureButton;
    this.innerLayout = innerLayout;
    this.iconImage = iconImage;
    this.flashButton = flashButton;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.guidelineTop = guidelineTop;
    this.captureButton2 = captureButton2;
    this.hintText = hintText;
    this.imageButton = imageButton;
    this.statusText = statusText;
    this.frameLayout = frameLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.contentLayout = contentLayout;
    this.infoText = infoText;
    this.errorText = errorText;
    this.bottomBar = bottomBar;
    this.topBar = topBar;
    this.imageButton2 = imageButton2;
    this.imageButton3 = imageButton3;
    this.counterText = counterText;
  }

  /**
   * The return type is narrowed to ConstraintLayout, so callers can use layout-specific methods
   * without a cast.
   */
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Searches below rootView for each required ID in declaration order and returns a binding
   * holding all of them, or throws on the first ID that has no matching view.
   */
  public static CameraPreviewBinding bind(View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the error path below; only a run with no break reaches the constructor call.
    missingId: {
      id = R.id.backButton;
      // Example: if backButton and previewView are found but labelText is not, id equals
      // R.id.labelText at the break, so the exception names labelText and the later views are
      // never looked up.
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.labelText;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.actionButton;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.captureButton;
      AppCompatImageButton captureButton = ViewBindings.findChildViewById(rootView, id);
      if (captureButton == null) {
        break missingId;
      }

      id = R.id.innerLayout;
      LinearLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      id = R.id.iconImage;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.flashButton;
      AppCompatImageButton flashButton = ViewBindings.findChildViewById(rootView, id);
      if (flashButton == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.captureButton2;
      AppCompatImageButton captureButton2 = ViewBindings.findChildViewById(rootView, id);
      if (captureButton2 == null) {
        break missingId;
      }

      id = R.id.hintText;
      AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.imageButton;
      AppCompatImageButton imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.infoText;
      AppCompatTextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.errorText;
      AppCompatTextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.topBar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.imageButton2;
      AppCompatImageButton imageButton2 = ViewBindings.findChildViewById(rootView, id);
      if (imageButton2 == null) {
        break missingId;
      }

      id = R.id.imageButton3;
      AppCompatImageButton imageButton3 = ViewBindings.findChildViewById(rootView, id);
      if (imageButton3 == null) {
        break missingId;
      }

      id = R.id.counterText;
      TextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; a tree with a different
      // root type fails here with a ClassCastException rather than with the missing-view error.
      return new CameraPreviewBinding((ConstraintLayout) rootView, backButton, previewView,
          labelText, actionButton, captureButton, innerLayout, iconImage, flashButton,
          guidelineStart, guidelineEnd, guidelineTop, captureButton2, hintText, imageButton,
          statusText, frameLayout, titleText, subtitleText, contentLayout, infoText, errorText,
          bottomBar, topBar, imageButton2, imageButton3, counterText);
    }
    // Resources.getResourceName turns the numeric ID into its package-qualified name ending in id/
    // and the entry, which makes the failure readable without decoding the integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so a caller never receives a binding with some
    // fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates camera_preview and binds it in one step. When attachToParent is true, parent must be
   * non-null, because it is dereferenced.
   */
  public static CameraPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params suited to
    // that parent while leaving the new view detached, so it can be bound before it is added.
    View root = inflater.inflate(R.layout.camera_preview, parent, false);
    // The view is attached here, not by the inflater, so this method returns the inflated root
    // rather than the parent that inflate would return when attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every path binds the inflated root, so a layout that lacks a required ID throws here whether
    // or not the view was already added to parent.
    return bind(root);
  }
}
