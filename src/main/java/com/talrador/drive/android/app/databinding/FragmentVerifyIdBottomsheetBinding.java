/*
 * Binds the fragment_verify_id_bottomsheet layout. inflate builds the hierarchy and passes its
 * root to bind, which finds ten views by resource ID and hands them, with the root, to the private
 * constructor. The root must be a ConstraintLayout; it is kept privately and returned by getRoot,
 * while the ten children sit in public final fields. bind throws at the first absent view, so a
 * returned binding has every field set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.talrador.drive.android.app.R;

public final class FragmentVerifyIdBottomsheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton firstButton;

  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final AppCompatButton secondButton;

  @NonNull
  public final AppCompatTextView beforeYouStartTextview;

  @NonNull
  public final AppCompatButton goBackButton;

  @NonNull
  public final AppCompatTextView pleaseVerifyIdTextview;

  @NonNull
  public final AppCompatButton removeMyselfButton;

  @NonNull
  public final AppCompatTextView scanToStartTextview;

  /**
   * Declared as MaterialButton, unlike the AppCompatButton fields, so the view under selfie_button
   * must be a MaterialButton or bind fails with ClassCastException.
   */
  @NonNull
  public final MaterialButton selfieButton;

  @NonNull
  public final AppCompatImageView warningImageview;

  /**
   * Parameter order differs from field declaration order, so the call in bind must match this
   * signature, not the field list.
   */
  private FragmentVerifyIdBottomsheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView beforeYouStartTextview, @NonNull AppCompatButton goBackButton,
      @NonNull AppCompatTextView pleaseVerifyIdTextview, @NonNull AppCompatButton removeMyselfButton,
      @NonNull AppCompatTextView scanToStartTextview, @NonNull MaterialButton selfieButton,
      @NonNull AppCompatImageView warningImageview,
      @NonNull AppCompatButton firstButton,
      @NonNull AppCompatButton primaryButton,
      @NonNull AppCompatButton secondButton) {
    this.firstButton = firstButton;
    this.primaryButton = primaryButton;
    this.secondButton = secondButton;
    this.rootView = rootView;
    this.beforeYouStartTextview = beforeYouStartTextview;
    this.goBackButton = goBackButton;
    this.pleaseVerifyIdTextview = pleaseVerifyIdTextview;
    this.removeMyselfButton = removeMyselfButton;
    this.scanToStartTextview = scanToStartTextview;
    this.selfieButton = selfieButton;
    this.warningImageview = warningImageview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyIdBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is dereferenced only when attachToParent is true, so null is accepted only together
   * with false.
   */
  @NonNull
  public static FragmentVerifyIdBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done with addView below, not by the inflater, so that root is the inflated
    // layout rather than parent. Passing parent here still lets it supply LayoutParams for the
    // root.
    View root = inflater.inflate(R.layout.fragment_verify_id_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyIdBottomsheetBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by its ID.
    int id;
    // break leaves the block with id set to the ID just looked up and reaches the throw. For
    // example, if warning_imageview is the first absent view, the six lookups before it succeed
    // and its name ends up in the message.
    missingId: {
      id = R.id.before_you_start_textview;
      AppCompatTextView beforeYouStartTextview = ViewBindings.findChildViewById(rootView, id);
      if (beforeYouStartTextview == null) {
        break missingId;
      }

      id = R.id.go_back_button;
      AppCompatButton goBackButton = ViewBindings.findChildViewById(rootView, id);
      if (goBackButton == null) {
        break missingId;
      }

      id = R.id.please_verify_id_textview;
      AppCompatTextView pleaseVerifyIdTextview = ViewBindings.findChildViewById(rootView, id);
      if (pleaseVerifyIdTextview == null) {
        break missingId;
      }

      id = R.id.remove_myself_button;
      AppCompatButton removeMyselfButton = ViewBindings.findChildViewById(rootView, id);
      if (removeMyselfButton == null) {
        break missingId;
      }

      id = R.id.scan_to_start_textview;
      AppCompatTextView scanToStartTextview = ViewBindings.findChildViewById(rootView, id);
      if (scanToStartTextview == null) {
        break missingId;
      }

      id = R.id.selfie_button;
      MaterialButton selfieButton = ViewBindings.findChildViewById(rootView, id);
      if (selfieButton == null) {
        break missingId;
      }

      id = R.id.warning_imageview;
      AppCompatImageView warningImageview = ViewBindings.findChildViewById(rootView, id);
      if (warningImageview == null) {
        break missingId;
      }


      // first_button, primary_button and second_button are checked last, so an absence here is
      // reported only after the seven earlier views were found.
      id = R.id.first_button;
      AppCompatButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.primary_button;
      AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.second_button;
      AppCompatButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }
      // The root is cast only here, after all ten lookups, so a non-ConstraintLayout root throws
      // ClassCastException only when every ID was found.
      return new FragmentVerifyIdBottomsheetBinding((ConstraintLayout) rootView,
          beforeYouStartTextview, goBackButton, pleaseVerifyIdTextview, removeMyselfButton,
          scanToStartTextview, selfieButton, warningImageview, firstButton, primaryButton, secondButton);
    }
    // getResourceName yields the full package:type/entry name for the message and throws
    // Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
