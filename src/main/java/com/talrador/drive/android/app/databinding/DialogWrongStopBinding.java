/*
 * Holds typed references to the wrong-stop dialog's message text and its three text-view buttons,
 * taken from the dialog_wrong_stop layout. inflate builds that layout and passes the root to bind,
 * and bind can also be called on a root inflated elsewhere. Either path ends in bind, which finds
 * each view by ID in a fixed order and throws on the first one missing, so a returned binding has
 * all four views.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.app.R;

public final class DialogWrongStopBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView closeButton;

  @NonNull
  public final AppCompatTextView continueButton;

  @NonNull
  public final AppCompatTextView dialogWrongStopTextview;

  @NonNull
  public final AppCompatTextView viewButton;

  private DialogWrongStopBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView closeButton, @NonNull AppCompatTextView continueButton,
      @NonNull AppCompatTextView dialogWrongStopTextview, @NonNull AppCompatTextView viewButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.continueButton = continueButton;
    this.dialogWrongStopTextview = dialogWrongStopTextview;
    this.viewButton = viewButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWrongStopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWrongStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view separately keeps the inflated root as the return
    // value while still using parent for layout parameters.
    View root = inflater.inflate(R.layout.dialog_wrong_stop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWrongStopBinding bind(@NonNull View rootView) {
    int id;
    // Reaching the return inside this block means all four lookups succeeded; any null breaks out
    // to the throw below, with id naming the view that failed.
    missingId: {
      id = R.id.close_button;
      AppCompatTextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.continue_button;
      AppCompatTextView continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.dialog_wrong_stop_textview;
      AppCompatTextView dialogWrongStopTextview = ViewBindings.findChildViewById(rootView, id);
      if (dialogWrongStopTextview == null) {
        break missingId;
      }

      id = R.id.view_button;
      AppCompatTextView viewButton = ViewBindings.findChildViewById(rootView, id);
      if (viewButton == null) {
        break missingId;
      }

      return new DialogWrongStopBinding((LinearLayoutCompat) rootView, closeButton, continueButton,
          dialogWrongStopTextview, viewButton);
    }
    // getResourceName turns the numeric ID into its resource name, so the exception message
    // identifies the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
