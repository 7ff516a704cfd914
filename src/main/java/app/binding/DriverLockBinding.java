/*
 * Binds a layout whose root is a LinearLayoutCompat and exposes its title, icon, message, action
 * button, warning view and footer as non-null fields. inflate builds the tree and passes its root
 * to bind. bind checks the six child IDs in turn, stops at the first one that is absent, and
 * throws with that resource's name. Because the constructor is private, a DriverLockBinding exists
 * only when all six lookups succeeded.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.app.views.DriverLockWarningView;

public final class DriverLockBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final LinearLayoutCompat footer;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final DriverLockWarningView warningView;

    /**
     * titleText and messageText share the TextView type, so swapping their positions in a call
     * would still compile but would wire each field to the other view.
     */
    private DriverLockBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatButton actionButton, @NonNull TextView messageText,
            @NonNull AppCompatImageView icon, @NonNull LinearLayoutCompat footer,
            @NonNull TextView titleText, @NonNull DriverLockWarningView warningView) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.messageText = messageText;
        this.icon = icon;
        this.footer = footer;
        this.titleText = titleText;
        this.warningView = warningView;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static DriverLockBinding bind(@NonNull View view) {

        int id;
        // A break out of this labeled block skips the return and falls through to the throw below.
        // The local String of the same name does not clash, because Java keeps labels and
        // variables in separate namespaces.
        missingId: {
            id = 2131362233;
            TextView titleText = ViewBindings.findChildViewById(view, 2131362233);
            if (titleText == null) {
                break missingId;
            }

            id = 2131362234;
            AppCompatImageView icon = ViewBindings.findChildViewById(view, 2131362234);
            if (icon == null) {
                break missingId;
            }

            id = 2131362235;
            TextView messageText = ViewBindings.findChildViewById(view, 2131362235);
            if (messageText == null) {
                break missingId;
            }

            id = 2131362287;
            AppCompatButton actionButton = ViewBindings.findChildViewById(view, 2131362287);
            if (actionButton == null) {
                break missingId;
            }

            id = 2131363167;
            DriverLockWarningView warningView = ViewBindings.findChildViewById(view, 2131363167);
            if (warningView == null) {
                break missingId;
            }

            id = 2131364159;
            LinearLayoutCompat footer = ViewBindings.findChildViewById(view, 2131364159);
            if (footer == null) {
                break missingId;
            }

            return new DriverLockBinding((LinearLayoutCompat) view, actionButton, messageText, icon, footer, titleText, warningView);
        }
        // Converts the numeric ID into its resource name for the message. For example, if the icon
        // lookup fails, id still holds the second ID and the message names that view.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DriverLockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558443, parent, false);
        // Adding the view by hand after inflating it detached gives the same tree as attaching,
        // while the method still returns the layout root. parent must be non-null whenever
        // attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
