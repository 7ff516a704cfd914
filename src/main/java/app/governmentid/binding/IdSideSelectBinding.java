/*
 * Holds typed references to the views of the ID-side selection layout, built from
 * LayoutIds.idSideSelect. inflate creates the tree and passes its root to bind, which resolves
 * four child views in order. bind then exposes the root under two fields: rootView for getRoot,
 * and rootLayout. A missing child ends binding with a NullPointerException naming its ID.
 */
package app.governmentid.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalrador.sdk2.inquiry.governmentid.LayoutIds;
import com.jalrador.sdk2.inquiry.governmentid.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IdSideSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView sideImage;

  @NonNull
  public final ImageView sideIcon;

  @NonNull
  public final ConstraintLayout sideContent;

  @NonNull
  public final TextView sideLabel;

  @NonNull
  public final ConstraintLayout rootLayout;

  private IdSideSelectBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView sideImage,
      @NonNull ImageView sideIcon, @NonNull ConstraintLayout sideContent,
      @NonNull TextView sideLabel, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.sideImage = sideImage;
    this.sideIcon = sideIcon;
    this.sideContent = sideContent;
    this.sideLabel = sideLabel;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IdSideSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.idSideSelect, parent, false);
    if (attachToParent) {
      // Requires a non-null parent. When attachToParent is false, the parent only supplies layout
      // parameters.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IdSideSelectBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its ID for the error below.
    int id;
    missingId: {
      id = ViewIds.sideImage;
      ImageView sideImage = ViewBindings.findChildViewById(rootView, id);
      // The four checks run in field order, so when several views are missing the message names
      // the earliest one, for example sideImage before sideLabel.
      if (sideImage == null) {
        break missingId;
      }

      id = ViewIds.sideIcon;
      ImageView sideIcon = ViewBindings.findChildViewById(rootView, id);
      if (sideIcon == null) {
        break missingId;
      }

      id = ViewIds.sideContent;
      ConstraintLayout sideContent = ViewBindings.findChildViewById(rootView, id);
      if (sideContent == null) {
        break missingId;
      }

      id = ViewIds.sideLabel;
      TextView sideLabel = ViewBindings.findChildViewById(rootView, id);
      if (sideLabel == null) {
        break missingId;
      }

      // The root view itself is also exposed as rootLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // rootLayout and rootView are the same object, and no null check is needed for it. A root of
      // another class fails at the cast with ClassCastException rather than with the missing-view
      // error.
      return new IdSideSelectBinding((ConstraintLayout) rootView, sideImage, sideIcon, sideContent,
          sideLabel, rootLayout);
    }
    // Runs only after a break, with id holding the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
