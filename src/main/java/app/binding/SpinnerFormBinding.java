/*
 * Wraps an inflated form layout with a ConstraintLayout root and holds typed references to a
 * dropdown, a text input, two guidelines, two labels and a row container. bind looks the seven
 * children up by ID, starting with the dropdown, and builds the binding only when each is found. A
 * missing child makes bind throw a NullPointerException with the resource name of the first ID it
 * failed to resolve. inflate wraps this with layout inflation and optional attachment to a parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances only come from bind, so the public fields are never null.
 */
public final class SpinnerFormBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;

    @NonNull public final AppCompatEditText countInput;
    @NonNull public final AppCompatSpinner frequencyDropdown;
    /**
     * guideline and guideline2 share a type, so their positions in the constructor call decide
     * which guideline lands in which field.
     */
    @NonNull public final Guideline guideline;
    @NonNull public final Guideline guideline2;
    @NonNull public final TextView leadingLabel;
    @NonNull public final LinearLayout spinnerRow;
    @NonNull public final TextView trailingLabel;

    /**
     * The parameter order differs from the lookup order in bind, so the call there must follow
     * this signature rather than the sequence of searches.
     */
    private SpinnerFormBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatEditText countInput,
            @NonNull AppCompatSpinner frequencyDropdown,
            @NonNull Guideline guideline,
            @NonNull Guideline guideline2,
            @NonNull TextView leadingLabel,
            @NonNull LinearLayout spinnerRow,
            @NonNull TextView trailingLabel) {
        this.rootView = rootView;
        this.countInput = countInput;
        this.frequencyDropdown = frequencyDropdown;
        this.guideline = guideline;
        this.guideline2 = guideline2;
        this.leadingLabel = leadingLabel;
        this.spinnerRow = spinnerRow;
        this.trailingLabel = trailingLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SpinnerFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the form root; parent must be non-null when attachToParent
        // is true, since addView is called on it.
        View root = inflater.inflate(2131558877, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpinnerFormBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each search, so leaving the block early always leaves it naming
        // the view that was not found.
        missingId: {
            id = 2131362670;
            // The dropdown is checked first, so if several views are missing, its ID is the one
            // reported.
            AppCompatSpinner frequencyDropdown = ViewBindings.findChildViewById(rootView, 2131362670);
            if (frequencyDropdown != null) {
                id = 2131362672;
                LinearLayout spinnerRow = ViewBindings.findChildViewById(rootView, 2131362672);
                if (spinnerRow != null) {
                    id = 2131362676;
                    AppCompatEditText countInput = ViewBindings.findChildViewById(rootView, 2131362676);
                    if (countInput != null) {
                        id = 2131363160;
                        Guideline guideline = ViewBindings.findChildViewById(rootView, 2131363160);
                        if (guideline != null) {
                            id = 2131363705;
                            TextView leadingLabel = ViewBindings.findChildViewById(rootView, 2131363705);
                            if (leadingLabel != null) {
                                id = 2131363708;
                                Guideline guideline2 = ViewBindings.findChildViewById(rootView, 2131363708);
                                if (guideline2 != null) {
                                    id = 2131363709;
                                    TextView trailingLabel = ViewBindings.findChildViewById(rootView, 2131363709);
                                    if (trailingLabel != null) {
                                        // The root is cast only after every child was found, so a
                                        // wrong root type shows up as ClassCastException, not as a
                                        // missing view.
                                        return new SpinnerFormBinding((ConstraintLayout) rootView, countInput, frequencyDropdown, guideline, guideline2, leadingLabel, spinnerRow, trailingLabel);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // For example, if the first four views exist but leadingLabel does not, id holds the
        // leadingLabel ID and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
