/*
 * Binds view_driver_lock_warning, a ConstraintLayout holding a LinearLayout warning_tag and a
 * TextView warning_textview, through either inflate overload or through bind on an existing root.
 * bind resolves warning_tag, then warning_textview, and throws naming the first one absent. The
 * children are held as platform LinearLayout and TextView types rather than AppCompat ones.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.app.R;

public final class ViewDriverLockWarningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout warningTag;

  @NonNull
  public final TextView warningTextview;

  private ViewDriverLockWarningBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout warningTag, @NonNull TextView warningTextview) {
    this.rootView = rootView;
    this.warningTag = warningTag;
    this.warningTextview = warningTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDriverLockWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDriverLockWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added to parent only when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_driver_lock_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDriverLockWarningBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    // With both ids missing, the error names warning_tag, as it is checked first.
    missingId: {
      id = R.id.warning_tag;
      LinearLayout warningTag = ViewBindings.findChildViewById(rootView, id);
      if (warningTag == null) {
        break missingId;
      }

      id = R.id.warning_textview;
      TextView warningTextview = ViewBindings.findChildViewById(rootView, id);
      if (warningTextview == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new ViewDriverLockWarningBinding((ConstraintLayout) rootView, warningTag,
          warningTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
