/*
 * Wraps the dialog_about layout, a CoordinatorLayout with a toolbar, three text views, three
 * buttons and a MovableFloatingActionButton, in typed final fields. inflate creates the tree and
 * forwards its root to bind. bind looks up the eight children and casts the root only while
 * constructing the binding. Any absent child ends binding with a NullPointerException naming it.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.app.R;
import com.talrador.drive.android.app.views.MovableFloatingActionButton;

public final class DialogAboutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MovableFloatingActionButton fab;

  @NonNull
  public final TextView aboutCopyrightTextview;

  @NonNull
  public final AppCompatButton licensesButton;

  @NonNull
  public final TextView myInfoTextview;

  @NonNull
  public final AppCompatButton privacyPolicyButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatButton tosButton;

  @NonNull
  public final AppCompatTextView versionTextview;

  /**
   * fab comes last in the parameter list though its field is declared first; bind passes arguments
   * in this parameter order, so reordering one requires changing the other.
   */
  private DialogAboutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView aboutCopyrightTextview, @NonNull AppCompatButton licensesButton,
      @NonNull TextView myInfoTextview, @NonNull AppCompatButton privacyPolicyButton,
      @NonNull Toolbar toolbar, @NonNull AppCompatButton tosButton,
      @NonNull AppCompatTextView versionTextview,
      @NonNull MovableFloatingActionButton fab) {
    this.fab = fab;
    this.rootView = rootView;
    this.aboutCopyrightTextview = aboutCopyrightTextview;
    this.licensesButton = licensesButton;
    this.myInfoTextview = myInfoTextview;
    this.privacyPolicyButton = privacyPolicyButton;
    this.toolbar = toolbar;
    this.tosButton = tosButton;
    this.versionTextview = versionTextview;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is detached and has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the dialog's CoordinatorLayout root, which is what
    // bind expects.
    View root = inflater.inflate(R.layout.dialog_about, parent, false);
    if (attachToParent) {
      // If bind then throws, the root added here stays in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAboutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // No root variable is cast before the lookups; the root is cast to CoordinatorLayout only in
      // the constructor call, so a missing child is reported ahead of a wrong root type.
      id = R.id.about_copyright_textview;
      TextView aboutCopyrightTextview = ViewBindings.findChildViewById(rootView, id);
      if (aboutCopyrightTextview == null) {
        break missingId;
      }

      id = R.id.licenses_button;
      AppCompatButton licensesButton = ViewBindings.findChildViewById(rootView, id);
      if (licensesButton == null) {
        break missingId;
      }

      id = R.id.my_info_textview;
      TextView myInfoTextview = ViewBindings.findChildViewById(rootView, id);
      if (myInfoTextview == null) {
        break missingId;
      }

      id = R.id.privacy_policy_button;
      AppCompatButton privacyPolicyButton = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tos_button;
      AppCompatButton tosButton = ViewBindings.findChildViewById(rootView, id);
      if (tosButton == null) {
        break missingId;
      }

      id = R.id.version_textview;
      AppCompatTextView versionTextview = ViewBindings.findChildViewById(rootView, id);
      if (versionTextview == null) {
        break missingId;
      }


      // fab is checked last, so if it and another view are both absent the message names the other
      // view.
      id = R.id.fab;
      MovableFloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }
      return new DialogAboutBinding((CoordinatorLayout) rootView, aboutCopyrightTextview,
          licensesButton, myInfoTextview, privacyPolicyButton, toolbar, tosButton, versionTextview, fab);
    }
    // Shared by every failed lookup; if only the button is missing, id holds R.id.fab and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
