/*
 * Binds the rating layout's views to final fields, including a rating bar, a notes edit text with
 * its TextInputLayout, and a submit button. inflate creates the layout and calls bind. bind
 * resolves eleven children by ID in order and throws naming the first absent one. One field,
 * cardviewRateSenderLayout, is never looked up: bind takes it to be the root view itself, so that
 * field and getRoot return the same object.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talrador.drive.android.app.R;

public final class FragmentRatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView addExpenseTitle;

  @NonNull
  public final AppCompatButton cancelButton;

  /**
   * Refers to the same ConstraintLayout as rootView. A change made through either reference
   * affects the one root view.
   */
  @NonNull
  public final ConstraintLayout cardviewRateSenderLayout;

  @NonNull
  public final AppCompatTextView notesRequiredTextview;

  @NonNull
  public final LinearLayout rateSenderContainer;

  @NonNull
  public final TextInputEditText ratingNotesEdittext;

  @NonNull
  public final TextInputLayout ratingNotesTextinputlayout;

  @NonNull
  public final AppCompatImageView senderAvatar;

  @NonNull
  public final AppCompatTextView senderName;

  @NonNull
  public final AppCompatRatingBar senderRatingbar;

  @NonNull
  public final View separator;

  @NonNull
  public final MaterialButton submitRatingButton;

  /**
   * Parameters follow field order. bind passes the root both as rootView and as
   * cardviewRateSenderLayout.
   */
  private FragmentRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView addExpenseTitle, @NonNull AppCompatButton cancelButton,
      @NonNull ConstraintLayout cardviewRateSenderLayout,
      @NonNull AppCompatTextView notesRequiredTextview, @NonNull LinearLayout rateSenderContainer,
      @NonNull TextInputEditText ratingNotesEdittext,
      @NonNull TextInputLayout ratingNotesTextinputlayout, @NonNull AppCompatImageView senderAvatar,
      @NonNull AppCompatTextView senderName, @NonNull AppCompatRatingBar senderRatingbar,
      @NonNull View separator, @NonNull MaterialButton submitRatingButton) {
    this.rootView = rootView;
    this.addExpenseTitle = addExpenseTitle;
    this.cancelButton = cancelButton;
    this.cardviewRateSenderLayout = cardviewRateSenderLayout;
    this.notesRequiredTextview = notesRequiredTextview;
    this.rateSenderContainer = rateSenderContainer;
    this.ratingNotesEdittext = ratingNotesEdittext;
    this.ratingNotesTextinputlayout = ratingNotesTextinputlayout;
    this.senderAvatar = senderAvatar;
    this.senderName = senderName;
    this.senderRatingbar = senderRatingbar;
    this.separator = separator;
    this.submitRatingButton = submitRatingButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the layout's own top view. Attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_rating, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null one makes addView throw
      // a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRatingBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out to the error below.
    int id;
    // id is set before each lookup. After a break it holds the ID of the view that was not found.
    missingId: {
      id = R.id.add_expense_title;
      AppCompatTextView addExpenseTitle = ViewBindings.findChildViewById(rootView, id);
      if (addExpenseTitle == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // Has no ID lookup or null check; the root itself is cast. id still holds the cancel_button
      // value here. A root that is not a ConstraintLayout fails with a ClassCastException, not
      // with the missing-view error.
      ConstraintLayout cardviewRateSenderLayout = (ConstraintLayout) rootView;

      id = R.id.notes_required_textview;
      AppCompatTextView notesRequiredTextview = ViewBindings.findChildViewById(rootView, id);
      if (notesRequiredTextview == null) {
        break missingId;
      }

      id = R.id.rate_sender_container;
      LinearLayout rateSenderContainer = ViewBindings.findChildViewById(rootView, id);
      if (rateSenderContainer == null) {
        break missingId;
      }

      id = R.id.rating_notes_edittext;
      TextInputEditText ratingNotesEdittext = ViewBindings.findChildViewById(rootView, id);
      if (ratingNotesEdittext == null) {
        break missingId;
      }

      id = R.id.rating_notes_textinputlayout;
      TextInputLayout ratingNotesTextinputlayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingNotesTextinputlayout == null) {
        break missingId;
      }

      id = R.id.sender_avatar;
      AppCompatImageView senderAvatar = ViewBindings.findChildViewById(rootView, id);
      if (senderAvatar == null) {
        break missingId;
      }

      id = R.id.sender_name;
      AppCompatTextView senderName = ViewBindings.findChildViewById(rootView, id);
      if (senderName == null) {
        break missingId;
      }

      id = R.id.sender_ratingbar;
      // Must be an AppCompatRatingBar or a subclass. A plain RatingBar with this ID fails its
      // assignment with a ClassCastException.
      AppCompatRatingBar senderRatingbar = ViewBindings.findChildViewById(rootView, id);
      if (senderRatingbar == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.submit_rating_button;
      MaterialButton submitRatingButton = ViewBindings.findChildViewById(rootView, id);
      if (submitRatingButton == null) {
        break missingId;
      }

      // The same root object fills both the first argument and cardviewRateSenderLayout.
      return new FragmentRatingBinding((ConstraintLayout) rootView, addExpenseTitle, cancelButton,
          cardviewRateSenderLayout, notesRequiredTextview, rateSenderContainer, ratingNotesEdittext,
          ratingNotesTextinputlayout, senderAvatar, senderName, senderRatingbar, separator,
          submitRatingButton);
    }
    // The error names the first absent view in lookup order. For example, if rate_sender_container
    // and separator are both missing, only the rate_sender_container entry is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
