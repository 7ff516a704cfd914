/*
 * Holds typed references to the three buttons and two labels of R.layout.dialog_buttons under a
 * LinearLayout root. inflate inflates the tree detached, attaches it on request and calls bind.
 * bind resolves each id in turn. It either builds the holder or throws a NullPointerException
 * naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talrador.drive.android.app.R;

public final class DialogButtonsBinding3 implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatButton firstButton;

    @NonNull
    public final AppCompatButton secondButton;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final TextView secondLabel;

    @NonNull
    public final AppCompatButton thirdButton;

    /**
     * firstButton, secondButton and thirdButton share a type, as do the two labels. The order of
     * the arguments passed from bind is therefore the only thing that ties each field to its id.
     */
    private DialogButtonsBinding3(@NonNull LinearLayout rootView,
            @NonNull AppCompatButton firstButton, @NonNull AppCompatButton secondButton,
            @NonNull TextView firstLabel, @NonNull TextView secondLabel,
            @NonNull AppCompatButton thirdButton) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdButton = thirdButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogButtonsBinding3 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached and adding afterwards keeps one path into bind. Passing
        // attachToParent true with a null parent throws in addView.
        View root = inflater.inflate(R.layout.dialog_buttons, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogButtonsBinding3 bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // findChildViewById returns null both when the id is absent and when the root is not a
            // ViewGroup. Either case ends in the exception after the block, naming first_button.
            id = R.id.first_button;
            AppCompatButton firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = R.id.second_button;
            AppCompatButton secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            id = R.id.first_label;
            TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
            if (firstLabel == null) {
                break missingId;
            }

            id = R.id.second_label;
            TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondLabel == null) {
                break missingId;
            }

            id = R.id.third_button;
            AppCompatButton thirdButton = ViewBindings.findChildViewById(rootView, id);
            if (thirdButton == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed. The root must be a LinearLayout or this
            // cast throws ClassCastException.
            return new DialogButtonsBinding3((LinearLayout) rootView, firstButton, secondButton,
                    firstLabel, secondLabel, thirdButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
