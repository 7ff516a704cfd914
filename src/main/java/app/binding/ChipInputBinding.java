/*
 * Binds the driver_search_chip_input layout, a LinearLayoutCompat root holding a label, a text
 * input, chips, an error line, a divider and a submit button. inflate creates a detached tree,
 * optionally adds it to parent and calls bind. bind looks up eight required children in a fixed
 * order and either returns a fully populated binding or throws naming the first absent id. The
 * fields are final references fixed at construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talrador.drive.android.R;

/**
 * Entrada com label e chips.
 */
public final class ChipInputBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which returns it typed as LinearLayoutCompat.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final ChipGroup chipGroup;

    @NonNull
    public final LinearLayout chipsContainer;

    @NonNull
    public final AppCompatTextView errorText;

    @NonNull
    public final MaterialButton submitButton;

    /**
     * inputEdit and inputLayout are each looked up from the root on their own. bind does not check
     * that the edit text sits inside the input layout.
     */
    @NonNull
    public final TextInputEditText inputEdit;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final AppCompatTextView labelText;

    @NonNull
    public final View dividerView;

    /**
     * The parameter order differs from the lookup order in bind and has same-typed neighbours. The
     * call in bind must match positions exactly, or errorText and labelText could be swapped
     * without a compile error.
     */
    private ChipInputBinding(@NonNull LinearLayoutCompat rootView, @NonNull ChipGroup chipGroup,
                             @NonNull LinearLayout chipsContainer,
                             @NonNull AppCompatTextView errorText,
                             @NonNull MaterialButton submitButton, @NonNull TextInputEditText inputEdit,
                             @NonNull TextInputLayout inputLayout, @NonNull AppCompatTextView labelText,
                             @NonNull View dividerView) {
        this.rootView = rootView;
        this.chipGroup = chipGroup;
        this.chipsContainer = chipsContainer;
        this.errorText = errorText;
        this.submitButton = submitButton;
        this.inputEdit = inputEdit;
        this.inputLayout = inputLayout;
        this.labelText = labelText;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ChipInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // Inflating with attachToRoot false and then calling addView keeps the returned root as
        // this layout's view. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.driver_search_chip_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChipInputBinding bind(@NonNull View rootView) {
        // id is updated before every lookup. For example, if errorText and chipsContainer exist
        // but chipGroup is missing, the throw reports chipGroup's resource name after exactly two
        // successful lookups.
        int id = R.id.errorText;
        AppCompatTextView errorText = ViewBindings.findChildViewById(rootView, id);
        if (errorText != null) {
            id = R.id.chipsContainer;
            LinearLayout chipsContainer = ViewBindings.findChildViewById(rootView, id);
            if (chipsContainer != null) {
                id = R.id.chipGroup;
                ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
                if (chipGroup != null) {
                    id = R.id.dividerView;
                    // dividerView is typed as a plain View, so any view class under this id
                    // satisfies the lookup.
                    View dividerView = ViewBindings.findChildViewById(rootView, id);
                    if (dividerView != null) {
                        id = R.id.inputEdit;
                        TextInputEditText inputEdit = ViewBindings.findChildViewById(rootView, id);
                        if (inputEdit != null) {
                            id = R.id.inputLayout;
                            TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
                            if (inputLayout != null) {
                                id = R.id.labelText;
                                AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
                                if (labelText != null) {
                                    id = R.id.submitButton;
                                    MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
                                    if (submitButton != null) {
                                        // The root must be a LinearLayoutCompat. A different root
                                        // class fails this cast even after all eight lookups have
                                        // succeeded.
                                        return new ChipInputBinding((LinearLayoutCompat) rootView, chipGroup,
                                                chipsContainer, errorText, submitButton, inputEdit, inputLayout,
                                                labelText, dividerView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
