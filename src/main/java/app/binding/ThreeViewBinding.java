/*
 * Binds the three_view layout, whose root is a LinearLayoutCompat holding a header, body and
 * footer view plus three dot views. inflate builds the layout and passes its root to bind. bind
 * looks up the six children in order, throws an exception naming the first absent id, and also
 * exposes the root a second time as container.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talrador.drive.android.app.R;

public final class ThreeViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final View dot1;

    @NonNull
    public final View dot2;

    @NonNull
    public final View dot3;

    @NonNull
    public final View bodyView;

    /**
     * Set by casting the root in bind, so it is the same object that getRoot() returns.
     */
    @NonNull
    public final LinearLayoutCompat container;

    @NonNull
    public final View footerView;

    @NonNull
    public final View headerView;

    private ThreeViewBinding(@NonNull LinearLayoutCompat rootView, @NonNull View headerView,
            @NonNull View bodyView, @NonNull View footerView,
            @NonNull LinearLayoutCompat container,
            @NonNull View dot1,
            @NonNull View dot2,
            @NonNull View dot3) {
        // The assignment order differs from the parameter order; this has no effect, since nothing
        // reads the fields during construction.
        this.dot1 = dot1;
        this.dot2 = dot2;
        this.dot3 = dot3;
        this.rootView = rootView;
        this.headerView = headerView;
        this.bodyView = bodyView;
        this.footerView = footerView;
        this.container = container;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ThreeViewBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be named in the exception.
        int id;
        // A break leaves id set to the lookup that failed; for example, a missing footerView skips
        // the container cast and all dot lookups, and the exception names footerView.
        missingId: {
            id = R.id.headerView;
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }
            id = R.id.bodyView;
            View bodyView = ViewBindings.findChildViewById(rootView, id);
            if (bodyView == null) {
                break missingId;
            }
            id = R.id.footerView;
            View footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }
            // The cast comes before the dot lookups, so a root that is not a LinearLayoutCompat
            // throws ClassCastException before dot1 to dot3 are checked.
            LinearLayoutCompat container = (LinearLayoutCompat) rootView;

            id = R.id.dot1;
            // Plain View with no cast: for each dot, only presence is checked.
            View dot1 = ViewBindings.findChildViewById(rootView, id);
            if (dot1 == null) {
                break missingId;
            }

            id = R.id.dot2;
            View dot2 = ViewBindings.findChildViewById(rootView, id);
            if (dot2 == null) {
                break missingId;
            }

            id = R.id.dot3;
            View dot3 = ViewBindings.findChildViewById(rootView, id);
            if (dot3 == null) {
                break missingId;
            }
            return new ThreeViewBinding((LinearLayoutCompat) rootView, headerView, bodyView,
                    footerView, container, dot1, dot2, dot3);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ThreeViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false means parent only supplies layout params; attaching below with
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.three_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ThreeViewBinding.bind(root);
    }
}
