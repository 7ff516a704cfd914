/*
 * Inflates or wraps the bottomsheet_block_confirmation layout, a LinearLayout root holding four
 * text views, the app's DriverLockWarningView and two buttons. inflate builds the view tree and
 * hands it to bind, which finds the seven children by id in a fixed order. The first one missing
 * stops the search and is named in the exception. On success, every field of the returned binding
 * is non-null.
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
import com.talrador.drive.android.app.views.DriverLockWarningView;

/**
 * <p> Binding object for the R.layout.bottomsheet_block_confirmation file, written in the form of the generated ones.
 * Used to access View elements on the inflated layout. </p>
 */
public final class BottomsheetBlockConfirmationBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the root to that class; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView senderNameTextview;

  @NonNull
  public final AppCompatTextView durationTextview;

  @NonNull
  public final AppCompatTextView totalPayTextview;

  @NonNull
  public final AppCompatTextView blockDateTextview;

  /**
   * An app view type, so the layout must declare block_removal_warning_view as that class for bind
   * to succeed.
   */
  @NonNull
  public final DriverLockWarningView blockRemovalWarningView;

  @NonNull
  public final AppCompatButton confirmBlockButton;

  @NonNull
  public final AppCompatButton removeBlockButton;

  /**
   * Private; instances come from bind only, after all seven lookups have succeeded.
   */
  private BottomsheetBlockConfirmationBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView senderNameTextview, @NonNull AppCompatTextView durationTextview, @NonNull AppCompatTextView totalPayTextview, @NonNull AppCompatTextView blockDateTextview, @NonNull DriverLockWarningView blockRemovalWarningView, @NonNull AppCompatButton confirmBlockButton, @NonNull AppCompatButton removeBlockButton) {
    this.rootView = rootView;
    this.senderNameTextview = senderNameTextview;
    this.durationTextview = durationTextview;
    this.totalPayTextview = totalPayTextview;
    this.blockDateTextview = blockDateTextview;
    this.blockRemovalWarningView = blockRemovalWarningView;
    this.confirmBlockButton = confirmBlockButton;
    this.removeBlockButton = removeBlockButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetBlockConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetBlockConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only provides layout params, and the addView below needs
    // it non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bottomsheet_block_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetBlockConfirmationBinding bind(@NonNull View rootView) {
    // The id of the first view not found names the view in the exception.
    int id;
    // Lookups run in field order and each sets id first. For example, if the four text views and
    // the warning view are found but confirm_block_button is not, id is R.id.confirm_block_button
    // and remove_block_button is never searched.
    missingId: {
      id = R.id.sender_name_textview;
      AppCompatTextView senderNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (senderNameTextview == null) {
        break missingId;
      }

      id = R.id.duration_textview;
      AppCompatTextView durationTextview = ViewBindings.findChildViewById(rootView, id);
      if (durationTextview == null) {
        break missingId;
      }

      id = R.id.total_pay_textview;
      AppCompatTextView totalPayTextview = ViewBindings.findChildViewById(rootView, id);
      if (totalPayTextview == null) {
        break missingId;
      }

      id = R.id.block_date_textview;
      AppCompatTextView blockDateTextview = ViewBindings.findChildViewById(rootView, id);
      if (blockDateTextview == null) {
        break missingId;
      }

      id = R.id.block_removal_warning_view;
      // The generic result is cast to DriverLockWarningView on assignment, so a view of another
      // class with this id throws ClassCastException rather than breaking out.
      DriverLockWarningView blockRemovalWarningView = ViewBindings.findChildViewById(rootView, id);
      if (blockRemovalWarningView == null) {
        break missingId;
      }

      id = R.id.confirm_block_button;
      AppCompatButton confirmBlockButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmBlockButton == null) {
        break missingId;
      }

      id = R.id.remove_block_button;
      AppCompatButton removeBlockButton = ViewBindings.findChildViewById(rootView, id);
      if (removeBlockButton == null) {
        break missingId;
      }

      // Reached only when all seven children were found; the cast fails with ClassCastException if
      // the root is not a LinearLayout.
      return new BottomsheetBlockConfirmationBinding((LinearLayout) rootView, senderNameTextview, durationTextview, totalPayTextview, blockDateTextview, blockRemovalWarningView, confirmBlockButton, removeBlockButton);
    }
    // id still holds the id whose lookup returned null; getResourceName gives its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
