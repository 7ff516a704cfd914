/*
 * Binds R.layout.form under a LinearLayoutCompat root: an edit field, a label, a hint, cancel and
 * confirm buttons and a Toolbar, all required. Control runs from inflate through bind to the
 * private constructor. bind checks the six ids one after another. At the first miss it converts
 * the id held in the shared id variable into its resource name for the NullPointerException
 * message.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talrador.drive.android.app.R;

public final class FormBinding2 implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatEditText inputField;

    @NonNull
    public final AppCompatTextView labelText;

    @NonNull
    public final AppCompatTextView hintText;

    @NonNull
    public final AppCompatButton cancelButton;

    @NonNull
    public final AppCompatButton confirmButton;

    @NonNull
    public final Toolbar toolbar;

    /**
     * cancelButton and confirmButton have the same type, as do labelText and hintText. Their
     * positions must therefore match the argument list in bind exactly.
     */
    private FormBinding2(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatEditText inputField, @NonNull AppCompatTextView labelText,
            @NonNull AppCompatTextView hintText, @NonNull AppCompatButton cancelButton,
            @NonNull AppCompatButton confirmButton, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.inputField = inputField;
        this.labelText = labelText;
        this.hintText = hintText;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static FormBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent gives layout params only. It must be non-null when attachToParent is true,
        // because addView is then called on it.
        View root = inflater.inflate(R.layout.form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FormBinding2 bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.input_field;
            AppCompatEditText inputField = ViewBindings.findChildViewById(rootView, id);
            if (inputField == null) {
                break missingId;
            }

            id = R.id.label_text;
            AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            // hintText here comes from R.id.hint_text, while DetailFormBinding fills a field of
            // the same name from R.id.detail_hint_text. Each class follows only the ids of its own
            // layout.
            id = R.id.hint_text;
            AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.cancel_button;
            AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.confirm_button;
            AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            // The toolbar field is filled from R.id.form_toolbar and typed as the AppCompat
            // Toolbar. A framework android.widget.Toolbar under this id would fail the implicit
            // cast.
            id = R.id.form_toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed. The root must be a LinearLayoutCompat or
            // this cast throws ClassCastException.
            return new FormBinding2((LinearLayoutCompat) rootView, inputField, labelText, hintText,
                    cancelButton, confirmButton, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
