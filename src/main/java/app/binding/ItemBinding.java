/*
 * Gives typed access to an item row whose root is a ConstraintLayout holding an image, two text
 * views and a nested container. Unlike the other holders it offers only bind, so the caller must
 * inflate or obtain the view first. bind checks the four children in a fixed order. It throws
 * NullPointerException naming the first one absent, and builds the holder only when all exist.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.R;

public final class ItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Looked up under the content_layout id, the same id the card holder uses for its contentLayout
   * field.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  private ItemBinding(@NonNull final ConstraintLayout rootView, @NonNull final ImageView image,
      @NonNull final TextView titleText, @NonNull final TextView subtitleText,
      @NonNull final ConstraintLayout containerLayout) {
    this.rootView = rootView;
    this.image = image;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBinding bind(@NonNull final View rootView) {
    // Looks up each required child in order; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.item_image;
      // findChildViewById's result is cast to the declared type on assignment. A view that has
      // this id but another class therefore fails with ClassCastException instead of being
      // reported as missing.
      final ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.item_title_text;
      final TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.item_subtitle_text;
      final TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.content_layout;
      final ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      // The ConstraintLayout cast of the root comes last, so a missing child is always reported
      // before a wrong root type.
      return new ItemBinding((ConstraintLayout) rootView, image, titleText, subtitleText, containerLayout);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
