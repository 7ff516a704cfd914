/*
 * Binds the bottomsheet_chatbot_feedback layout, a LinearLayout root with fourteen required child
 * views mixing AppCompat, Material and plain framework types. Both inflate overloads inflate the
 * layout and delegate to bind. bind finds each child by id in declaration order, stops at the
 * first one missing and throws with its resource name. A binding from bind therefore never holds a
 * null field.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talrador.drive.android.app.R;

/**
 * <p> Binding object for the R.layout.bottomsheet_chatbot_feedback file, written in the form of the generated ones.
 * Used to access View elements on the inflated layout. </p>
 */
public final class BottomsheetChatbotFeedbackBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the passed root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView headerText;

  /**
   * Declared as a plain View, so any view class carrying the divider id satisfies bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextInputLayout searchLayout;

  @NonNull
  public final TextInputEditText searchInput;

  @NonNull
  public final AppCompatImageButton clearButton;

  @NonNull
  public final AppCompatImageButton filterButton;

  @NonNull
  public final AppCompatTextView countText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ChipGroup chipgroup;

  @NonNull
  public final RelativeLayout emptyState;

  @NonNull
  public final LinearLayoutCompat buttonBar;

  @NonNull
  public final MaterialButton applyButton;

  @NonNull
  public final MaterialButton resetButton;

  @NonNull
  public final AppCompatTextView footerText;

  /**
   * Private; the only caller is bind, after all fourteen lookups have returned non-null views.
   */
  private BottomsheetChatbotFeedbackBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView headerText, @NonNull View divider, @NonNull TextInputLayout searchLayout, @NonNull TextInputEditText searchInput, @NonNull AppCompatImageButton clearButton, @NonNull AppCompatImageButton filterButton, @NonNull AppCompatTextView countText, @NonNull LinearLayout contentLayout, @NonNull ChipGroup chipgroup, @NonNull RelativeLayout emptyState, @NonNull LinearLayoutCompat buttonBar, @NonNull MaterialButton applyButton, @NonNull MaterialButton resetButton, @NonNull AppCompatTextView footerText) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.divider = divider;
    this.searchLayout = searchLayout;
    this.searchInput = searchInput;
    this.clearButton = clearButton;
    this.filterButton = filterButton;
    this.countText = countText;
    this.contentLayout = contentLayout;
    this.chipgroup = chipgroup;
    this.emptyState = emptyState;
    this.buttonBar = buttonBar;
    this.applyButton = applyButton;
    this.resetButton = resetButton;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetChatbotFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetChatbotFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true; attaching happens
    // through addView below, which requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.bottomsheet_chatbot_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetChatbotFeedbackBinding bind(@NonNull View rootView) {
    // The id of the first view not found names the view in the exception.
    int id;
    // Every step assigns id before its lookup, so a break leaves id on the missing view. For
    // example, if header_text through search_layout are found but search_input is not, id is
    // R.id.search_input and the ten ids from clear_button to footer_text are never searched.
    missingId: {
      id = R.id.header_text;
      AppCompatTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.search_layout;
      // The assignment casts to the declared type, so a view of another class with this id throws
      // ClassCastException instead of reaching the break.
      TextInputLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.search_input;
      TextInputEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.clear_button;
      AppCompatImageButton clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.filter_button;
      AppCompatImageButton filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.count_text;
      AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.chipgroup;
      ChipGroup chipgroup = ViewBindings.findChildViewById(rootView, id);
      if (chipgroup == null) {
        break missingId;
      }

      id = R.id.empty_state;
      RelativeLayout emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.button_bar;
      LinearLayoutCompat buttonBar = ViewBindings.findChildViewById(rootView, id);
      if (buttonBar == null) {
        break missingId;
      }

      id = R.id.apply_button;
      MaterialButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.reset_button;
      MaterialButton resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.footer_text;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the root must be a LinearLayout or the
      // cast throws ClassCastException.
      return new BottomsheetChatbotFeedbackBinding((LinearLayout) rootView, headerText, divider, searchLayout, searchInput, clearButton, filterButton, countText, contentLayout, chipgroup, emptyState, buttonBar, applyButton, resetButton, footerText);
    }
    // Only reachable through a break, when id names the first child not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
