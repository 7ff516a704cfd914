/*
 * Binds the view_support_gigs layout: a LinearLayoutCompat root with title, body and caption text
 * views and a gigsLinearlayout container. The two inflate methods build the layout and route its
 * root into bind. bind resolves the four children by id and constructs the holder through the
 * private constructor only when every one is found. If any child is missing, bind throws a
 * NullPointerException that names the missing id.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.app.R;

public final class ViewSupportGigsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView bodyTextview;

  @NonNull
  public final AppCompatTextView captionTextview;

  /**
   * A child container exposed as a LinearLayoutCompat; callers add views to it at run time, and
   * bind fails if no child with this id exists.
   */
  @NonNull
  public final LinearLayoutCompat gigsLinearlayout;

  @NonNull
  public final AppCompatTextView titleTextivew;

  private ViewSupportGigsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView bodyTextview, @NonNull AppCompatTextView captionTextview,
      @NonNull LinearLayoutCompat gigsLinearlayout, @NonNull AppCompatTextView titleTextivew) {
    this.rootView = rootView;
    this.bodyTextview = bodyTextview;
    this.captionTextview = captionTextview;
    this.gigsLinearlayout = gigsLinearlayout;
    this.titleTextivew = titleTextivew;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSupportGigsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSupportGigsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so the inflated root, not parent, reaches
    // bind; a true flag with a null parent makes the addView call below throw.
    View root = inflater.inflate(R.layout.view_support_gigs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSupportGigsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups run in the order body, caption, container, title. The break after a miss leaves id
    // pointing at that view; for example, a layout with no gigs_linearlayout reports that id even
    // if title_textivew is missing too.
    missingId: {
      id = R.id.body_textview;
      AppCompatTextView bodyTextview = ViewBindings.findChildViewById(rootView, id);
      if (bodyTextview == null) {
        break missingId;
      }

      id = R.id.caption_textview;
      AppCompatTextView captionTextview = ViewBindings.findChildViewById(rootView, id);
      if (captionTextview == null) {
        break missingId;
      }

      id = R.id.gigs_linearlayout;
      LinearLayoutCompat gigsLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (gigsLinearlayout == null) {
        break missingId;
      }

      id = R.id.title_textivew;
      AppCompatTextView titleTextivew = ViewBindings.findChildViewById(rootView, id);
      if (titleTextivew == null) {
        break missingId;
      }

      // Reached only when all four lookups return views; the cast of rootView throws
      // ClassCastException for a root of another type.
      return new ViewSupportGigsBinding((LinearLayoutCompat) rootView, bodyTextview, captionTextview,
          gigsLinearlayout, titleTextivew);
    }
    // Resolves the missing id to its resource name so the exception text identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
