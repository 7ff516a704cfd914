/*
 * Binds the dialog_updating layout, rooted in a ConstraintLayout, to a progress bar and a text
 * view with id title_textivew. It uses the same two ids as the dialog_submitting binding, but each
 * binding finds them in its own inflated tree. bind builds the binding only when both are found
 * and otherwise throws a NullPointerException naming the missing id.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.app.R;

public final class DialogUpdatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final AppCompatTextView titleTextivew;

  @NonNull
  public static DialogUpdatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the result is a detached root.
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the inflated root, not parent; bind must receive the
    // root.
    View root = inflater.inflate(R.layout.dialog_updating, parent, false);
    // A true attachToParent requires a non-null parent for this addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdatingBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    // Lookup order decides which id is reported. If progressbar is absent, title_textivew is never
    // searched for.
    missingId: {
      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.title_textivew;
      AppCompatTextView titleTextivew = ViewBindings.findChildViewById(rootView, id);
      if (titleTextivew == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new DialogUpdatingBinding((ConstraintLayout) rootView, progressbar, titleTextivew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private DialogUpdatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressbar, @NonNull AppCompatTextView titleTextivew) {
    this.rootView = rootView;
    this.progressbar = progressbar;
    this.titleTextivew = titleTextivew;
  }
}
