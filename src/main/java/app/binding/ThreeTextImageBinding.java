/*
 * Binds a layout whose ConstraintLayout root also serves as its container field, with a title
 * text, a subtitle text and an icon as children. inflate creates the view tree and passes its root
 * to bind. bind casts the root for the container, then looks up the three children by ID,
 * returning the binding or throwing with the first missing ID's name.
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

public final class ThreeTextImageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The same object as rootView, because bind assigns the cast root rather than a looked-up
     * child.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * titleText and subtitleText share a type, so their positions must not be swapped in the call.
     * Such a swap would compile and quietly exchange the two fields.
     */
    private ThreeTextImageBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container, @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText, @NonNull AppCompatImageView icon) {
        this.rootView = rootView;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.icon = icon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ThreeTextImageBinding bind(@NonNull View view) {

        // The root is cast directly without any lookup, so the missing-ID path never concerns the
        // container. A non-ConstraintLayout root throws ClassCastException here, before any child
        // is checked.
        ConstraintLayout container2 = (ConstraintLayout) view;

        int id;
        missingId: {
            id = 2131362036;
            AppCompatTextView titleText = ViewBindings.findChildViewById(view, 2131362036);
            if (titleText == null) {
                break missingId;
            }

            id = 2131362830;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(view, 2131362830);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131363646;
            AppCompatImageView icon = ViewBindings.findChildViewById(view, 2131363646);
            if (icon == null) {
                break missingId;
            }

            // The same root view is passed both as the root and as the container.
            return new ThreeTextImageBinding((ConstraintLayout) view, container2, titleText, subtitleText, icon);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ThreeTextImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that the layout root is returned to bind. Attaching only happens
        // below, which requires a non-null parent.
        View root = inflater.inflate(2131558428, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
