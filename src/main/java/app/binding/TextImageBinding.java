/*
 * Binds a RelativeLayout-rooted layout with one text view and one image view: inflate creates it
 * and bind finds both by id, throwing a NullPointerException that names the first missing one,
 * then casts the root and builds the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextImageBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final AppCompatTextView detailsText;

  public final AppCompatImageView iconImage;

  private TextImageBinding(final RelativeLayout rootView,
      final AppCompatTextView detailsText, final AppCompatImageView iconImage) {
    this.rootView = rootView;
    this.detailsText = detailsText;
    this.iconImage = iconImage;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The parent is used only for layout parameters during inflation; the root is added to it
   * afterwards when attachToParent is true.
   */
  public static TextImageBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(2131558878, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TextImageBinding bind(final View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = 2131363047;
      final AppCompatTextView detailsText = ViewBindings.findChildViewById(rootView, id);
      if (detailsText == null) {
        break missingId;
      }

      id = 2131363990;
      final AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after both lookups pass, so a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new TextImageBinding((RelativeLayout) rootView, detailsText, iconImage);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
