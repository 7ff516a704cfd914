/*
 * Binds a scrollable form layout rooted at a NestedScrollView and exposes fifteen child views: a
 * text input and its layout, a check box, five buttons, three text views, two LinearLayoutCompat
 * groups, a divider and a RelativeLayout footer. inflate creates the tree and hands its root to
 * bind. bind looks up every child by resource ID in a fixed sequence and either returns a fully
 * populated binding or throws with the first missing ID. No field can be null after construction,
 * and the private constructor makes bind the only way to get an instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FormScrollBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final AppCompatButton firstButton;

    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final AppCompatButton secondButton;

    @NonNull
    public final AppCompatButton thirdButton;

    @NonNull
    public final AppCompatButton fourthButton;

    @NonNull
    public final RelativeLayout footer;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final LinearLayoutCompat optionsLayout;

    @NonNull
    public final AppCompatTextView helperText;

    @NonNull
    public final AppCompatTextView footerText;

    @NonNull
    public final LinearLayoutCompat buttonRow;

    @NonNull
    public final TextInputEditText inputField;

    @NonNull
    public final AppCompatCheckBox checkBox;

    /**
     * Typed as a plain View, so a view of any class placed at this ID satisfies the lookup.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * The parameter order differs from the field declaration order and includes four
     * AppCompatButton and three AppCompatTextView parameters. Arguments are matched only by
     * position, so a reordered call still compiles but binds the wrong views.
     */
    private FormScrollBinding(@NonNull NestedScrollView rootView,
            @NonNull MaterialButton primaryButton, @NonNull LinearLayoutCompat buttonRow,
            @NonNull AppCompatButton firstButton, @NonNull AppCompatButton secondButton,
            @NonNull AppCompatTextView titleText, @NonNull TextInputEditText inputField,
            @NonNull TextInputLayout inputLayout, @NonNull AppCompatButton thirdButton,
            @NonNull AppCompatTextView helperText, @NonNull LinearLayoutCompat optionsLayout,
            @NonNull AppCompatCheckBox checkBox, @NonNull View divider,
            @NonNull AppCompatButton fourthButton, @NonNull RelativeLayout footer,
            @NonNull AppCompatTextView footerText) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.footer = footer;
        this.inputLayout = inputLayout;
        this.optionsLayout = optionsLayout;
        this.helperText = helperText;
        this.footerText = footerText;
        this.buttonRow = buttonRow;
        this.inputField = inputField;
        this.checkBox = checkBox;
        this.divider = divider;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FormScrollBinding bind(@NonNull View view) {

        // id is reassigned before each lookup, so at any break it identifies exactly the view that
        // was not found.
        int id;
        missingId: {
            id = 2131361856;
            // findChildViewById searches below the given view, and its result is cast to the
            // declared type on assignment. A view of a different class at this ID therefore fails
            // with ClassCastException instead of returning null.
            MaterialButton primaryButton = ViewBindings.findChildViewById(view, 2131361856);
            if (primaryButton == null) {
                break missingId;
            }

            id = 2131361857;
            LinearLayoutCompat buttonRow = ViewBindings.findChildViewById(view, 2131361857);
            if (buttonRow == null) {
                break missingId;
            }

            id = 2131362608;
            AppCompatButton firstButton = ViewBindings.findChildViewById(view, 2131362608);
            if (firstButton == null) {
                break missingId;
            }

            id = 2131362623;
            AppCompatButton secondButton = ViewBindings.findChildViewById(view, 2131362623);
            if (secondButton == null) {
                break missingId;
            }

            id = 2131362649;
            AppCompatTextView titleText = ViewBindings.findChildViewById(view, 2131362649);
            if (titleText == null) {
                break missingId;
            }

            id = 2131362651;
            TextInputEditText inputField = ViewBindings.findChildViewById(view, 2131362651);
            if (inputField == null) {
                break missingId;
            }

            id = 2131363014;
            TextInputLayout inputLayout = ViewBindings.findChildViewById(view, 2131363014);
            if (inputLayout == null) {
                break missingId;
            }

            id = 2131363486;
            AppCompatButton thirdButton = ViewBindings.findChildViewById(view, 2131363486);
            if (thirdButton == null) {
                break missingId;
            }

            id = 2131363487;
            AppCompatTextView helperText = ViewBindings.findChildViewById(view, 2131363487);
            if (helperText == null) {
                break missingId;
            }

            id = 2131363526;
            LinearLayoutCompat optionsLayout = ViewBindings.findChildViewById(view, 2131363526);
            if (optionsLayout == null) {
                break missingId;
            }

            id = 2131363653;
            AppCompatCheckBox checkBox = ViewBindings.findChildViewById(view, 2131363653);
            if (checkBox == null) {
                break missingId;
            }

            id = 2131363895;
            View divider = ViewBindings.findChildViewById(view, 2131363895);
            if (divider == null) {
                break missingId;
            }

            id = 2131364020;
            AppCompatButton fourthButton = ViewBindings.findChildViewById(view, 2131364020);
            if (fourthButton == null) {
                break missingId;
            }

            id = 2131364158;
            RelativeLayout footer = ViewBindings.findChildViewById(view, 2131364158);
            if (footer == null) {
                break missingId;
            }

            id = 2131364164;
            AppCompatTextView footerText = ViewBindings.findChildViewById(view, 2131364164);
            if (footerText == null) {
                break missingId;
            }

            // Arguments follow the lookup order and the constructor's parameter list, not the
            // field order. The cast requires the root to be a NestedScrollView.
            return new FormScrollBinding((NestedScrollView) view, primaryButton, buttonRow, firstButton, secondButton, titleText, inputField, inputLayout, thirdButton, helperText, optionsLayout, checkBox, divider, fourthButton, footer, footerText);
        }
        // Reached only through a break. For example, if the check box lookup fails, id holds the
        // eleventh ID checked, and its resource name goes into the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FormScrollBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that the layout root, not the parent, is returned, then attached
        // below if requested. parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(2131558557, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs the same lookups as a direct bind call, so an inflated layout that lacks any of the
        // fifteen IDs fails here with NullPointerException.
        return bind(root);
    }
}
