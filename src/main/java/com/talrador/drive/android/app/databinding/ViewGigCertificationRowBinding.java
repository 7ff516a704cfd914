/*
 * Binds view_gig_certification_row, a ConstraintLayout row with one icon and three text views for
 * a certification's name, details and missing state. inflate creates the view and passes it to
 * bind, and bind can also be called alone on an already inflated row. bind looks up the four
 * children in a fixed order and builds the binding only when every one is found, so a returned
 * binding never has an unset field.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.app.R;

public final class ViewGigCertificationRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView gigCertificationDetails;

  @NonNull
  public final AppCompatImageView gigCertificationIcon;

  @NonNull
  public final AppCompatTextView gigCertificationMissing;

  @NonNull
  public final AppCompatTextView gigCertificationName;

  private ViewGigCertificationRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView gigCertificationDetails,
      @NonNull AppCompatImageView gigCertificationIcon,
      @NonNull AppCompatTextView gigCertificationMissing,
      @NonNull AppCompatTextView gigCertificationName) {
    this.rootView = rootView;
    this.gigCertificationDetails = gigCertificationDetails;
    this.gigCertificationIcon = gigCertificationIcon;
    this.gigCertificationMissing = gigCertificationMissing;
    this.gigCertificationName = gigCertificationName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGigCertificationRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGigCertificationRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the row itself rather than the parent, while parent still
    // shapes its layout parameters; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.view_gig_certification_row, parent, false);
    // A true attachToParent requires a non-null parent, or addView cannot be called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGigCertificationRowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.gig_certification_details;
      // findChildViewById returns null when no descendant has the ID. Its generic result is cast
      // to the declared type on assignment, so a child of a different class fails here with
      // ClassCastException instead of reaching the null check.
      AppCompatTextView gigCertificationDetails = ViewBindings.findChildViewById(rootView, id);
      if (gigCertificationDetails == null) {
        break missingId;
      }

      // Order only affects the message. For example, with both the icon and the name absent, the
      // break here reports gig_certification_icon, and the name is never checked.
      id = R.id.gig_certification_icon;
      AppCompatImageView gigCertificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (gigCertificationIcon == null) {
        break missingId;
      }

      id = R.id.gig_certification_missing;
      AppCompatTextView gigCertificationMissing = ViewBindings.findChildViewById(rootView, id);
      if (gigCertificationMissing == null) {
        break missingId;
      }

      id = R.id.gig_certification_name;
      AppCompatTextView gigCertificationName = ViewBindings.findChildViewById(rootView, id);
      if (gigCertificationName == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a view that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new ViewGigCertificationRowBinding((ConstraintLayout) rootView,
          gigCertificationDetails, gigCertificationIcon, gigCertificationMissing,
          gigCertificationName);
    }
    // getResourceName turns the stored id into a package:type/entry string. For example, the text
    // ends in id/gig_certification_missing when the third lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
