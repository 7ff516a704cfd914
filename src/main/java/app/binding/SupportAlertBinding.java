/*
 * Binds a layout whose LinearLayoutCompat root holds a SupportAlertView, three AppCompatTextViews
 * and four AppCompatButtons. inflate builds the tree from a layout resource and passes it to bind.
 * bind looks up all eight children in a fixed order, throws naming the first one absent, and
 * otherwise fills the holder's public final fields through the private constructor. The fields
 * never change after construction, so callers read them directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.app.views.support.SupportAlertView;

public final class SupportAlertBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * This field has the exact custom view type. A plain view carrying this ID in the layout
     * therefore makes bind throw ClassCastException instead of the missing-view error.
     */
    @NonNull
    public final SupportAlertView alertView;

    @NonNull
    public final AppCompatButton closeButton;

    @NonNull
    public final AppCompatButton negativeButton;

    @NonNull
    public final AppCompatButton neutralButton;

    @NonNull
    public final AppCompatButton positiveButton;

    @NonNull
    public final AppCompatTextView footerText;

    @NonNull
    public final AppCompatTextView messageText;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Seven of the eight children share one of two types. The argument order in bind must
     * therefore match this list exactly, because a swap would compile and cross-wire buttons or
     * texts.
     */
    private SupportAlertBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull SupportAlertView alertView, @NonNull AppCompatTextView footerText,
            @NonNull AppCompatTextView messageText, @NonNull AppCompatButton closeButton,
            @NonNull AppCompatButton negativeButton, @NonNull AppCompatButton neutralButton,
            @NonNull AppCompatButton positiveButton, @NonNull AppCompatTextView titleText) {
        this.rootView = rootView;
        this.alertView = alertView;
        this.closeButton = closeButton;
        this.negativeButton = negativeButton;
        this.neutralButton = neutralButton;
        this.positiveButton = positiveButton;
        this.footerText = footerText;
        this.messageText = messageText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static SupportAlertBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only contributes layout parameters here. The view
        // joins the parent below only when attachToParent is true, and in that case parent must be
        // non-null.
        View root = inflater.inflate(2131558891, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SupportAlertBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        missingId: {
            // The custom view is checked first, so its absence is reported even when other
            // children are also missing.
            id = 2131361956;
            SupportAlertView alertView = ViewBindings.findChildViewById(rootView, id);
            if (alertView == null) {
                break missingId;
            }

            id = 2131362093;
            AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = 2131362182;
            AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = 2131362550;
            // The four buttons are found one after another. If more than one is missing, only the
            // first in this order is named.
            AppCompatButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = 2131363487;
            AppCompatButton negativeButton = ViewBindings.findChildViewById(rootView, id);
            if (negativeButton == null) {
                break missingId;
            }

            id = 2131363635;
            AppCompatButton neutralButton = ViewBindings.findChildViewById(rootView, id);
            if (neutralButton == null) {
                break missingId;
            }

            id = 2131363841;
            AppCompatButton positiveButton = ViewBindings.findChildViewById(rootView, id);
            if (positiveButton == null) {
                break missingId;
            }

            id = 2131364163;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root is cast only now, after all eight lookups have passed. A root of another
            // class throws ClassCastException here.
            return new SupportAlertBinding((LinearLayoutCompat) rootView, alertView, footerText,
                    messageText, closeButton, negativeButton, neutralButton, positiveButton,
                    titleText);
        }
        // getResourceName turns the numeric ID into its package, type and entry name, which makes
        // the message readable. It throws Resources.NotFoundException instead if the resources do
        // not know the ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
