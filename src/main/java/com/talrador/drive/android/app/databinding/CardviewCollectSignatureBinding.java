/*
 * Binds a signature card layout with a RelativeLayout root that holds a container, a title, a
 * plus-minus image view and four text views. inflate inflates the layout and passes the root to
 * bind. bind looks up each child id in field order and throws on the first missing one, so a
 * returned instance has every field set. The root is stored twice, as rootView and as
 * cardviewCollectSignatureLayout.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.app.R;

public final class CardviewCollectSignatureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView callSupportTextview;

  /**
   * Same object that getRoot returns; bind assigns the root itself rather than a looked-up child.
   */
  @NonNull
  public final RelativeLayout cardviewCollectSignatureLayout;

  @NonNull
  public final LinearLayout collectSignatureContainer;

  @NonNull
  public final AppCompatTextView recipientTextview;

  @NonNull
  public final AppCompatTextView signatureCardTitle;

  @NonNull
  public final AppCompatImageView signaturePlusMinusImageview;

  @NonNull
  public final AppCompatTextView someoneElseTetview;

  @NonNull
  public final AppCompatTextView toldToLeaveTextview;

  private CardviewCollectSignatureBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView callSupportTextview,
      @NonNull RelativeLayout cardviewCollectSignatureLayout,
      @NonNull LinearLayout collectSignatureContainer, @NonNull AppCompatTextView recipientTextview,
      @NonNull AppCompatTextView signatureCardTitle,
      @NonNull AppCompatImageView signaturePlusMinusImageview,
      @NonNull AppCompatTextView someoneElseTetview,
      @NonNull AppCompatTextView toldToLeaveTextview) {
    this.rootView = rootView;
    this.callSupportTextview = callSupportTextview;
    this.cardviewCollectSignatureLayout = cardviewCollectSignatureLayout;
    this.collectSignatureContainer = collectSignatureContainer;
    this.recipientTextview = recipientTextview;
    this.signatureCardTitle = signatureCardTitle;
    this.signaturePlusMinusImageview = signaturePlusMinusImageview;
    this.someoneElseTetview = someoneElseTetview;
    this.toldToLeaveTextview = toldToLeaveTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewCollectSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewCollectSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the root, not the parent, comes back; parent must be
    // non-null when attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.cardview_collect_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewCollectSignatureBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out of this block to the throw, with id still holding the id
    // that failed; later ids are not checked.
    missingId: {
      id = R.id.call_support_textview;
      AppCompatTextView callSupportTextview = ViewBindings.findChildViewById(rootView, id);
      if (callSupportTextview == null) {
        break missingId;
      }

      // The cast comes after the first lookup, so a missing call_support_textview is reported
      // before a wrong root type could raise ClassCastException here.
      RelativeLayout cardviewCollectSignatureLayout = (RelativeLayout) rootView;

      id = R.id.collect_signature_container;
      LinearLayout collectSignatureContainer = ViewBindings.findChildViewById(rootView, id);
      if (collectSignatureContainer == null) {
        break missingId;
      }

      id = R.id.recipient_textview;
      AppCompatTextView recipientTextview = ViewBindings.findChildViewById(rootView, id);
      if (recipientTextview == null) {
        break missingId;
      }

      id = R.id.signature_card_title;
      AppCompatTextView signatureCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (signatureCardTitle == null) {
        break missingId;
      }

      id = R.id.signature_plus_minus_imageview;
      AppCompatImageView signaturePlusMinusImageview = ViewBindings.findChildViewById(rootView, id);
      if (signaturePlusMinusImageview == null) {
        break missingId;
      }

      id = R.id.someone_else_tetview;
      AppCompatTextView someoneElseTetview = ViewBindings.findChildViewById(rootView, id);
      if (someoneElseTetview == null) {
        break missingId;
      }

      id = R.id.told_to_leave_textview;
      AppCompatTextView toldToLeaveTextview = ViewBindings.findChildViewById(rootView, id);
      if (toldToLeaveTextview == null) {
        break missingId;
      }

      // Reached only after all six child lookups have returned non-null views.
      return new CardviewCollectSignatureBinding((RelativeLayout) rootView, callSupportTextview,
          cardviewCollectSignatureLayout, collectSignatureContainer, recipientTextview,
          signatureCardTitle, signaturePlusMinusImageview, someoneElseTetview, toldToLeaveTextview);
    }
    // If recipient_textview were missing, the call-support and container lookups would pass, the
    // block would be left at the third lookup, and the message would end with the full resource
    // name of R.id.recipient_textview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
