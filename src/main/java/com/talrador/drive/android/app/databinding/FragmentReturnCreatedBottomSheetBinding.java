/*
 * Binds R.layout.fragment_return_created_bottom_sheet, a LinearLayout root holding one required
 * AppCompatTextView, subtitle_text. inflate inflates the layout, optionally adds it to parent and
 * returns bind's result. bind checks for subtitle_text and either builds the binding or throws
 * NullPointerException naming the id.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.app.R;

/**
 * <p> Binding object for the R.layout.fragment_return_created_bottom_sheet file, written in the form of the generated ones.
 * Used to access View elements on the inflated layout. </p>
 */
public final class FragmentReturnCreatedBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView subtitleText;

  private FragmentReturnCreatedBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView subtitleText) {
    this.rootView = rootView;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view bind received, which after inflate is the layout's own root, not any
    // parent it was added to.
    return rootView;
  }

  @NonNull
  public static FragmentReturnCreatedBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReturnCreatedBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_return_created_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReturnCreatedBottomSheetBinding bind(@NonNull View rootView) {
    // The id of the first view not found names the view in the exception.
    int id;
    missingId: {
      id = R.id.subtitle_text;
      // The found view is cast to AppCompatTextView at the assignment; a different class at this
      // id throws ClassCastException.
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new FragmentReturnCreatedBottomSheetBinding((LinearLayout) rootView, subtitleText);
    }
    // Reached only through break, with id still R.id.subtitle_text, the sole id checked here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
