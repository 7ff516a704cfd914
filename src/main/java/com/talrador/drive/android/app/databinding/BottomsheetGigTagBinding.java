/*
 * Binds the bottomsheet_gig_tag layout to five required children: close and learn-more buttons, a
 * Material Chip and two text views. inflate builds the tree and passes its root to bind. bind
 * searches for each id in turn and calls the private constructor only once all five are found. If
 * any view is absent, bind throws a NullPointerException that names it, so a binding never holds a
 * null field.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.talrador.drive.android.app.R;

public final class BottomsheetGigTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton closeButton;

  @NonNull
  public final Chip gigDetailChip;

  @NonNull
  public final AppCompatButton learnMoreButton;

  @NonNull
  public final AppCompatTextView talradorHelpTextview;

  @NonNull
  public final AppCompatTextView tagHelperTextview;

  /**
   * Arguments are positional. closeButton and learnMoreButton are both AppCompatButton, and the
   * two text views share a type, so a swap in bind would compile and bind the wrong view.
   */
  private BottomsheetGigTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton closeButton, @NonNull Chip gigDetailChip,
      @NonNull AppCompatButton learnMoreButton, @NonNull AppCompatTextView talradorHelpTextview,
      @NonNull AppCompatTextView tagHelperTextview) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.gigDetailChip = gigDetailChip;
    this.learnMoreButton = learnMoreButton;
    this.talradorHelpTextview = talradorHelpTextview;
    this.tagHelperTextview = tagHelperTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetGigTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetGigTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params while attach stays false, so the layout root is returned. It
    // is added to parent afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.bottomsheet_gig_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetGigTagBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // The first failed lookup breaks out with id naming that view; the views after it are not
    // searched.
    missingId: {
      id = R.id.close_button;
      AppCompatButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.gig_detail_chip;
      // The assignment casts to Chip, so a view of another class under this id throws
      // ClassCastException.
      Chip gigDetailChip = ViewBindings.findChildViewById(rootView, id);
      if (gigDetailChip == null) {
        break missingId;
      }

      id = R.id.learn_more_button;
      AppCompatButton learnMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreButton == null) {
        break missingId;
      }

      id = R.id.talrador_help_textview;
      AppCompatTextView talradorHelpTextview = ViewBindings.findChildViewById(rootView, id);
      if (talradorHelpTextview == null) {
        break missingId;
      }

      id = R.id.tag_helper_textview;
      AppCompatTextView tagHelperTextview = ViewBindings.findChildViewById(rootView, id);
      if (tagHelperTextview == null) {
        break missingId;
      }

      return new BottomsheetGigTagBinding((ConstraintLayout) rootView, closeButton, gigDetailChip,
          learnMoreButton, talradorHelpTextview, tagHelperTextview);
    }
    // Reports the resource name of the id that ended the search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
