/*
 * Binds the view_account_status layout. inflate creates it and can add it to a parent, and bind
 * finds the status text view and the update button by ID before storing them with the
 * ConstraintLayout root. A missing view stops binding with a NullPointerException naming its ID,
 * so both public fields are always set on a returned binding.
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

import com.talrador.drive.android.app.R;

public final class ViewAccountStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView accountStatusTextview;

  @NonNull
  public final AppCompatButton updateAccountButton;

  private ViewAccountStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView accountStatusTextview,
      @NonNull AppCompatButton updateAccountButton) {
    this.rootView = rootView;
    this.accountStatusTextview = accountStatusTextview;
    this.updateAccountButton = updateAccountButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes produce no LayoutParams until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAccountStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here plus addView below makes root the inflated layout rather than parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.view_account_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAccountStatusBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by its ID.
    int id;
    // account_status_textview is checked first, so if both views are absent only it is named in
    // the message.
    missingId: {
      id = R.id.account_status_textview;
      AppCompatTextView accountStatusTextview = ViewBindings.findChildViewById(rootView, id);
      if (accountStatusTextview == null) {
        break missingId;
      }

      id = R.id.update_account_button;
      AppCompatButton updateAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (updateAccountButton == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a root of another class throws
      // ClassCastException here.
      return new ViewAccountStatusBinding((ConstraintLayout) rootView, accountStatusTextview,
          updateAccountButton);
    }
    // For example, a missing update button yields a resource name ending in
    // id/update_account_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
