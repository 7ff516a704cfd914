/*
 * Binds a form layout rooted at a ScrollView and exposes fourteen child views as non-null fields,
 * among them a SupportAlertView, a ChipGroup, a text input with its layout, two buttons and a
 * ConstraintLayout footer. inflate creates the tree and hands its root to bind. bind looks up each
 * child by resource ID in a fixed sequence; the first absent ID ends the sequence and produces a
 * NullPointerException carrying that resource's name. An instance therefore exists only when every
 * lookup succeeded, since the constructor is private.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talrador.drive.android.app.views.support.SupportAlertView;

public final class SupportFormBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final SupportAlertView alertView;

    @NonNull
    public final AppCompatButton secondaryButton;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextInputEditText inputField;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final ChipGroup chipGroup;

    /**
     * Plain View type, so any view class at this ID passes the lookup. The same holds for
     * separator.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ConstraintLayout footer;

    @NonNull
    public final AppCompatTextView helperText;

    @NonNull
    public final AppCompatTextView errorText;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final View separator;

    /**
     * Contains three AppCompatTextView parameters (title, helper, error) and two plain View
     * parameters (divider, separator). Arguments are matched only by position, so swapping two of
     * the same type compiles silently and binds the wrong views.
     */
    private SupportFormBinding(@NonNull ScrollView rootView,
            @NonNull MaterialButton primaryButton, @NonNull AppCompatTextView titleText,
            @NonNull SupportAlertView alertView, @NonNull AppCompatButton secondaryButton,
            @NonNull LinearLayout contentLayout, @NonNull TextInputEditText inputField,
            @NonNull TextInputLayout inputLayout, @NonNull ChipGroup chipGroup,
            @NonNull View divider, @NonNull AppCompatTextView helperText,
            @NonNull AppCompatTextView errorText, @NonNull AppCompatImageView icon,
            @NonNull View separator, @NonNull ConstraintLayout footer) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.titleText = titleText;
        this.alertView = alertView;
        this.secondaryButton = secondaryButton;
        this.contentLayout = contentLayout;
        this.inputField = inputField;
        this.inputLayout = inputLayout;
        this.chipGroup = chipGroup;
        this.divider = divider;
        this.footer = footer;
        this.helperText = helperText;
        this.errorText = errorText;
        this.icon = icon;
        this.separator = separator;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static SupportFormBinding bind(@NonNull View view) {

        // Reassigned before every lookup, so when a break exits the labeled block it names exactly
        // the child that was not found.
        int id;
        missingId: {
            id = 2131361917;
            MaterialButton primaryButton = ViewBindings.findChildViewById(view, 2131361917);
            if (primaryButton == null) {
                break missingId;
            }

            id = 2131361918;
            AppCompatTextView titleText = ViewBindings.findChildViewById(view, 2131361918);
            if (titleText == null) {
                break missingId;
            }

            id = 2131361956;
            // The result is cast to SupportAlertView on assignment, so a different view class at
            // this ID throws ClassCastException rather than taking the missing-ID path.
            SupportAlertView alertView = ViewBindings.findChildViewById(view, 2131361956);
            if (alertView == null) {
                break missingId;
            }

            id = 2131362176;
            AppCompatButton secondaryButton = ViewBindings.findChildViewById(view, 2131362176);
            if (secondaryButton == null) {
                break missingId;
            }

            id = 2131362268;
            LinearLayout contentLayout = ViewBindings.findChildViewById(view, 2131362268);
            if (contentLayout == null) {
                break missingId;
            }

            id = 2131362525;
            TextInputEditText inputField = ViewBindings.findChildViewById(view, 2131362525);
            if (inputField == null) {
                break missingId;
            }

            id = 2131362527;
            TextInputLayout inputLayout = ViewBindings.findChildViewById(view, 2131362527);
            if (inputLayout == null) {
                break missingId;
            }

            id = 2131363438;
            // Like the other lookups, this returns null only when no view with the ID exists below
            // the root. A null result sends control straight to the throw and skips the remaining
            // six lookups.
            ChipGroup chipGroup = ViewBindings.findChildViewById(view, 2131363438);
            if (chipGroup == null) {
                break missingId;
            }

            id = 2131363727;
            View divider = ViewBindings.findChildViewById(view, 2131363727);
            if (divider == null) {
                break missingId;
            }

            id = 2131363728;
            AppCompatTextView helperText = ViewBindings.findChildViewById(view, 2131363728);
            if (helperText == null) {
                break missingId;
            }

            id = 2131363729;
            AppCompatTextView errorText = ViewBindings.findChildViewById(view, 2131363729);
            if (errorText == null) {
                break missingId;
            }

            id = 2131363730;
            AppCompatImageView icon = ViewBindings.findChildViewById(view, 2131363730);
            if (icon == null) {
                break missingId;
            }

            id = 2131363893;
            View separator = ViewBindings.findChildViewById(view, 2131363893);
            if (separator == null) {
                break missingId;
            }

            id = 2131364128;
            ConstraintLayout footer = ViewBindings.findChildViewById(view, 2131364128);
            if (footer == null) {
                break missingId;
            }

            // Arguments follow the lookup order, which matches the constructor's parameter list.
            // The cast requires the root to be a ScrollView.
            return new SupportFormBinding((ScrollView) view, primaryButton, titleText, alertView, secondaryButton, contentLayout, inputField, inputLayout, chipGroup, divider, helperText, errorText, icon, separator, footer);
        }
        // For example, if the chip group is missing, id still holds the eighth ID checked, and its
        // resource name becomes part of the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SupportFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that the returned view is the ScrollView root. Attaching happens
        // below, and only with a non-null parent.
        View root = inflater.inflate(2131558556, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Applies the same fourteen checks as a direct bind call, so an incomplete layout fails
        // here.
        return bind(root);
    }
}
