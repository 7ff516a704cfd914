/*
 * Wraps an inflated view_finished_stop layout and keeps typed references to its image child and to
 * its root. Callers either inflate the layout with one of the inflate overloads, which hands the
 * new view to bind, or call bind on a view they already have. bind finds the child and returns the
 * binding, or throws if the child is absent.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.app.R;

public final class ViewFinishedStopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView finishedImageview;

  @NonNull
  public final ConstraintLayout finishedRelativelayout;

  private ViewFinishedStopBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView finishedImageview,
      @NonNull ConstraintLayout finishedRelativelayout) {
    this.rootView = rootView;
    this.finishedImageview = finishedImageview;
    this.finishedRelativelayout = finishedRelativelayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFinishedStopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFinishedStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own top view, which bind needs, while parent
    // still supplies the layout parameters. When attachToParent is true, parent must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.view_finished_stop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFinishedStopBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.finished_imageview;
      AppCompatImageView finishedImageview = ViewBindings.findChildViewById(rootView, id);
      if (finishedImageview == null) {
        break missingId;
      }

      ConstraintLayout finishedRelativelayout = (ConstraintLayout) rootView;

      return new ViewFinishedStopBinding((ConstraintLayout) rootView, finishedImageview,
          finishedRelativelayout);
    }
    // id still holds finished_imageview's ID here, since it is the only lookup and the break
    // follows it directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
