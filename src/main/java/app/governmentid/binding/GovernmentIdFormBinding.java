/*
 * Gives typed access to the form layout: a button row, an action button, two TextInputLayout
 * fields each paired with a TextView label, the navigation bar and a footer. inflate() creates the
 * tree from LayoutIds.form and delegates to bind(). bind() resolves the eight children through
 * ViewIds in declaration order and constructs the binding only when all of them are present. The
 * first absent child aborts the lookups, and its resource name goes into a NullPointerException
 * instead of a partly filled binding.
 */
package app.governmentid.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.jalrador.sdk2.inquiry.governmentid.LayoutIds;
import com.jalrador.sdk2.inquiry.governmentid.ViewIds;
import com.jalrador.sdk2.inquiry.shared.ui.Pi2NavigationBar;

/**
 * Binding for layout LayoutIds.form, rooted at a CoordinatorLayout, with two labelled text input fields.
 * All eight child references are non-null after bind().
 */
public final class GovernmentIdFormBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final LinearLayout buttonRow;

    @NonNull
    public final Button actionButton;

    /**
     * This is the Material wrapper around a text field. The editable field itself is not held by
     * the binding and is reached through this layout's getEditText().
     */
    @NonNull
    public final TextInputLayout firstInputLayout;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final TextInputLayout secondInputLayout;

    @NonNull
    public final TextView secondLabel;

    @NonNull
    public final Pi2NavigationBar navigationBar;

    @NonNull
    public final TextView footerText;

    private GovernmentIdFormBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull LinearLayout buttonRow,
            @NonNull Button actionButton,
            @NonNull TextInputLayout firstInputLayout,
            @NonNull TextView firstLabel,
            @NonNull TextInputLayout secondInputLayout,
            @NonNull TextView secondLabel,
            @NonNull Pi2NavigationBar navigationBar,
            @NonNull TextView footerText) {
        this.rootView = rootView;
        this.buttonRow = buttonRow;
        this.actionButton = actionButton;
        this.firstInputLayout = firstInputLayout;
        this.firstLabel = firstLabel;
        this.secondInputLayout = secondInputLayout;
        this.secondLabel = secondLabel;
        this.navigationBar = navigationBar;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GovernmentIdFormBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached but with parent supplied, so it gets LayoutParams suited
        // to parent. The attaching itself happens just below, only when requested.
        View root = inflater.inflate(LayoutIds.form, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, since it is dereferenced
            // here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GovernmentIdFormBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so the last assigned constant is still visible to
        // the throw after a break.
        int id;
        missingId:
        {
            // The lookup order decides which name is reported when several views are missing. For
            // example, a tree lacking both buttonRow and footerText breaks here and reports
            // buttonRow.
            id = ViewIds.buttonRow;
            LinearLayout buttonRow = ViewBindings.findChildViewById(rootView, id);
            if (buttonRow == null) {
                break missingId;
            }

            id = ViewIds.actionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = ViewIds.firstInputLayout;
            // As with every lookup, the result is cast to the declared type at this assignment, so
            // an id attached to a non-TextInputLayout view throws ClassCastException rather than
            // breaking out.
            TextInputLayout firstInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstInputLayout == null) {
                break missingId;
            }

            id = ViewIds.firstLabel;
            TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
            if (firstLabel == null) {
                break missingId;
            }

            id = ViewIds.secondInputLayout;
            TextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondInputLayout == null) {
                break missingId;
            }

            id = ViewIds.secondLabel;
            TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondLabel == null) {
                break missingId;
            }

            id = ViewIds.navigationBar;
            Pi2NavigationBar navigationBar = ViewBindings.findChildViewById(rootView, id);
            if (navigationBar == null) {
                break missingId;
            }

            id = ViewIds.footerText;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // Reached only when no break fired. The cast requires the root to be a
            // CoordinatorLayout and is checked only after every child was found.
            return new GovernmentIdFormBinding((CoordinatorLayout) rootView, buttonRow, actionButton,
                    firstInputLayout, firstLabel, secondInputLayout, secondLabel, navigationBar,
                    footerText);
        }
        // getResourceName turns the integer id into its full resource name, so the message reads
        // as a view name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
