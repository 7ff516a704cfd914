/*
 * Binds a ConstraintLayout-rooted layout containing a single AppCompatImageView. inflate creates
 * the tree and passes its root to bind. bind looks up the image by resource ID and returns the
 * binding, or throws with that ID's name when the image cannot be found.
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

public final class SingleImageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView image;

    private SingleImageBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SingleImageBinding bind(@NonNull View view) {

        // Only one ID is checked, so the throw below can only ever name the image.
        int id;
        missingId: {
            id = 2131364287;
            AppCompatImageView image = ViewBindings.findChildViewById(view, 2131364287);
            if (image == null) {
                break missingId;
            }

            return new SingleImageBinding((ConstraintLayout) view, image);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SingleImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that the layout root comes back from the inflater. parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(2131558646, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
