/*
 * Gives typed access to the views of the fragment_signup layout, so callers do not look views up
 * by id themselves. Callers either use an inflate overload, which inflates the layout and passes
 * the root to bind, or call bind on a tree that is already inflated. bind resolves seventeen child
 * views by id in a fixed order and throws on the first one missing, so a constructed binding has
 * every field set. The binding holds only these final view references.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talrador.drive.android.app.R;

public final class FragmentSignupBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot; bind casts to CoordinatorLayout, so the
     * layout's top element must be one.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final TextInputEditText emailEdittext;

    @NonNull
    public final AppCompatTextView emailSupportTextview;

    @NonNull
    public final TextInputLayout emailTil;

    @NonNull
    public final AppCompatTextView errorTextview;

    @NonNull
    public final TextInputEditText firstNameEdittext;

    @NonNull
    public final TextInputLayout firstNameTil;

    @NonNull
    public final TextInputEditText lastNameEdittext;

    @NonNull
    public final TextInputLayout lastNameTil;

    /**
     * Typed as a text view rather than a button, so only View and TextView APIs are available on
     * it, though it still accepts a click listener like any View.
     */
    @NonNull
    public final AppCompatTextView loginButton;

    @NonNull
    public final AppCompatImageView logoImageview;

    @NonNull
    public final TextInputEditText passwordEdittext;

    @NonNull
    public final TextInputLayout passwordTil;

    /**
     * Unlike the other text inputs this is a plain AppCompatEditText, so
     * TextInputEditText-specific calls are not available on it.
     */
    @NonNull
    public final AppCompatEditText phoneNumberEdittext;

    @NonNull
    public final TextInputLayout phoneNumberTil;

    @NonNull
    public final AppCompatButton signupButton;

    @NonNull
    public final AppCompatCheckBox tcpaCheckbox;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Private so instances come only from bind, which has already checked every argument; many
     * parameters share a type, so a reordered call would compile and silently swap views.
     */
    private FragmentSignupBinding(@NonNull CoordinatorLayout rootView,
            @NonNull TextInputEditText emailEdittext, @NonNull AppCompatTextView emailSupportTextview,
            @NonNull TextInputLayout emailTil, @NonNull AppCompatTextView errorTextview,
            @NonNull TextInputEditText firstNameEdittext, @NonNull TextInputLayout firstNameTil,
            @NonNull TextInputEditText lastNameEdittext, @NonNull TextInputLayout lastNameTil,
            @NonNull AppCompatTextView loginButton, @NonNull AppCompatImageView logoImageview,
            @NonNull TextInputEditText passwordEdittext, @NonNull TextInputLayout passwordTil,
            @NonNull AppCompatEditText phoneNumberEdittext, @NonNull TextInputLayout phoneNumberTil,
            @NonNull AppCompatButton signupButton, @NonNull AppCompatCheckBox tcpaCheckbox,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.emailEdittext = emailEdittext;
        this.emailSupportTextview = emailSupportTextview;
        this.emailTil = emailTil;
        this.errorTextview = errorTextview;
        this.firstNameEdittext = firstNameEdittext;
        this.firstNameTil = firstNameTil;
        this.lastNameEdittext = lastNameEdittext;
        this.lastNameTil = lastNameTil;
        this.loginButton = loginButton;
        this.logoImageview = logoImageview;
        this.passwordEdittext = passwordEdittext;
        this.passwordTil = passwordTil;
        this.phoneNumberEdittext = phoneNumberEdittext;
        this.phoneNumberTil = phoneNumberTil;
        this.signupButton = signupButton;
        this.tcpaCheckbox = tcpaCheckbox;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false builds the root's LayoutParams from the parent
        // while inflate still returns the inflated root; attaching inside inflate would return the
        // parent, which bind could not cast.
        View root = inflater.inflate(R.layout.fragment_signup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSignupBinding bind(@NonNull View rootView) {
        // Holds the id of the latest lookup, so after a break it names the view that was not
        // found.
        int id;
        // Each failed lookup breaks out of this labeled block to the error path below; reaching
        // the return means all seventeen views were found.
        missingId: {
            id = R.id.email_edittext;
            // findChildViewById searches rootView's descendants; the result is cast on assignment,
            // so a view with this id but an incompatible class throws ClassCastException rather
            // than yielding null.
            TextInputEditText emailEdittext = ViewBindings.findChildViewById(rootView, id);
            if (emailEdittext == null) {
                break missingId;
            }

            id = R.id.email_support_textview;
            AppCompatTextView emailSupportTextview = ViewBindings.findChildViewById(rootView, id);
            if (emailSupportTextview == null) {
                break missingId;
            }

            id = R.id.email_til;
            TextInputLayout emailTil = ViewBindings.findChildViewById(rootView, id);
            if (emailTil == null) {
                break missingId;
            }

            id = R.id.error_textview;
            AppCompatTextView errorTextview = ViewBindings.findChildViewById(rootView, id);
            if (errorTextview == null) {
                break missingId;
            }

            id = R.id.first_name_edittext;
            TextInputEditText firstNameEdittext = ViewBindings.findChildViewById(rootView, id);
            if (firstNameEdittext == null) {
                break missingId;
            }

            id = R.id.first_name_til;
            TextInputLayout firstNameTil = ViewBindings.findChildViewById(rootView, id);
            if (firstNameTil == null) {
                break missingId;
            }

            id = R.id.last_name_edittext;
            TextInputEditText lastNameEdittext = ViewBindings.findChildViewById(rootView, id);
            if (lastNameEdittext == null) {
                break missingId;
            }

            id = R.id.last_name_til;
            TextInputLayout lastNameTil = ViewBindings.findChildViewById(rootView, id);
            if (lastNameTil == null) {
                break missingId;
            }

            id = R.id.login_button;
            AppCompatTextView loginButton = ViewBindings.findChildViewById(rootView, id);
            if (loginButton == null) {
                break missingId;
            }

            id = R.id.logo_imageview;
            AppCompatImageView logoImageview = ViewBindings.findChildViewById(rootView, id);
            if (logoImageview == null) {
                break missingId;
            }

            id = R.id.password_edittext;
            TextInputEditText passwordEdittext = ViewBindings.findChildViewById(rootView, id);
            if (passwordEdittext == null) {
                break missingId;
            }

            id = R.id.password_til;
            TextInputLayout passwordTil = ViewBindings.findChildViewById(rootView, id);
            if (passwordTil == null) {
                break missingId;
            }

            id = R.id.phone_number_edittext;
            AppCompatEditText phoneNumberEdittext = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberEdittext == null) {
                break missingId;
            }

            id = R.id.phone_number_til;
            TextInputLayout phoneNumberTil = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberTil == null) {
                break missingId;
            }

            id = R.id.signup_button;
            AppCompatButton signupButton = ViewBindings.findChildViewById(rootView, id);
            if (signupButton == null) {
                break missingId;
            }

            id = R.id.tcpa_checkbox;
            AppCompatCheckBox tcpaCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (tcpaCheckbox == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Throws ClassCastException if the root itself is not a CoordinatorLayout, even after
            // every lookup succeeded.
            return new FragmentSignupBinding((CoordinatorLayout) rootView, emailEdittext,
                    emailSupportTextview, emailTil, errorTextview, firstNameEdittext, firstNameTil,
                    lastNameEdittext, lastNameTil, loginButton, logoImageview, passwordEdittext,
                    passwordTil, phoneNumberEdittext, phoneNumberTil, signupButton, tcpaCheckbox,
                    toolbar);
        }
        // getResourceName returns the full package:type/entry name, for example one ending in
        // id/email_edittext when the first lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
