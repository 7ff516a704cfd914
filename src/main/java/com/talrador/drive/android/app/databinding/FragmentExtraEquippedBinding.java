/*
 * Binds the fragment_extra_equipped layout: inflate builds the view tree and bind fills six public
 * fields with its required children, among them a DriverLockWarningView. bind checks each child in
 * turn and calls the private constructor only when all are present; otherwise it throws with the
 * resource name of the first absent ID. The root must be a ConstraintLayout, since both getRoot
 * and the constructor call depend on that cast.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.talrador.drive.android.app.R;
import com.talrador.drive.android.app.views.DriverLockWarningView;

public final class FragmentExtraEquippedBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView certificationBody;

    @NonNull
    public final TextView certificationTitle;

    @NonNull
    public final MaterialButton confirmButton;

    @NonNull
    public final AppCompatImageView equippedIcon;

    /**
     * Typed as DriverLockWarningView, so a view of another class under lock_warning_view fails
     * with a ClassCastException when bind assigns it.
     */
    @NonNull
    public final DriverLockWarningView lockWarningView;

    @NonNull
    public final AppCompatButton textButton;

    /**
     * Arguments are positional and the two TextViews share a type, so bind must pass
     * certificationBody before certificationTitle or the texts would be swapped with no error.
     */
    private FragmentExtraEquippedBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView certificationBody,
            @NonNull TextView certificationTitle,
            @NonNull MaterialButton confirmButton,
            @NonNull AppCompatImageView equippedIcon,
            @NonNull DriverLockWarningView lockWarningView,
            @NonNull AppCompatButton textButton) {
        this.rootView = rootView;
        this.certificationBody = certificationBody;
        this.certificationTitle = certificationTitle;
        this.confirmButton = confirmButton;
        this.equippedIcon = equippedIcon;
        this.lockWarningView = lockWarningView;
        this.textButton = textButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentExtraEquippedBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root unattached and without parent layout params; callers that need them use
        // the three-argument form.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentExtraEquippedBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent while attachToRoot is false gives the root matching layout params without
        // adding it; addView below attaches it and needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.fragment_extra_equipped, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentExtraEquippedBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing child view and reports its ID.
        int id;
        missingId: {
            id = R.id.certification_body;
            // Each step sets id before its lookup, so at any break the variable names the view
            // that was not found.
            TextView certificationBody = ViewBindings.findChildViewById(rootView, id);
            if (certificationBody == null) {
                break missingId;
            }

            id = R.id.certification_title;
            TextView certificationTitle = ViewBindings.findChildViewById(rootView, id);
            if (certificationTitle == null) {
                break missingId;
            }

            id = R.id.confirm_button;
            MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.equipped_icon;
            AppCompatImageView equippedIcon = ViewBindings.findChildViewById(rootView, id);
            if (equippedIcon == null) {
                break missingId;
            }

            id = R.id.lock_warning_view;
            DriverLockWarningView lockWarningView = ViewBindings.findChildViewById(rootView, id);
            if (lockWarningView == null) {
                break missingId;
            }

            id = R.id.text_button;
            AppCompatButton textButton = ViewBindings.findChildViewById(rootView, id);
            if (textButton == null) {
                break missingId;
            }

            return new FragmentExtraEquippedBinding((ConstraintLayout) rootView, certificationBody,
                    certificationTitle, confirmButton, equippedIcon, lockWarningView, textButton);
        }
        // The resource name, such as the text_button entry when only that last view is missing, is
        // appended to the fixed message and thrown as a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
