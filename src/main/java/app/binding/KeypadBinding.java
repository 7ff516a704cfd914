/*
 * Maps the ten digit buttons, the backspace image and the submit button of R.layout.keypad to
 * fields that callers read directly. inflate produces the view tree, attaches it only when asked
 * and passes it to bind. bind resolves digits 1 through 9, then 0, then backspace and submit, and
 * stops at the first absent id with a NullPointerException naming it. Otherwise it casts the root
 * to ConstraintLayout and builds the holder. Once built, every field keeps the same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talrador.drive.android.app.R;

public final class KeypadBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each digit field holds the button found under the id with the same digit; for example,
     * digitButton7 comes from R.id.digit_button7.
     */
    @NonNull
    public final AppCompatButton digitButton1;

    @NonNull
    public final AppCompatButton digitButton2;

    @NonNull
    public final AppCompatButton digitButton3;

    @NonNull
    public final AppCompatButton digitButton4;

    @NonNull
    public final AppCompatButton digitButton5;

    @NonNull
    public final AppCompatButton digitButton6;

    @NonNull
    public final AppCompatButton digitButton7;

    @NonNull
    public final AppCompatButton digitButton8;

    @NonNull
    public final AppCompatButton digitButton9;

    @NonNull
    public final AppCompatButton digitButton0;

    @NonNull
    public final AppCompatImageView backspaceIcon;

    @NonNull
    public final AppCompatButton submitButton;

    /**
     * Eleven of the twelve view parameters are AppCompatButton, so the compiler cannot detect a
     * swapped pair. digitButton0 comes tenth, after digitButton9, matching the lookup order in
     * bind.
     */
    private KeypadBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton digitButton1,
            @NonNull AppCompatButton digitButton2, @NonNull AppCompatButton digitButton3,
            @NonNull AppCompatButton digitButton4, @NonNull AppCompatButton digitButton5,
            @NonNull AppCompatButton digitButton6, @NonNull AppCompatButton digitButton7,
            @NonNull AppCompatButton digitButton8, @NonNull AppCompatButton digitButton9,
            @NonNull AppCompatButton digitButton0, @NonNull AppCompatImageView backspaceIcon,
            @NonNull AppCompatButton submitButton) {
        this.rootView = rootView;
        this.digitButton1 = digitButton1;
        this.digitButton2 = digitButton2;
        this.digitButton3 = digitButton3;
        this.digitButton4 = digitButton4;
        this.digitButton5 = digitButton5;
        this.digitButton6 = digitButton6;
        this.digitButton7 = digitButton7;
        this.digitButton8 = digitButton8;
        this.digitButton9 = digitButton9;
        this.digitButton0 = digitButton0;
        this.backspaceIcon = backspaceIcon;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KeypadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only to build layout params. Attaching is a separate addView call, so
        // attachToParent true with a null parent throws there.
        View root = inflater.inflate(R.layout.keypad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KeypadBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Lookups run in the same order as the constructor parameters. When several ids are
            // missing, the one reported is the first in the order 1 to 9, 0, backspace_icon,
            // submit_button.
            id = R.id.digit_button1;
            AppCompatButton digitButton1 = ViewBindings.findChildViewById(rootView, id);
            if (digitButton1 == null) {
                break missingId;
            }

            id = R.id.digit_button2;
            AppCompatButton digitButton2 = ViewBindings.findChildViewById(rootView, id);
            if (digitButton2 == null) {
                break missingId;
            }

            id = R.id.digit_button3;
            AppCompatButton digitButton3 = ViewBindings.findChildViewById(rootView, id);
            if (digitButton3 == null) {
                break missingId;
            }

            id = R.id.digit_button4;
            AppCompatButton digitButton4 = ViewBindings.findChildViewById(rootView, id);
            if (digitButton4 == null) {
                break missingId;
            }

            id = R.id.digit_button5;
            AppCompatButton digitButton5 = ViewBindings.findChildViewById(rootView, id);
            if (digitButton5 == null) {
                break missingId;
            }

            id = R.id.digit_button6;
            AppCompatButton digitButton6 = ViewBindings.findChildViewById(rootView, id);
            if (digitButton6 == null) {
                break missingId;
            }

            id = R.id.digit_button7;
            AppCompatButton digitButton7 = ViewBindings.findChildViewById(rootView, id);
            if (digitButton7 == null) {
                break missingId;
            }

            id = R.id.digit_button8;
            AppCompatButton digitButton8 = ViewBindings.findChildViewById(rootView, id);
            if (digitButton8 == null) {
                break missingId;
            }

            id = R.id.digit_button9;
            AppCompatButton digitButton9 = ViewBindings.findChildViewById(rootView, id);
            if (digitButton9 == null) {
                break missingId;
            }

            // digit_button0 is checked after digit_button9, so with both 0 and 5 missing the
            // exception names digit_button5.
            id = R.id.digit_button0;
            AppCompatButton digitButton0 = ViewBindings.findChildViewById(rootView, id);
            if (digitButton0 == null) {
                break missingId;
            }

            // backspaceIcon must be an AppCompatImageView. A button placed under this id fails the
            // implicit cast at this assignment.
            id = R.id.backspace_icon;
            AppCompatImageView backspaceIcon = ViewBindings.findChildViewById(rootView, id);
            if (backspaceIcon == null) {
                break missingId;
            }

            id = R.id.submit_button;
            AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeed. The root must be a ConstraintLayout or
            // this cast throws ClassCastException.
            return new KeypadBinding((ConstraintLayout) rootView, digitButton1, digitButton2,
                    digitButton3, digitButton4, digitButton5, digitButton6, digitButton7,
                    digitButton8, digitButton9, digitButton0, backspaceIcon, submitButton);
        }
        // The id variable still holds the id of the failed lookup. For example, a missing
        // submit_button produces a message ending in its package:type/entry resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
