/*
 * Binds the view_instant_pay_error layout. inflate creates it and passes the root to bind, which
 * finds the back button, body and title by id and throws naming the first one missing. The root
 * LinearLayout itself serves as failureContainer, and container points to the same object, so
 * rootView, failureContainer and container are all one view.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.app.R;

public final class ViewInstantPayErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton backToMenuButton;

  @NonNull
  public final AppCompatTextView errorBody;

  @NonNull
  public final AppCompatTextView errorTitle;

  @NonNull
  public final LinearLayout failureContainer;

  /**
   * The same view as failureContainer, under the name the instant pay views read.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * Public, so a caller already holding the views can build the binding directly; container is
   * copied from failureContainer rather than passed in, which keeps the two fields equal.
   */
  public ViewInstantPayErrorBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton backToMenuButton, @NonNull AppCompatTextView errorBody,
      @NonNull AppCompatTextView errorTitle, @NonNull LinearLayout failureContainer) {
    this.rootView = rootView;
    this.backToMenuButton = backToMenuButton;
    this.errorBody = errorBody;
    this.errorTitle = errorTitle;
    this.failureContainer = failureContainer;
    this.container = failureContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInstantPayErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInstantPayErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here, parent only supplies the root's layout params; addView attaches it
    // afterwards and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_instant_pay_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInstantPayErrorBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the exception after a break names the first view not
    // found.
    int id;
    missingId: {
      id = R.id.back_to_menu_button;
      AppCompatButton backToMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (backToMenuButton == null) {
        break missingId;
      }

      id = R.id.error_body;
      AppCompatTextView errorBody = ViewBindings.findChildViewById(rootView, id);
      if (errorBody == null) {
        break missingId;
      }

      id = R.id.error_title;
      AppCompatTextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      // No lookup for the container: it is the root, cast only after the three lookups, so a root
      // of another class throws ClassCastException only once all three children are found.
      LinearLayout failureContainer = (LinearLayout) rootView;

      return new ViewInstantPayErrorBinding((LinearLayout) rootView, backToMenuButton, errorBody,
          errorTitle, failureContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
