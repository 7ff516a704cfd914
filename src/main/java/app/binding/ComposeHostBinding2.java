/*
 * Holds a ConstraintLayout root and the single ComposeView inside it. inflate creates the tree and
 * bind looks up the ComposeView by id, throwing at once if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ComposeHostBinding2 implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ComposeView composeView;

    private ComposeHostBinding2(ConstraintLayout rootView, ComposeView composeView) {
        this.rootView = rootView;
        this.composeView = composeView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ComposeHostBinding2 inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching so the parent's layout params apply, and
        // addView attaches it only on request. parent may be null only when attachToParent is
        // false.
        View root = inflater.inflate(2131558465, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ComposeHostBinding2 bind(View rootView) {
        int id = 2131362422;
        ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
        // With a single required child no labeled block is needed, so the missing id is reported
        // directly by its resource name.
        if (composeView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ComposeHostBinding2((ConstraintLayout) rootView, composeView);
    }
}
