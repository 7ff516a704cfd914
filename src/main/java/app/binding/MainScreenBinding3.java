/*
 * Binds a screen rooted in a CoordinatorLayout that holds a custom floating action button, a
 * ConstraintLayout content area, a RecyclerView, a text view and a Toolbar. inflate creates the
 * view tree, attaches it to parent only on request, and passes it to bind. bind resolves the five
 * children by id in order and builds the binding only when every lookup succeeds. Otherwise it
 * throws with the resource name of the first missing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.talrador.drive.android.app.views.MovableFloatingActionButton;

public final class MainScreenBinding3 implements ViewBinding {
    private final CoordinatorLayout rootView;

    /**
     * This field uses a custom button class. Because the lookup's type is inferred from the
     * variable, the view at its id must be that class or a subclass, or the assignment throws
     * ClassCastException.
     */
    public final MovableFloatingActionButton addButton;

    public final ConstraintLayout contentLayout;

    public final RecyclerView recyclerView;

    public final AppCompatTextView emptyText;

    public final Toolbar toolbar;

    private MainScreenBinding3(CoordinatorLayout rootView,
            MovableFloatingActionButton addButton,
            ConstraintLayout contentLayout, RecyclerView recyclerView,
            AppCompatTextView emptyText, Toolbar toolbar) {
        this.rootView = rootView;
        this.addButton = addButton;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.toolbar = toolbar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static MainScreenBinding3 inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The layout is inflated against parent without attaching, to get its layout params. It is
        // attached by addView only when attachToParent is true, and then parent must not be null.
        View root = inflater.inflate(2131558835, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MainScreenBinding3 bind(View rootView) {
        int id;
        // id is set before each search, so leaving the block by break carries the id of the first
        // null result to the error path. For example, if recyclerView is missing, emptyText and
        // toolbar are never searched.
        missingId: {
            id = 2131362240;
            MovableFloatingActionButton addButton = ViewBindings.findChildViewById(rootView, id);
            if (addButton == null) {
                break missingId;
            }

            id = 2131362458;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = 2131362459;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131362691;
            AppCompatTextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = 2131364173;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast to CoordinatorLayout without a check. Any other root type throws
            // ClassCastException here instead of the missing-view error.
            return new MainScreenBinding3((CoordinatorLayout) rootView, addButton, contentLayout,
                    recyclerView, emptyText, toolbar);
        }
        // This is only reached when a required child was not found. The message uses the resource
        // name rather than the raw integer id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
