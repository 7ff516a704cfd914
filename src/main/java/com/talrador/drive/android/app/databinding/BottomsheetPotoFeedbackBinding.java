/*
 * Gives typed access to the nine required child views of the poto feedback bottom sheet, among
 * them a title, a chip group, two text inputs, two submit buttons and a cancel view. bind looks
 * them up in a fixed order and returns a binding only when all nine exist; otherwise it throws
 * naming the first one absent, so a partial binding cannot be built.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.talrador.drive.android.app.R;

/**
 * <p> Binding object for the R.layout.bottomsheet_poto_feedback file, written in the form of the generated ones.
 * Used to access View elements on the inflated layout. </p>
 */
public final class BottomsheetPotoFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as View, so its lookup accepts any view class and cannot fail on type.
   */
  @NonNull
  public final View cancel;

  @NonNull
  public final LinearLayout chipGroupContainer;

  @NonNull
  public final AppCompatEditText feedbackCommentEdittext;

  @NonNull
  public final AppCompatButton submitNegativeFeedbackButton;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final LinearLayout chipsLayout;

  @NonNull
  public final ChipGroup chipgroup;

  @NonNull
  public final TextInputEditText inputEdit;

  @NonNull
  public final MaterialButton submitButton;

  /**
   * Arguments must arrive in this order; chipsLayout third and chipGroupContainer eighth are both
   * LinearLayout, so a swap between them would compile without error.
   */
  private BottomsheetPotoFeedbackBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView titleText, @NonNull LinearLayout chipsLayout, @NonNull ChipGroup chipgroup, @NonNull TextInputEditText inputEdit, @NonNull MaterialButton submitButton,
      @NonNull View cancel,
      @NonNull LinearLayout chipGroupContainer,
      @NonNull AppCompatEditText feedbackCommentEdittext,
      @NonNull AppCompatButton submitNegativeFeedbackButton) {
    this.cancel = cancel;
    this.chipGroupContainer = chipGroupContainer;
    this.feedbackCommentEdittext = feedbackCommentEdittext;
    this.submitNegativeFeedbackButton = submitNegativeFeedbackButton;
    this.rootView = rootView;
    this.titleText = titleText;
    this.chipsLayout = chipsLayout;
    this.chipgroup = chipgroup;
    this.inputEdit = inputEdit;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetPotoFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root carries no container layout params and is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetPotoFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the layout's root, not parent, which is what bind must
    // receive; attachToParent true then adds it to parent, which must not be null.
    View root = inflater.inflate(R.layout.bottomsheet_poto_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetPotoFeedbackBinding bind(@NonNull View rootView) {
    // The id of the first view not found names the view in the exception.
    int id;
    // Lookups run title, chips layout, chip group, input, submit, cancel, chip group container,
    // comment field, negative submit; with chips_layout and cancel both absent, the break at
    // chips_layout fires first and the exception names only it.
    missingId: {
      id = R.id.title_text;
      // The generic findChildViewById result is cast on assignment, so a view of another class
      // under this id throws ClassCastException rather than breaking out.
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.chips_layout;
      LinearLayout chipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (chipsLayout == null) {
        break missingId;
      }

      id = R.id.chipgroup;
      ChipGroup chipgroup = ViewBindings.findChildViewById(rootView, id);
      if (chipgroup == null) {
        break missingId;
      }

      id = R.id.input_edit;
      TextInputEditText inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.submit_button;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }


      id = R.id.cancel;
      View cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.chip_group_container;
      LinearLayout chipGroupContainer = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupContainer == null) {
        break missingId;
      }

      id = R.id.feedback_comment_edittext;
      AppCompatEditText feedbackCommentEdittext = ViewBindings.findChildViewById(rootView, id);
      if (feedbackCommentEdittext == null) {
        break missingId;
      }

      id = R.id.submit_negative_feedback_button;
      AppCompatButton submitNegativeFeedbackButton = ViewBindings.findChildViewById(rootView, id);
      if (submitNegativeFeedbackButton == null) {
        break missingId;
      }
      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new BottomsheetPotoFeedbackBinding((LinearLayout) rootView, titleText, chipsLayout, chipgroup, inputEdit, submitButton, cancel, chipGroupContainer, feedbackCommentEdittext, submitNegativeFeedbackButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
