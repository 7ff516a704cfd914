/*
 * Binds the fourteen required views of R.layout.detail_form to public final fields, among them a
 * Material text field, a Material button and a Guideline. inflate creates the tree and always
 * passes it through bind. bind looks up the ids in a fixed order, breaks out at the first miss and
 * throws a NullPointerException carrying that id's resource name. On success it casts the root to
 * LinearLayoutCompat and fixes every reference in the private constructor. Nothing in the class
 * changes a field after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talrador.drive.android.app.R;

public final class DetailFormBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatTextView nameLabel;

    @NonNull
    public final TextInputEditText nameInput;

    @NonNull
    public final TextInputLayout nameLayout;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView headingText;

    @NonNull
    public final MaterialButton saveButton;

    @NonNull
    public final AppCompatTextView hintText;

    @NonNull
    public final View separator;

    @NonNull
    public final LinearLayoutCompat footerLayout;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final AppCompatTextView secondText;

    @NonNull
    public final AppCompatTextView thirdText;

    /**
     * There are fourteen positional parameters, seven of them AppCompatTextView. The compiler
     * cannot catch two of those being swapped, so the argument order in bind must match this list
     * exactly.
     */
    private DetailFormBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatTextView nameLabel, @NonNull TextInputEditText nameInput,
            @NonNull TextInputLayout nameLayout, @NonNull Guideline guideline,
            @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView headingText,
            @NonNull MaterialButton saveButton, @NonNull AppCompatTextView hintText,
            @NonNull View separator, @NonNull LinearLayoutCompat footerLayout,
            @NonNull AppCompatImageView iconImage, @NonNull AppCompatTextView firstText,
            @NonNull AppCompatTextView secondText, @NonNull AppCompatTextView thirdText) {
        this.rootView = rootView;
        this.nameLabel = nameLabel;
        this.nameInput = nameInput;
        this.nameLayout = nameLayout;
        this.guideline = guideline;
        this.subtitleText = subtitleText;
        this.headingText = headingText;
        this.saveButton = saveButton;
        this.hintText = hintText;
        this.separator = separator;
        this.footerLayout = footerLayout;
        this.iconImage = iconImage;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params during inflation. The tree is added to the
        // parent afterwards when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.detail_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailFormBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.name_label;
            AppCompatTextView nameLabel = ViewBindings.findChildViewById(rootView, id);
            if (nameLabel == null) {
                break missingId;
            }

            // Both nameInput and nameLayout are searched across the whole subtree below the root.
            // The order of the checks only decides which id is reported when several are missing.
            id = R.id.name_input;
            TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }

            id = R.id.name_layout;
            TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
            if (nameLayout == null) {
                break missingId;
            }

            // The Guideline is required like any other view: if R.id.guideline is absent from the
            // tree, binding fails even though every visible view is present.
            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            // subtitleText is bound from R.id.detail_subtitle_text, and hintText below from
            // R.id.detail_hint_text. Renaming either id in the layout means changing these
            // lookups, not the field names.
            id = R.id.detail_subtitle_text;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.heading_text;
            AppCompatTextView headingText = ViewBindings.findChildViewById(rootView, id);
            if (headingText == null) {
                break missingId;
            }

            id = R.id.save_button;
            MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.detail_hint_text;
            AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            // separator is typed as plain View, so any widget class under this id passes without a
            // cast failure.
            id = R.id.separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.footer_layout;
            LinearLayoutCompat footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = R.id.icon_image;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.first_text;
            AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.second_text;
            AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.third_text;
            AppCompatTextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeed. The root must be a
            // LinearLayoutCompat or this cast throws ClassCastException.
            return new DetailFormBinding((LinearLayoutCompat) rootView, nameLabel, nameInput,
                    nameLayout, guideline, subtitleText, headingText, saveButton, hintText,
                    separator, footerLayout, iconImage, firstText, secondText, thirdText);
        }
        // The id variable still holds the value assigned just before the failed lookup. For
        // example, a missing save_button yields a message ending in its package:type/entry
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
