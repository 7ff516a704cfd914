/*
 * Binds a ConstraintLayout-rooted tree that holds buttons, text views, an icon, a constraint
 * Barrier and a DriverLockWarningView, giving callers typed access to eleven required children.
 * inflate inflates the layout and hands the root to bind. bind resolves each id in turn and throws
 * on the first one it cannot find. Several fields are filled from ids with different names, so the
 * constructor's argument order, not the names, decides which view lands in which field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talrador.drive.android.app.R;

/**
 * 按钮、文本、图标与司机锁定警告视图的视图绑定。
 */
public final class DriverLockDialogBinding implements ViewBinding {
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    /**
     * Filled from the view with id R.id.actionButton, the first argument that bind passes after
     * the root.
     */
    public final androidx.appcompat.widget.AppCompatButton primaryButton;

    /**
     * Looked up and required like the visible views, so a layout without this Barrier id fails the
     * whole bind.
     */
    public final androidx.constraintlayout.widget.Barrier barrier;

    /**
     * Filled from the view with id R.id.captionText.
     */
    public final android.widget.TextView titleText;

    public final androidx.appcompat.widget.AppCompatImageView iconView;

    public final android.widget.TextView subtitleText;

    public final androidx.appcompat.widget.AppCompatButton cancelButton;

    public final com.google.android.material.button.MaterialButton confirmButton;

    public final com.talrador.drive.android.app.views.DriverLockWarningView lockWarning;

    /**
     * Filled from the view with id R.id.message.
     */
    public final android.widget.TextView messageText;

    public final com.google.android.material.button.MaterialButton retryButton;

    public final androidx.appcompat.widget.LinearLayoutCompat footer;

    /**
     * Arguments are stored by position; bind supplies them in the same order as its lookups.
     */
    private DriverLockDialogBinding(
            androidx.constraintlayout.widget.ConstraintLayout root,
            androidx.appcompat.widget.AppCompatButton primaryButton,
            androidx.constraintlayout.widget.Barrier barrier,
            android.widget.TextView titleText,
            androidx.appcompat.widget.AppCompatImageView iconView,
            android.widget.TextView subtitleText,
            androidx.appcompat.widget.AppCompatButton cancelButton,
            com.google.android.material.button.MaterialButton confirmButton,
            com.talrador.drive.android.app.views.DriverLockWarningView lockWarning,
            android.widget.TextView messageText,
            com.google.android.material.button.MaterialButton retryButton,
            androidx.appcompat.widget.LinearLayoutCompat footer) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.barrier = barrier;
        this.titleText = titleText;
        this.iconView = iconView;
        this.subtitleText = subtitleText;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.lockWarning = lockWarning;
        this.messageText = messageText;
        this.retryButton = retryButton;
        this.footer = footer;
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return root;
    }

    public static DriverLockDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        // Inflated without attaching so that parent only supplies layout parameters; addView
        // follows only when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(2131558552, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DriverLockDialogBinding bind(View rootView) {
        int id;
        // Each lookup below sets id first and breaks out of this block on null, so the code after
        // the block always sees the id that failed.
        missingId: {
            id = R.id.actionButton;
            // The local is named after the id, but the field it ends up in is primaryButton; a
            // null result means no view with this id exists under rootView.
            androidx.appcompat.widget.AppCompatButton actionButton = ViewBindings.findChildViewById(
                rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.barrier;
            androidx.constraintlayout.widget.Barrier barrier = ViewBindings.findChildViewById(
                rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.captionText;
            android.widget.TextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = R.id.iconView;
            androidx.appcompat.widget.AppCompatImageView iconView = ViewBindings.findChildViewById(
                rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            android.widget.TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.cancelButton;
            androidx.appcompat.widget.AppCompatButton cancelButton = ViewBindings.findChildViewById(
                rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.confirmButton;
            com.google.android.material.button.MaterialButton confirmButton =
                ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.lockWarning;
            // Typed as the project's own DriverLockWarningView; a view with this id of any other
            // class fails the assignment with ClassCastException.
            com.talrador.drive.android.app.views.DriverLockWarningView lockWarning =
                ViewBindings.findChildViewById(rootView, id);
            if (lockWarning == null) {
                break missingId;
            }

            id = R.id.message;
            android.widget.TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.retryButton;
            com.google.android.material.button.MaterialButton retryButton =
                ViewBindings.findChildViewById(rootView, id);
            if (retryButton == null) {
                break missingId;
            }

            id = R.id.footer;
            androidx.appcompat.widget.LinearLayoutCompat footer = ViewBindings.findChildViewById(
                rootView, id);
            if (footer == null) {
                break missingId;
            }

            // Argument order maps actionButton to primaryButton, captionText to titleText and
            // message to messageText; swapping two arguments of the same type would still compile
            // but bind the wrong views.
            return new DriverLockDialogBinding((ConstraintLayout) rootView, actionButton, barrier,
                captionText, iconView, subtitleText, cancelButton, confirmButton, lockWarning,
                message, retryButton, footer);
        }
        // For example, if every view up to lockWarning is found but message is null, id still
        // equals R.id.message here and the exception names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
