/*
 * Binds a ConstraintLayout-rooted layout that holds one AppCompatImageView. inflate creates the
 * tree and passes its root to bind. bind looks up that image by ID and returns the binding, or
 * throws with that ID's name if the image is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageOverlayBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView icon;

    private ImageOverlayBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView icon) {
        this.rootView = rootView;
        this.icon = icon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageOverlayBinding bind(@NonNull View view) {

        // With a single lookup, id can only hold that one value when the throw below runs.
        int id;
        missingId: {
            id = 2131363772;
            AppCompatImageView icon = ViewBindings.findChildViewById(view, 2131363772);
            if (icon == null) {
                break missingId;
            }

            return new ImageOverlayBinding((ConstraintLayout) view, icon);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ImageOverlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that the layout root, not the parent, is returned. parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(2131558648, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
