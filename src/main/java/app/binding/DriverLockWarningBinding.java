/*
 * Collects the views of the driver_lock_warning layout, including a custom DriverLockWarningView,
 * into one object of final references. inflate creates the tree without attaching it, adds it to
 * parent on request and delegates to bind. bind resolves seven children in sequence and returns
 * only when all exist, otherwise throwing with the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.talrador.drive.android.R;
import com.talrador.drive.android.app.views.DriverLockWarningView;

public final class DriverLockWarningBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * closeButton is typed as AppCompatButton and confirmButton as MaterialButton. A
     * MaterialButton under closeButton's id still passes, since it extends AppCompatButton, but a
     * plain AppCompatButton under confirmButton's id fails with ClassCastException at its lookup.
     */
    @NonNull
    public final AppCompatButton closeButton;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final MaterialButton confirmButton;

    @NonNull
    public final AppCompatTextView messageText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * bind only finds and stores this custom view. It calls no method on it.
     */
    @NonNull
    public final DriverLockWarningView warningView;

    /**
     * The parameter order (close, icon, title, subtitle, warning, confirm, message) matches the
     * lookup order in bind. titleText, subtitleText and messageText share a type, so the positions
     * in the call must stay aligned.
     */
    private DriverLockWarningBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton closeButton,
                                     @NonNull AppCompatImageView iconImage, @NonNull AppCompatTextView titleText,
                                     @NonNull AppCompatTextView subtitleText,
                                     @NonNull DriverLockWarningView warningView,
                                     @NonNull MaterialButton confirmButton, @NonNull AppCompatTextView messageText) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.warningView = warningView;
        this.confirmButton = confirmButton;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DriverLockWarningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Passing false keeps inflate returning the layout root instead of the parent. parent must
        // be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.driver_lock_warning, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DriverLockWarningBinding bind(@NonNull View rootView) {
        // Example: if only messageText is absent, six lookups succeed and id equals
        // R.id.messageText when the nesting falls through. The exception then names that resource.
        int id = R.id.closeButton;
        AppCompatButton closeButton = ViewBindings.findChildViewById(rootView, id);
        if (closeButton != null) {
            id = R.id.iconImage;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage != null) {
                id = R.id.titleText;
                AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    id = R.id.subtitleText;
                    AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                    if (subtitleText != null) {
                        id = R.id.warningView;
                        DriverLockWarningView warningView = ViewBindings.findChildViewById(rootView, id);
                        if (warningView != null) {
                            id = R.id.confirmButton;
                            MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
                            if (confirmButton != null) {
                                id = R.id.messageText;
                                AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
                                if (messageText != null) {
                                    // The root must be a ConstraintLayout. Another root class
                                    // fails this cast with ClassCastException once every child has
                                    // been found.
                                    return new DriverLockWarningBinding((ConstraintLayout) rootView, closeButton,
                                            iconImage, titleText, subtitleText, warningView, confirmButton,
                                            messageText);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
