/*
 * Wraps the view_support_option_item layout, whose root is itself an AppCompatTextView, so the
 * binding holds only that root and looks up no child views. inflate creates the view and passes it
 * to bind, which checks it and casts it.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.talrador.drive.android.app.R;

public final class ViewSupportOptionItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private ViewSupportOptionItemBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSupportOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSupportOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_support_option_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSupportOptionItemBinding bind(@NonNull View rootView) {
    // With no child lookups to fail first, this explicit check is what rejects a null root,
    // throwing a NullPointerException whose message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not an AppCompatTextView, for example when bind is
    // given the root of a different layout.
    return new ViewSupportOptionItemBinding((AppCompatTextView) rootView);
  }
}
