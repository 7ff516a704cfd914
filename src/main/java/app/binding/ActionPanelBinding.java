/*
 * Holds typed references to the views of the action_panel layout. inflate builds the view tree and
 * hands it to bind. bind looks up the two dividers and the button under the root and throws naming
 * the first absent id. The fields are final, and getRoot returns the ConstraintLayout that was
 * passed to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.talrador.drive.android.R;

public final class ActionPanelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final View topDivider;

    private ActionPanelBinding(@NonNull ConstraintLayout rootView, @NonNull View topDivider,
                               @NonNull View bottomDivider, @NonNull MaterialButton actionButton) {
        this.rootView = rootView;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActionPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // Inflating against parent with attachToRoot false lets the parent supply layout params
        // without attaching the view, so the returned view is the layout root. Attaching happens
        // below only on request, and then parent must not be null.
        View root = inflater.inflate(R.layout.action_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActionPanelBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so the throw after the nested checks
        // reports the first missing view.
        int id = R.id.topDivider;
        View topDivider = ViewBindings.findChildViewById(rootView, id);
        if (topDivider != null) {
            id = R.id.bottomDivider;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider != null) {
                id = R.id.actionButton;
                MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
                if (actionButton != null) {
                    // The cast requires the layout root to be a ConstraintLayout. Any other root
                    // type fails here with ClassCastException after all three lookups have
                    // succeeded.
                    return new ActionPanelBinding((ConstraintLayout) rootView, topDivider, bottomDivider,
                            actionButton);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
