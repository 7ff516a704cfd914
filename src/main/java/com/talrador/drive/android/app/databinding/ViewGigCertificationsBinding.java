/*
 * Binds view_gig_certifications, a LinearLayout whose root serves both as the binding root and as
 * the container field, plus a label child. inflate builds the view and hands it to bind. bind
 * finds the label and returns the binding, or throws naming the label's ID.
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

public final class ViewGigCertificationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind fills it by casting the root, so views added to this container
   * go straight into the root LinearLayout.
   */
  @NonNull
  public final LinearLayout gigCertificationContainer;

  @NonNull
  public final AppCompatTextView gigCertificationLabel;

  private ViewGigCertificationsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout gigCertificationContainer,
      @NonNull AppCompatTextView gigCertificationLabel) {
    this.rootView = rootView;
    this.gigCertificationContainer = gigCertificationContainer;
    this.gigCertificationLabel = gigCertificationLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGigCertificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGigCertificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's own root for bind, while parent still supplies
    // layout parameters. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_gig_certifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGigCertificationsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException ahead of the label check.
      LinearLayout gigCertificationContainer = (LinearLayout) rootView;

      id = R.id.gig_certification_label;
      AppCompatTextView gigCertificationLabel = ViewBindings.findChildViewById(rootView, id);
      if (gigCertificationLabel == null) {
        break missingId;
      }

      return new ViewGigCertificationsBinding((LinearLayout) rootView, gigCertificationContainer,
          gigCertificationLabel);
    }
    // Only gig_certification_label can reach this point, since it is the sole lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
