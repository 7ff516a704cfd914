/*
 * Binds a ConstraintLayout-rooted layout with two text views and one image view. inflate creates
 * it and bind finds the three children in order, throwing a NullPointerException that names the
 * first missing id. Otherwise bind casts the root and stores the references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextIconBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatTextView subtitleText;

  public final AppCompatImageView iconImage;

  public final AppCompatTextView titleText;

  /**
   * subtitleText and titleText share a type, so swapping them in the call from bind would compile
   * yet bind each field to the other view.
   */
  private TextIconBinding(final ConstraintLayout rootView,
      final AppCompatTextView subtitleText, final AppCompatImageView iconImage,
      final AppCompatTextView titleText) {
    this.rootView = rootView;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
    this.titleText = titleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached so the parent only supplies layout parameters, then attaches manually if
   * asked; a null parent with attachToParent true fails at addView.
   */
  public static TextIconBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(2131558880, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TextIconBinding bind(final View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = 2131362854;
      final AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131362855;
      final AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131362858;
      final AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new TextIconBinding((ConstraintLayout) rootView, subtitleText, iconImage, titleText);
    }
    // Only a break reaches here, so id is the failed lookup and its resource name goes into the
    // message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
