/*
 * Binds the inflated icon-and-label layout, rooted at a LinearLayout, and exposes its inner
 * container, icon image and label text as typed fields. inflate creates the view tree unattached,
 * adds it to the parent on request and delegates to bind. bind looks up the container, icon and
 * label in that order and builds the binding only when every lookup succeeds. Otherwise it throws
 * with the resource name of the first missing id.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.app.R;

/**
 * <p> Binding object for the R.layout.view_bag_mail_innovations file, written in the form of the generated ones.
 * Used to access View elements on the inflated layout. </p>
 */
public final class ViewBagMailInnovationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView labelText;

  private ViewBagMailInnovationsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull AppCompatImageView iconImage, @NonNull AppCompatTextView labelText) {
    this.rootView = rootView;
    this.container = container;
    this.iconImage = iconImage;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBagMailInnovationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBagMailInnovationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, passed with attach false, only generates the root's layout params; the returned
    // view is still the layout root.
    View root = inflater.inflate(R.layout.view_bag_mail_innovations, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBagMailInnovationsBinding bind(@NonNull View rootView) {
    // The id of the first view not found names the view in the exception.
    int id;
    // If container and icon are found but label_text is absent, id still holds R.id.label_text at
    // the break, so the exception cites it.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.icon_image;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.label_text;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // rootView must really be a LinearLayout for this cast to succeed.
      return new ViewBagMailInnovationsBinding((LinearLayout) rootView, container, iconImage, labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
