/*
 * Binds the fragment_trailer_required layout, rooted in a ConstraintLayout, to seven required
 * children: two MaterialButtons, two text views, a DriverLockWarningView, an AppCompatButton and
 * an image view. Instances come only from bind, called directly or through inflate. bind looks the
 * views up from bottom_button through trailer_icon and either returns a binding with every field
 * set or throws naming the first view it could not find.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.talrador.drive.android.app.R;
import com.talrador.drive.android.app.views.DriverLockWarningView;

public final class FragmentTrailerRequiredBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton bottomButton;

    @NonNull
    public final TextView certificationBody;

    @NonNull
    public final TextView certificationTitle;

    /**
     * Found by id like the platform views, so the view at lock_warning_view must be this class or
     * a subclass, or bind throws ClassCastException.
     */
    @NonNull
    public final DriverLockWarningView lockWarningView;

    @NonNull
    public final AppCompatButton textButton;

    @NonNull
    public final MaterialButton topButton;

    @NonNull
    public final AppCompatImageView trailerIcon;

    /**
     * bottomButton and topButton share a type, as do certificationBody and certificationTitle, so
     * swapping either pair in a call would compile and bind the wrong views.
     */
    private FragmentTrailerRequiredBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton bottomButton, @NonNull TextView certificationBody,
            @NonNull TextView certificationTitle, @NonNull DriverLockWarningView lockWarningView,
            @NonNull AppCompatButton textButton, @NonNull MaterialButton topButton,
            @NonNull AppCompatImageView trailerIcon) {
        this.rootView = rootView;
        this.bottomButton = bottomButton;
        this.certificationBody = certificationBody;
        this.certificationTitle = certificationTitle;
        this.lockWarningView = lockWarningView;
        this.textButton = textButton;
        this.topButton = topButton;
        this.trailerIcon = trailerIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTrailerRequiredBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTrailerRequiredBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent without attaching, so the root gets LayoutParams from the parent
        // and inflate returns the root itself; attaching happens separately below.
        View root = inflater.inflate(R.layout.fragment_trailer_required, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTrailerRequiredBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out of this block, leaving id set to the missing view's id for
        // the error message.
        missingId: {
            id = R.id.bottom_button;
            MaterialButton bottomButton = ViewBindings.findChildViewById(rootView, id);
            if (bottomButton == null) {
                break missingId;
            }

            id = R.id.certification_body;
            TextView certificationBody = ViewBindings.findChildViewById(rootView, id);
            if (certificationBody == null) {
                break missingId;
            }

            id = R.id.certification_title;
            TextView certificationTitle = ViewBindings.findChildViewById(rootView, id);
            if (certificationTitle == null) {
                break missingId;
            }

            id = R.id.lock_warning_view;
            // Assigning to the custom type casts the found view, so a different class at this id
            // throws ClassCastException instead of failing the null check.
            DriverLockWarningView lockWarningView = ViewBindings.findChildViewById(rootView, id);
            if (lockWarningView == null) {
                break missingId;
            }

            id = R.id.text_button;
            AppCompatButton textButton = ViewBindings.findChildViewById(rootView, id);
            if (textButton == null) {
                break missingId;
            }

            id = R.id.top_button;
            MaterialButton topButton = ViewBindings.findChildViewById(rootView, id);
            if (topButton == null) {
                break missingId;
            }

            id = R.id.trailer_icon;
            AppCompatImageView trailerIcon = ViewBindings.findChildViewById(rootView, id);
            if (trailerIcon == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a ConstraintLayout.
            return new FragmentTrailerRequiredBinding((ConstraintLayout) rootView, bottomButton,
                    certificationBody, certificationTitle, lockWarningView, textButton, topButton,
                    trailerIcon);
        }
        // getResourceName yields the full package:type/entry name, for example one ending in
        // id/text_button when only that lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
