/*
 * Binds a layout whose ConstraintLayout root also serves as its container field, alongside an icon
 * and a label. inflate builds the tree and passes it to bind. bind checks the two child IDs and
 * either constructs the binding or throws with the name of the missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Refers to the same object as rootView, because bind casts the root itself instead of looking
     * up a child.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView label;

    private ImageTextBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container, @NonNull AppCompatImageView icon,
            @NonNull AppCompatTextView label) {
        this.rootView = rootView;
        this.container = container;
        this.icon = icon;
        this.label = label;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageTextBinding bind(@NonNull View view) {

        // No lookup happens here; the root is cast directly. This step cannot fail with a missing
        // ID, only with ClassCastException if the root is not a ConstraintLayout.
        ConstraintLayout container2 = (ConstraintLayout) view;

        int id;
        missingId: {
            id = 2131363512;
            AppCompatImageView icon = ViewBindings.findChildViewById(view, 2131363512);
            if (icon == null) {
                break missingId;
            }

            id = 2131364005;
            AppCompatTextView label = ViewBindings.findChildViewById(view, 2131364005);
            if (label == null) {
                break missingId;
            }

            // Both the first and second arguments are the same root view, so container and
            // getRoot() always return one object.
            return new ImageTextBinding((ConstraintLayout) view, container2, icon, label);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ImageTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that the layout root is returned and handed to bind. parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(2131558870, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
