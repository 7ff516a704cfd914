/*
 * Wraps an inflated row layout with a LinearLayoutCompat root and exposes its body text, body
 * button, two icons and subtitle as typed fields. inflate creates the layout, attaches it to the
 * parent only on request, and passes the root to bind. bind searches the root's children for five
 * IDs in order and builds the binding only when all five are found. Otherwise it throws a
 * NullPointerException that names the first missing resource.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IconRowBinding implements ViewBinding {
    @NonNull private final LinearLayoutCompat rootView;

    @NonNull public final AppCompatTextView body;
    @NonNull public final AppCompatButton bodyButton;
    @NonNull public final AppCompatImageView leftIcon;
    @NonNull public final AppCompatImageView rightIcon;
    @NonNull public final AppCompatTextView subtitle;

    /**
     * Called only from bind, which passes the views in this exact positional order.
     */
    private IconRowBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView body,
            @NonNull AppCompatButton bodyButton, @NonNull AppCompatImageView leftIcon,
            @NonNull AppCompatImageView rightIcon, @NonNull AppCompatTextView subtitle) {
        this.rootView = rootView;
        this.body = body;
        this.bodyButton = bodyButton;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static IconRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the new row itself; the optional addView below does
        // the attaching, and it requires parent to be non-null.
        View root = inflater.inflate(2131558563, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IconRowBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before every lookup, so when a null drops control to the break, it holds
        // the ID that was not found.
        missingId: {
            id = 2131362286;
            AppCompatTextView body = ViewBindings.findChildViewById(rootView, 2131362286);
            if (body != null) {
                id = 2131362741;
                AppCompatButton bodyButton = ViewBindings.findChildViewById(rootView, 2131362741);
                if (bodyButton != null) {
                    id = 2131363249;
                    AppCompatImageView leftIcon = ViewBindings.findChildViewById(rootView, 2131363249);
                    if (leftIcon != null) {
                        id = 2131363610;
                        AppCompatImageView rightIcon = ViewBindings.findChildViewById(rootView, 2131363610);
                        if (rightIcon != null) {
                            id = 2131363732;
                            AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, 2131363732);
                            if (subtitle != null) {
                                // The root cast happens only after all five children exist, so a
                                // wrong root type surfaces as ClassCastException rather than as a
                                // missing view.
                                return new IconRowBinding((LinearLayoutCompat) rootView, body, bodyButton, leftIcon, rightIcon, subtitle);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // getResourceName turns the failing ID into its resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
