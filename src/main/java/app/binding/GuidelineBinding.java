/*
 * Binds a ConstraintLayout-rooted layout with two Guideline views, two plain View children and
 * four text views to typed fields, following the inflate-then-bind path. contentLayout is not
 * looked up: it is the root cast to ConstraintLayout, so it and getRoot are the same object. bind
 * resolves eight child ids in order and builds the object only when all are found; the first null
 * aborts with an exception naming that id's resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GuidelineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView captionText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final View spacerView;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Arguments are positional: four AppCompatTextView, two Guideline and two View parameters share
   * types, so a swap in bind's call compiles and binds the wrong view.
   */
  private GuidelineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatTextView captionText,
      @NonNull View dividerView, @NonNull Guideline endGuideline,
      @NonNull AppCompatTextView footerText, @NonNull AppCompatTextView subtitleText,
      @NonNull View spacerView, @NonNull Guideline startGuideline,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.captionText = captionText;
    this.dividerView = dividerView;
    this.endGuideline = endGuideline;
    this.footerText = footerText;
    this.subtitleText = subtitleText;
    this.spacerView = spacerView;
    this.startGuideline = startGuideline;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuidelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the call returns the new root; addView attaches it only when asked,
    // and parent must then be non-null.
    View root = inflater.inflate(2131558844, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuidelineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = 2131362544;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast comes after the first lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException only if titleText was found.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = 2131362573;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131362896;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = 2131362897;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = 2131362946;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = 2131363667;
      AppCompatTextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = 2131363946;
      View spacerView = ViewBindings.findChildViewById(rootView, id);
      if (spacerView == null) {
        break missingId;
      }

      id = 2131364350;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // rootView is cast again here; both casts yield the same object, which backs both getRoot
      // and contentLayout.
      return new GuidelineBinding((ConstraintLayout) rootView, contentLayout, captionText,
          dividerView, endGuideline, footerText, subtitleText, spacerView, startGuideline,
          titleText);
    }
    // Reached only by a break; with spacerView and footerText both missing, spacerView's id is
    // reported because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
