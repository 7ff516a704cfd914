/*
 * Binds a controls layout rooted in a ConstraintLayout and exposes three TextViews, two
 * AppCompatButtons and an image. inflate inflates without attaching, attaches to parent only when
 * asked, and passes the root to bind. bind looks up the six children in a fixed order and
 * constructs the binding only after all are found. The first null result leaves the block and is
 * reported by resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class PlayerControlsBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView titleText;

    public final AppCompatButton primaryButton;

    public final TextView subtitleText;

    public final AppCompatButton secondaryButton;

    public final AppCompatImageView iconImage;

    public final TextView footerText;

    private PlayerControlsBinding(ConstraintLayout rootView, TextView titleText,
            AppCompatButton primaryButton, TextView subtitleText,
            AppCompatButton secondaryButton, AppCompatImageView iconImage,
            TextView footerText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.primaryButton = primaryButton;
        this.subtitleText = subtitleText;
        this.secondaryButton = secondaryButton;
        this.iconImage = iconImage;
        this.footerText = footerText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static PlayerControlsBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false applies its layout params without adding the
        // view. addView does the attaching, so a null parent is allowed only when attachToParent
        // is false.
        View root = inflater.inflate(2131558581, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PlayerControlsBinding bind(View rootView) {
        int id;
        // Example: if secondaryButton is missing, id holds its id when the block is left.
        // iconImage and footerText are then never searched, and the message names
        // secondaryButton's resource.
        missingId: {
            id = 2131362002;
            // TextView fields accept any TextView subclass at their id. A view of another type
            // causes ClassCastException at the assignment rather than the missing-view error.
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131362452;
            AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = 2131362453;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131362883;
            AppCompatButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = 2131362997;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = 2131363584;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // The unchecked cast requires the inflated root to be a ConstraintLayout. Any other
            // root type throws here, after all six lookups have succeeded.
            return new PlayerControlsBinding((ConstraintLayout) rootView, titleText, primaryButton,
                    subtitleText, secondaryButton, iconImage, footerText);
        }
        // id still holds the failed lookup, so getResourceName names exactly the view that was
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
