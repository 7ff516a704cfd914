/*
 * Binds the view_support_gig_item layout, whose RelativeLayout root holds an arrow image view, a
 * title text view and a subtitle text view. inflate builds the layout and hands its root to bind.
 * bind finds the three children by id in the order arrow, subtitle, title and throws at the first
 * one that is absent. bind can also be called directly on a view that was inflated elsewhere.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.app.R;

public final class ViewSupportGigItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView arrowImageview;

  @NonNull
  public final AppCompatTextView subtitleTextview;

  @NonNull
  public final AppCompatTextView titleTextivew;

  private ViewSupportGigItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView arrowImageview, @NonNull AppCompatTextView subtitleTextview,
      @NonNull AppCompatTextView titleTextivew) {
    this.rootView = rootView;
    this.arrowImageview = arrowImageview;
    this.subtitleTextview = subtitleTextview;
    this.titleTextivew = titleTextivew;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSupportGigItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: there is no parent for layout params, and the caller must add the
    // returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSupportGigItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as this layout's RelativeLayout root,
    // which the cast in bind depends on; attaching is done separately by addView.
    View root = inflater.inflate(R.layout.view_support_gig_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSupportGigItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id records the step being tried, so a break leaves it at the missing child's id for the
    // message built after the block.
    missingId: {
      id = R.id.arrow_imageview;
      AppCompatImageView arrowImageview = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageview == null) {
        break missingId;
      }

      id = R.id.subtitle_textview;
      AppCompatTextView subtitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextview == null) {
        break missingId;
      }

      id = R.id.title_textivew;
      AppCompatTextView titleTextivew = ViewBindings.findChildViewById(rootView, id);
      if (titleTextivew == null) {
        break missingId;
      }

      // Runs only after all three views are found; a root that is not a RelativeLayout fails the
      // cast with ClassCastException.
      return new ViewSupportGigItemBinding((RelativeLayout) rootView, arrowImageview,
          subtitleTextview, titleTextivew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
