/*
 * Wraps one inflated row layout and holds typed references to its text views, two buttons, text
 * container and divider line so callers need not look them up again. The static inflate method
 * inflates the layout and hands its root to bind, and bind resolves every child by resource ID.
 * bind either returns a binding with every field filled or throws a NullPointerException naming
 * the first ID it could not find. The root view is used twice, once as the value returned by
 * getRoot and once as the main field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

/**
 * Instances come only from bind, since the constructor is private, so every field is non-null once
 * a caller holds one.
 */
public final class ActionRowBinding implements ViewBinding {
    /**
     * Same object as main; getRoot hands it out for placing the row into a parent or a screen.
     */
    @NonNull private final ConstraintLayout rootView;

    @NonNull public final AppCompatTextView bodyText;
    @NonNull public final MaterialButton leadingAction;
    @NonNull public final AppCompatButton supportingAction;
    /**
     * Holds the root layout itself rather than a child, because the child search in bind never
     * matches the root view's own ID.
     */
    @NonNull public final ConstraintLayout main;
    @NonNull public final LinearLayout textContainer;
    @NonNull public final AppCompatTextView titleText;
    @NonNull public final View verticalLine;

    private ActionRowBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView bodyText,
            @NonNull MaterialButton leadingAction,
            @NonNull AppCompatButton supportingAction,
            @NonNull ConstraintLayout main,
            @NonNull LinearLayout textContainer,
            @NonNull AppCompatTextView titleText,
            @NonNull View verticalLine) {
        this.rootView = rootView;
        this.bodyText = bodyText;
        this.leadingAction = leadingAction;
        this.supportingAction = supportingAction;
        this.main = main;
        this.textContainer = textContainer;
        this.titleText = titleText;
        this.verticalLine = verticalLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActionRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the new layout root instead of the parent, so
        // bind always receives the row itself; attaching is done separately below.
        View root = inflater.inflate(2131558561, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActionRowBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup fall through to the single error path after it;
        // id is set before each lookup, so it always holds the ID that was being searched for when
        // control leaves the block.
        missingId: {
            id = 2131361916;
            AppCompatTextView bodyText = ViewBindings.findChildViewById(rootView, 2131361916);
            if (bodyText != null) {
                id = 2131361922;
                MaterialButton leadingAction = ViewBindings.findChildViewById(rootView, 2131361922);
                if (leadingAction != null) {
                    id = 2131362176;
                    AppCompatButton supportingAction = ViewBindings.findChildViewById(rootView, 2131362176);
                    if (supportingAction != null) {
                        // The root view itself is the main layout.
                        ConstraintLayout main = (ConstraintLayout) rootView;
                        // The cast above runs before the last three lookups, so a root that is not
                        // a ConstraintLayout fails with ClassCastException even when those
                        // children exist.
                        id = 2131363687;
                        LinearLayout textContainer = ViewBindings.findChildViewById(rootView, 2131363687);
                        if (textContainer != null) {
                            id = 2131363688;
                            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, 2131363688);
                            if (titleText != null) {
                                id = 2131363893;
                                View verticalLine = ViewBindings.findChildViewById(rootView, 2131363893);
                                if (verticalLine != null) {
                                    // The root is passed twice, filling both rootView and main
                                    // with the same view.
                                    return new ActionRowBinding(main, bodyText, leadingAction, supportingAction, main, textContainer, titleText, verticalLine);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // For example, if bodyText and leadingAction are found but supportingAction is not, id
        // still holds the supportingAction ID here, so the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
