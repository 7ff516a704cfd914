/*
 * Wraps the views of the image_text_2 layout in typed final fields, so callers skip repeated
 * lookups. inflate builds the layout and hands its root to bind; bind can also be called on a root
 * that already exists. bind either returns a binding with every field set or throws, because the
 * private constructor is called only after all lookups succeed.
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
import com.talrador.drive.android.app.R;

public final class ImageTextBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not looked up by id: bind casts the root itself to ConstraintLayout, so this field and
     * getRoot() return the same object.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatImageView badgeView;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final AppCompatTextView titleView;

    private ImageTextBinding2(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView iconView,
            @NonNull AppCompatImageView badgeView, @NonNull ConstraintLayout contentLayout,
            @NonNull AppCompatTextView titleView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.badgeView = badgeView;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageTextBinding2 bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be named in the exception.
        int id;
        // Each lookup sets id before searching, so a break leaves id holding the absent view's id.
        // For example, if iconView is found but badgeView is not, id is R.id.badgeView, titleView
        // is never searched, and the message names badgeView.
        missingId: {
            id = R.id.iconView;
            AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }
            id = R.id.badgeView;
            AppCompatImageView badgeView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (badgeView == null) {
                break missingId;
            }
            // A root that is not a ConstraintLayout throws ClassCastException here, not the
            // missing-view exception.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;
            id = R.id.titleView;
            AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            return new ImageTextBinding2((ConstraintLayout) rootView, iconView, badgeView, contentLayout, titleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ImageTextBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes false so inflate only uses parent for layout params, and the view is attached
        // separately below; attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.image_text_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ImageTextBinding2.bind(root);
    }
}
