/*
 * Binds the certification detail layout, whose root is a ConstraintLayout, to a fixed set of final
 * fields. The fields cover the certification title, body and icon, the approval buttons and text,
 * and a second group of dialog-style views (title, subtitle, message, icon, lock warning and the
 * cancel, confirm, primary and retry buttons). Control reaches bind either from inflate or from a
 * caller that already has the view. bind looks up each id in sequence and stops at the first one
 * it cannot find, reporting it by name. The order in which fields are declared and assigned has no
 * effect; only the order of the constructor's parameters must match the call in bind.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.talrador.drive.android.app.R;

public final class FragmentCertificationDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final AppCompatImageView iconView;

  /**
   * Typed as a plain View, so any widget class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View lockWarning;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final AppCompatButton retryButton;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatButton approvedText;

  @NonNull
  public final TextView certificationBody;

  @NonNull
  public final AppCompatImageView certificationIcon;

  @NonNull
  public final TextView certificationTitle;

  @NonNull
  public final AppCompatButton closeButton;

  @NonNull
  public final MaterialButton getApproved;

  @NonNull
  public final TextView missingCertificationBody;

  @NonNull
  public final LinearLayoutCompat titleLinearlayout;

  /**
   * The parameter order differs from the field order: the root comes first, then the certification
   * views, then the dialog-style views from cancelButton onward. The constructor call in bind
   * depends on this exact order, and a mismatch between two arguments of the same type would
   * compile but wire the wrong views.
   */
  private FragmentCertificationDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton approvedText, @NonNull TextView certificationBody,
      @NonNull AppCompatImageView certificationIcon, @NonNull TextView certificationTitle,
      @NonNull AppCompatButton closeButton, @NonNull MaterialButton getApproved,
      @NonNull TextView missingCertificationBody, @NonNull LinearLayoutCompat titleLinearlayout,
      @NonNull AppCompatButton cancelButton,
      @NonNull AppCompatButton confirmButton,
      @NonNull AppCompatImageView iconView,
      @NonNull View lockWarning,
      @NonNull AppCompatTextView messageText,
      @NonNull AppCompatButton primaryButton,
      @NonNull AppCompatButton retryButton,
      @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView titleText) {
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.iconView = iconView;
    this.lockWarning = lockWarning;
    this.messageText = messageText;
    this.primaryButton = primaryButton;
    this.retryButton = retryButton;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.rootView = rootView;
    this.approvedText = approvedText;
    this.certificationBody = certificationBody;
    this.certificationIcon = certificationIcon;
    this.certificationTitle = certificationTitle;
    this.closeButton = closeButton;
    this.getApproved = getApproved;
    this.missingCertificationBody = missingCertificationBody;
    this.titleLinearlayout = titleLinearlayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCertificationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params come only from the layout file, and the root is
    // left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCertificationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView by hand makes the inflater return the layout root
    // rather than parent, which is what bind expects.
    View root = inflater.inflate(R.layout.fragment_certification_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCertificationDetailBinding bind(@NonNull View rootView) {
    // Each step assigns this before its lookup, so on a break it identifies the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.approved_text;
      // The type is inferred from the target variable, so a view found under this id but of a
      // different class fails here with ClassCastException.
      AppCompatButton approvedText = ViewBindings.findChildViewById(rootView, id);
      if (approvedText == null) {
        break missingId;
      }

      id = R.id.certification_body;
      TextView certificationBody = ViewBindings.findChildViewById(rootView, id);
      if (certificationBody == null) {
        break missingId;
      }

      id = R.id.certification_icon;
      AppCompatImageView certificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (certificationIcon == null) {
        break missingId;
      }

      id = R.id.certification_title;
      TextView certificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (certificationTitle == null) {
        break missingId;
      }

      id = R.id.close_button;
      AppCompatButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.get_approved;
      MaterialButton getApproved = ViewBindings.findChildViewById(rootView, id);
      if (getApproved == null) {
        break missingId;
      }

      id = R.id.missing_certification_body;
      TextView missingCertificationBody = ViewBindings.findChildViewById(rootView, id);
      if (missingCertificationBody == null) {
        break missingId;
      }

      id = R.id.title_linearlayout;
      LinearLayoutCompat titleLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLinearlayout == null) {
        break missingId;
      }


      // The second group of lookups follows the same pattern. Because the first failure breaks out
      // of the block, a layout missing both an earlier id and this one reports only the earlier
      // id.
      id = R.id.cancel_button;
      AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.icon_view;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.lock_warning;
      View lockWarning = ViewBindings.findChildViewById(rootView, id);
      if (lockWarning == null) {
        break missingId;
      }

      id = R.id.message_text;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.primary_button;
      AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.retry_button;
      AppCompatButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      // Arguments follow the constructor's parameter order, not the field order. The cast requires
      // a ConstraintLayout root.
      return new FragmentCertificationDetailBinding((ConstraintLayout) rootView, approvedText,
          certificationBody, certificationIcon, certificationTitle, closeButton, getApproved,
          missingCertificationBody, titleLinearlayout, cancelButton, confirmButton, iconView, lockWarning, messageText, primaryButton, retryButton, subtitleText, titleText);
    }
    // The id is turned into its full resource name, package:type/entry, so the exception text
    // identifies the missing view without the numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
