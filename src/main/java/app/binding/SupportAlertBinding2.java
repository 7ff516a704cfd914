/*
 * Holds the views of support_alert_layout_3: a custom SupportAlertView plus a title, a message, an
 * actions container and an action label under a LinearLayoutCompat root. inflate builds and
 * optionally attaches the tree, then bind resolves the five children in order. bind returns only
 * when every one is present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.R;
import com.talrador.drive.android.app.views.support.SupportAlertView;

public final class SupportAlertBinding2 implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final SupportAlertView alertView;

    @NonNull
    public final LinearLayoutCompat actionsLayout;

    @NonNull
    public final AppCompatTextView actionText;

    @NonNull
    public final AppCompatTextView messageText;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * The parameter order matches the lookup order in bind. titleText, messageText and actionText
     * share a type, so the positions in that call must not drift.
     */
    private SupportAlertBinding2(@NonNull LinearLayoutCompat rootView, @NonNull SupportAlertView alertView,
                                 @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView messageText,
                                 @NonNull LinearLayoutCompat actionsLayout,
                                 @NonNull AppCompatTextView actionText) {
        this.rootView = rootView;
        this.alertView = alertView;
        this.titleText = titleText;
        this.messageText = messageText;
        this.actionsLayout = actionsLayout;
        this.actionText = actionText;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static SupportAlertBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // attachToRoot false keeps the returned view as this layout's root. When attachToParent is
        // true, parent must be non-null since addView is called on it.
        View root = inflater.inflate(R.layout.support_alert_layout_3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SupportAlertBinding2 bind(@NonNull View rootView) {
        int id = R.id.alertView;
        SupportAlertView alertView = ViewBindings.findChildViewById(rootView, id);
        if (alertView != null) {
            // titleText and messageText come from alertTitleText and alertMessageText, so
            // missing-view messages use those names. If alertView is present but alertTitleText is
            // not, one lookup succeeds and the exception names alertTitleText.
            id = R.id.alertTitleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = R.id.alertMessageText;
                AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
                if (messageText != null) {
                    id = R.id.actionsLayout;
                    LinearLayoutCompat actionsLayout = ViewBindings.findChildViewById(rootView, id);
                    if (actionsLayout != null) {
                        id = R.id.actionText;
                        AppCompatTextView actionText = ViewBindings.findChildViewById(rootView, id);
                        if (actionText != null) {
                            // The root must be a LinearLayoutCompat. Another root class fails this
                            // cast with ClassCastException even after all five children were
                            // found.
                            return new SupportAlertBinding2((LinearLayoutCompat) rootView, alertView, titleText,
                                    messageText, actionsLayout, actionText);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
