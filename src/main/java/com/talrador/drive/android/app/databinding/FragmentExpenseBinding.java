/*
 * Gives typed access to the views of the fragment_expense layout so callers need no repeated
 * lookups. Either inflate overload inflates the layout and hands its root to bind, and bind can
 * also be called on a root that already exists. bind resolves each required child in a fixed order
 * and calls the private constructor only once all are found, so an instance never holds a missing
 * view. All fields are final and point into the one view tree passed to bind.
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

public final class FragmentExpenseBinding implements ViewBinding {

    /**
     * The view getRoot returns; bind casts the root it receives to ConstraintLayout, so a layout
     * with a different top element fails with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton primaryButton;

    @NonNull
    public final AppCompatButton secondaryButton;

    @NonNull
    public final AppCompatTextView addExpenseTitle;

    @NonNull
    public final MaterialButton addReceiptButton;

    @NonNull
    public final AppCompatButton cancelButton;

    /**
     * Always the same object as rootView, because bind fills it with the cast root instead of a
     * child lookup.
     */
    @NonNull
    public final ConstraintLayout cardviewReceiptPhotoLayout;

    @NonNull
    public final LinearLayout receiptPhotoContainer;

    @NonNull
    public final AppCompatTextView receiptPhotoHelperTextview;

    @NonNull
    public final View separator;

    /**
     * The call in bind must follow this parameter order, not the field order. cancelButton,
     * primaryButton and secondaryButton share one type, so swapping two of them would still
     * compile but hand out the wrong buttons.
     */
    private FragmentExpenseBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView addExpenseTitle,
            @NonNull MaterialButton addReceiptButton,
            @NonNull AppCompatButton cancelButton,
            @NonNull ConstraintLayout cardviewReceiptPhotoLayout,
            @NonNull LinearLayout receiptPhotoContainer,
            @NonNull AppCompatTextView receiptPhotoHelperTextview,
            @NonNull View separator,
            @NonNull AppCompatButton primaryButton,
            @NonNull AppCompatButton secondaryButton) {
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.rootView = rootView;
        this.addExpenseTitle = addExpenseTitle;
        this.addReceiptButton = addReceiptButton;
        this.cancelButton = cancelButton;
        this.cardviewReceiptPhotoLayout = cardviewReceiptPhotoLayout;
        this.receiptPhotoContainer = receiptPhotoContainer;
        this.receiptPhotoHelperTextview = receiptPhotoHelperTextview;
        this.separator = separator;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentExpenseBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a parent and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentExpenseBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is given only so the inflater can create layout params for the root;
        // attaching is left to addView below, and the binding, not the parent, is returned. With
        // attachToParent true the parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_expense, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentExpenseBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing child view and reports its ID.
        int id;
        missingId: {
            id = R.id.add_expense_title;
            // A null result means no view with this ID lies under rootView; id already holds this
            // ID when the break happens.
            AppCompatTextView addExpenseTitle = ViewBindings.findChildViewById(rootView, id);
            if (addExpenseTitle == null) {
                break missingId;
            }

            id = R.id.add_receipt_button;
            MaterialButton addReceiptButton = ViewBindings.findChildViewById(rootView, id);
            if (addReceiptButton == null) {
                break missingId;
            }

            id = R.id.cancel_button;
            AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            ConstraintLayout cardviewReceiptPhotoLayout = (ConstraintLayout) rootView;

            id = R.id.receipt_photo_container;
            LinearLayout receiptPhotoContainer = ViewBindings.findChildViewById(rootView, id);
            if (receiptPhotoContainer == null) {
                break missingId;
            }

            id = R.id.receipt_photo_helper_textview;
            AppCompatTextView receiptPhotoHelperTextview = ViewBindings.findChildViewById(rootView, id);
            if (receiptPhotoHelperTextview == null) {
                break missingId;
            }

            id = R.id.separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }


            // The two action buttons are looked up last, so if one of them and an earlier view are
            // both absent, the earlier ID is reported.
            id = R.id.primary_button;
            AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.secondary_button;
            AppCompatButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }
            return new FragmentExpenseBinding((ConstraintLayout) rootView, addExpenseTitle,
                    addReceiptButton, cancelButton, cardviewReceiptPhotoLayout, receiptPhotoContainer,
                    receiptPhotoHelperTextview, separator, primaryButton, secondaryButton);
        }
        // Example: when every lookup through cancel_button succeeds but receipt_photo_container is
        // absent, id still holds that ID and getResourceName gives its
        // package:id/receipt_photo_container form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
