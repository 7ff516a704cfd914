/*
 * Binds view_gig_list_item, a RelativeLayout row holding a title text view and a chevron image.
 * inflate creates the row and passes it to bind. bind finds both children, casts the root and
 * returns the binding, or throws naming the first child ID it could not find.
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

public final class ViewGigListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView chevronImageview;

  @NonNull
  public final AppCompatTextView gigTitleTextview;

  private ViewGigListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView chevronImageview, @NonNull AppCompatTextView gigTitleTextview) {
    this.rootView = rootView;
    this.chevronImageview = chevronImageview;
    this.gigTitleTextview = gigTitleTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGigListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGigListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the row itself for bind to cast, while parent still supplies
    // layout parameters. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_gig_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGigListItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // chevron_imageview is checked before gig_title_textview, so a row lacking both reports the
      // chevron's ID and never looks for the title.
      id = R.id.chevron_imageview;
      AppCompatImageView chevronImageview = ViewBindings.findChildViewById(rootView, id);
      if (chevronImageview == null) {
        break missingId;
      }

      id = R.id.gig_title_textview;
      AppCompatTextView gigTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (gigTitleTextview == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after both lookups succeed, so a root of another class
      // fails here with ClassCastException rather than with the missing-ID message.
      return new ViewGigListItemBinding((RelativeLayout) rootView, chevronImageview,
          gigTitleTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
