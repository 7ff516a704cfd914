/*
 * Binds the views of the login layout to typed final fields so callers can reach them without
 * repeated id lookups. A caller either inflates the layout through one of the inflate methods,
 * which pass the new root to bind, or passes an already inflated root straight to bind. bind looks
 * up each required child in a fixed order and builds the binding only when all of them are found.
 * Otherwise it throws an exception naming the first id it could not find. An instance holds only
 * the view references it was given.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talrador.drive.android.app.R;

/**
 * Every view field is final and set once in the private constructor, so an instance can only come
 * from bind.
 */
public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat buttons;

  /**
   * Not a separate child: bind fills this with the root view itself, so it and getRoot return the
   * same object.
   */
  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final AppCompatTextView dontHaveAccount;

  @NonNull
  public final TextInputEditText emailEdittext;

  @NonNull
  public final AppCompatTextView forgotPassword;

  @NonNull
  public final TextInputLayout inputEmailLayout;

  @NonNull
  public final TextInputLayout inputPasswordLayout;

  @NonNull
  public final AppCompatTextView linkEmailSupportTextview;

  @NonNull
  public final AppCompatButton loginButton;

  @NonNull
  public final AppCompatTextView loginError;

  @NonNull
  public final TextInputEditText passwordEdittext;

  @NonNull
  public final LinearLayoutCompat textBoxes;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that instances are only built after every lookup in bind has succeeded; rootView
   * comes first and the rest follow the field order.
   */
  private FragmentLoginBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat buttons, @NonNull LinearLayoutCompat container,
      @NonNull AppCompatTextView dontHaveAccount, @NonNull TextInputEditText emailEdittext,
      @NonNull AppCompatTextView forgotPassword, @NonNull TextInputLayout inputEmailLayout,
      @NonNull TextInputLayout inputPasswordLayout,
      @NonNull AppCompatTextView linkEmailSupportTextview, @NonNull AppCompatButton loginButton,
      @NonNull AppCompatTextView loginError, @NonNull TextInputEditText passwordEdittext,
      @NonNull LinearLayoutCompat textBoxes, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttons = buttons;
    this.container = container;
    this.dontHaveAccount = dontHaveAccount;
    this.emailEdittext = emailEdittext;
    this.forgotPassword = forgotPassword;
    this.inputEmailLayout = inputEmailLayout;
    this.inputPasswordLayout = inputPasswordLayout;
    this.linkEmailSupportTextview = linkEmailSupportTextview;
    this.loginButton = loginButton;
    this.loginError = loginError;
    this.passwordEdittext = passwordEdittext;
    this.textBoxes = textBoxes;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new root gets no layout params from a parent and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when the caller asks to attach, so the parent still supplies layout params
    // and inflate returns the new layout root, not the parent, which bind needs; attaching is done
    // below with addView.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labelled block to the error path below, with id still
    // holding the id that was not found; reaching the return at the end means every view was
    // found.
    missingId: {
      id = R.id.buttons;
      // A null result means no descendant of rootView carries this id.
      LinearLayoutCompat buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayoutCompat throws
      // ClassCastException here, before the later views are checked.
      LinearLayoutCompat container = (LinearLayoutCompat) rootView;

      id = R.id.dont_have_account;
      AppCompatTextView dontHaveAccount = ViewBindings.findChildViewById(rootView, id);
      if (dontHaveAccount == null) {
        break missingId;
      }

      id = R.id.email_edittext;
      TextInputEditText emailEdittext = ViewBindings.findChildViewById(rootView, id);
      if (emailEdittext == null) {
        break missingId;
      }

      id = R.id.forgot_password;
      AppCompatTextView forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.input_email_layout;
      TextInputLayout inputEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputEmailLayout == null) {
        break missingId;
      }

      id = R.id.input_password_layout;
      TextInputLayout inputPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputPasswordLayout == null) {
        break missingId;
      }

      id = R.id.link_email_support_textview;
      AppCompatTextView linkEmailSupportTextview = ViewBindings.findChildViewById(rootView, id);
      if (linkEmailSupportTextview == null) {
        break missingId;
      }

      id = R.id.login_button;
      AppCompatButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.login_error;
      AppCompatTextView loginError = ViewBindings.findChildViewById(rootView, id);
      if (loginError == null) {
        break missingId;
      }

      id = R.id.password_edittext;
      TextInputEditText passwordEdittext = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdittext == null) {
        break missingId;
      }

      id = R.id.text_boxes;
      LinearLayoutCompat textBoxes = ViewBindings.findChildViewById(rootView, id);
      if (textBoxes == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All lookups passed; the root is cast again for the private rootView field.
      return new FragmentLoginBinding((LinearLayoutCompat) rootView, buttons, container,
          dontHaveAccount, emailEdittext, forgotPassword, inputEmailLayout, inputPasswordLayout,
          linkEmailSupportTextview, loginButton, loginError, passwordEdittext, textBoxes, toolbar);
    }
    // Turns the numeric id into its full resource name, in the form package:id/entry, so the
    // message names the view; because lookups run in the order above, only the first missing view
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
