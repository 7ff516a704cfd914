/*
 * Holds typed references to the views of the bottomsheet_label_set_warning layout. inflate builds
 * the tree from that layout and passes its root to bind. bind finds six views below the root by ID
 * and hands them, with the root, to the private constructor, which sets every field once. A view
 * that cannot be found makes bind throw, so a returned object has no null field.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.app.R;

public final class BottomsheetLabelSetWarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final AppCompatButton gotItButton;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final View view1;

  @NonNull
  public final AppCompatImageView warningSignImageView;

  /**
   * actionButton comes last here, matching the order bind looks it up, although its field is
   * declared first. Arguments are positional, so swapping it with gotItButton, the other
   * AppCompatButton, would still compile but attach each field to the wrong button.
   */
  private BottomsheetLabelSetWarningBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton gotItButton, @NonNull Guideline guideline,
      @NonNull AppCompatTextView titleTextView, @NonNull View view1,
      @NonNull AppCompatImageView warningSignImageView,
      @NonNull AppCompatButton actionButton) {
    this.actionButton = actionButton;
    this.rootView = rootView;
    this.gotItButton = gotItButton;
    this.guideline = guideline;
    this.titleTextView = titleTextView;
    this.view1 = view1;
    this.warningSignImageView = warningSignImageView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetLabelSetWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the new root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetLabelSetWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, so parent, when given, only supplies layout params
    // for the root. Attaching happens in addView below, and only when asked. Passing true with a
    // null parent reaches addView on null and throws NullPointerException.
    View root = inflater.inflate(R.layout.bottomsheet_label_set_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetLabelSetWarningBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is reassigned before each search, so a break leaves the block with the ID that came back
    // null. If both guideline and view1 are missing, only guideline is reported.
    missingId: {
      id = R.id.got_it_button;
      AppCompatButton gotItButton = ViewBindings.findChildViewById(rootView, id);
      if (gotItButton == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.warning_sign_image_view;
      AppCompatImageView warningSignImageView = ViewBindings.findChildViewById(rootView, id);
      if (warningSignImageView == null) {
        break missingId;
      }


      id = R.id.action_button;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      // Reached only after all six lookups succeed; a root that is not a LinearLayoutCompat fails
      // here with ClassCastException.
      return new BottomsheetLabelSetWarningBinding((LinearLayoutCompat) rootView, gotItButton,
          guideline, titleTextView, view1, warningSignImageView, actionButton);
    }
    // getResourceName returns the package:type/entry form, so the message ends with the entry of
    // the missing ID, such as id/guideline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
