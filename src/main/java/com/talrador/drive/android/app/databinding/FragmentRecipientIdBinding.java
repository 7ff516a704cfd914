/*
 * Binds the view tree from R.layout.fragment_recipient_id, which has a ConstraintLayout root, to
 * fifteen typed fields. inflate inflates the layout and delegates to bind. bind looks up each
 * required view by ID and throws with the missing view's resource name as soon as one lookup
 * fails. One field, cardviewReceiptPhotoLayout, is the root itself rather than a looked-up child,
 * so it and getRoot return the same object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.talrador.drive.android.app.R;

public final class FragmentRecipientIdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * First of five fields found in the second run of lookups in bind, after the first group
   * declared below. All five are required like the rest.
   */
  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final AppCompatButton saveButton;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView addExpenseTitle;

  @NonNull
  public final AppCompatButton cancelButton;

  /**
   * Same object as rootView, not a separate child. bind assigns the cast root here, so this field
   * cannot be missing.
   */
  @NonNull
  public final ConstraintLayout cardviewReceiptPhotoLayout;

  @NonNull
  public final AppCompatTextView doNotDeliver;

  @NonNull
  public final AppCompatTextView header;

  @NonNull
  public final AppCompatButton issueWithIdButton;

  @NonNull
  public final AppCompatButton noOneIsHereButton;

  @NonNull
  public final LinearLayout receiptPhotoContainer;

  /**
   * Declared as MaterialButton, so bind fails with ClassCastException if the view with
   * R.id.scan_id_button is a plain AppCompatButton.
   */
  @NonNull
  public final MaterialButton scanIdButton;

  /**
   * Plain View type, so any view class with R.id.separator satisfies the lookup.
   */
  @NonNull
  public final View separator;

  /**
   * Takes the root, then the first-run views, then the five second-run views. Six parameters are
   * AppCompatButton and five are AppCompatTextView, so a swapped argument in bind would compile
   * and bind the wrong view.
   */
  private FragmentRecipientIdBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView addExpenseTitle, @NonNull AppCompatButton cancelButton,
      @NonNull ConstraintLayout cardviewReceiptPhotoLayout,
      @NonNull AppCompatTextView doNotDeliver, @NonNull AppCompatTextView header,
      @NonNull AppCompatButton issueWithIdButton, @NonNull AppCompatButton noOneIsHereButton,
      @NonNull LinearLayout receiptPhotoContainer, @NonNull MaterialButton scanIdButton,
      @NonNull View separator,
      @NonNull AppCompatButton actionButton,
      @NonNull AppCompatTextView footerText,
      @NonNull AppCompatButton primaryButton,
      @NonNull AppCompatButton saveButton,
      @NonNull AppCompatTextView subtitleText) {
    this.actionButton = actionButton;
    this.footerText = footerText;
    this.primaryButton = primaryButton;
    this.saveButton = saveButton;
    this.subtitleText = subtitleText;
    this.rootView = rootView;
    this.addExpenseTitle = addExpenseTitle;
    this.cancelButton = cancelButton;
    this.cardviewReceiptPhotoLayout = cardviewReceiptPhotoLayout;
    this.doNotDeliver = doNotDeliver;
    this.header = header;
    this.issueWithIdButton = issueWithIdButton;
    this.noOneIsHereButton = noOneIsHereButton;
    this.receiptPhotoContainer = receiptPhotoContainer;
    this.scanIdButton = scanIdButton;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecipientIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecipientIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the layout's own root is returned while parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_recipient_id, parent, false);
    // A true flag needs a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecipientIdBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so the throw below names the first missing view.
    int id;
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

      // This cast runs before most lookups. A root that is not a ConstraintLayout therefore throws
      // ClassCastException even when every child is present.
      ConstraintLayout cardviewReceiptPhotoLayout = (ConstraintLayout) rootView;

      id = R.id.do_not_deliver;
      AppCompatTextView doNotDeliver = ViewBindings.findChildViewById(rootView, id);
      if (doNotDeliver == null) {
        break missingId;
      }

      id = R.id.header;
      AppCompatTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.issue_with_id_button;
      AppCompatButton issueWithIdButton = ViewBindings.findChildViewById(rootView, id);
      if (issueWithIdButton == null) {
        break missingId;
      }

      id = R.id.no_one_is_here_button;
      AppCompatButton noOneIsHereButton = ViewBindings.findChildViewById(rootView, id);
      if (noOneIsHereButton == null) {
        break missingId;
      }

      id = R.id.receipt_photo_container;
      LinearLayout receiptPhotoContainer = ViewBindings.findChildViewById(rootView, id);
      if (receiptPhotoContainer == null) {
        break missingId;
      }

      id = R.id.scan_id_button;
      MaterialButton scanIdButton = ViewBindings.findChildViewById(rootView, id);
      if (scanIdButton == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }


      id = R.id.action_button;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.footer_text;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.primary_button;
      AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.save_button;
      AppCompatButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      // This second cast of rootView repeats the one earlier in the block and cannot fail once
      // that one succeeded.
      return new FragmentRecipientIdBinding((ConstraintLayout) rootView, addExpenseTitle,
          cancelButton, cardviewReceiptPhotoLayout, doNotDeliver, header, issueWithIdButton,
          noOneIsHereButton, receiptPhotoContainer, scanIdButton, separator, actionButton, footerText, primaryButton, saveButton, subtitleText);
    }
    // Example: with every view present except save_button, the block breaks while id is
    // R.id.save_button, and the message ends in that ID's resource name, id/save_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
