/*
 * Binds a card layout whose CardView root must contain a text view with ID toast_title. inflate
 * reads the layout resource, attaches it to parent if asked, and calls bind. bind casts the root,
 * finds the text child, and constructs the holder. If the child is missing, bind throws naming
 * that ID rather than returning a partial binding.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.app.R;

public final class AmazonCameraLabelSetVerifiedBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Not a child: bind stores the cast root here, so it matches rootView.
   */
  @NonNull
  public final CardView labelSetVerified;

  @NonNull
  public final AppCompatTextView toastTitle;

  private AmazonCameraLabelSetVerifiedBinding(@NonNull CardView rootView,
      @NonNull CardView labelSetVerified, @NonNull AppCompatTextView toastTitle) {
    this.rootView = rootView;
    this.labelSetVerified = labelSetVerified;
    this.toastTitle = toastTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AmazonCameraLabelSetVerifiedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AmazonCameraLabelSetVerifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only shapes layout params; the addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.amazon_camera_label_set_verified, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmazonCameraLabelSetVerifiedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root of another type fails at this cast with ClassCastException, before the child lookup
      // runs.
      CardView labelSetVerified = (CardView) rootView;

      id = R.id.toast_title;
      // The search runs below rootView. The assignment casts the generic result, so a matching ID
      // on a non-AppCompatTextView view throws ClassCastException instead of breaking out.
      AppCompatTextView toastTitle = ViewBindings.findChildViewById(rootView, id);
      if (toastTitle == null) {
        break missingId;
      }

      return new AmazonCameraLabelSetVerifiedBinding((CardView) rootView, labelSetVerified,
          toastTitle);
    }
    // id still holds R.id.toast_title when this runs, so getResourceName yields text ending in
    // id/toast_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
