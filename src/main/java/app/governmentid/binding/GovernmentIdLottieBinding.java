/*
 * Holds typed references into a layout rooted at a ConstraintLayout: headerLayout, titleText,
 * contentLayout, the navigation bar, a ThemeableLottieAnimationView and footerText. inflate()
 * builds the tree from LayoutIds.lottie and forwards it to bind(). bind() resolves the six
 * children in order and constructs the binding only after every one is found. The first missing
 * child ends the lookups with a NullPointerException that carries its resource name.
 */
package app.governmentid.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrador.sdk2.inquiry.governmentid.LayoutIds;
import com.jalrador.sdk2.inquiry.governmentid.ViewIds;
import com.jalrador.sdk2.inquiry.shared.ui.Pi2NavigationBar;
import com.jalrador.sdk2.inquiry.shared.ui.ThemeableLottieAnimationView;

/**
 * Binding for layout LayoutIds.lottie, rooted at a ConstraintLayout that holds a header, an animation and a
 * footer. All six child references are non-null after bind().
 */
public final class GovernmentIdLottieBinding implements ViewBinding {
    /**
     * The root shares the ConstraintLayout type with headerLayout and contentLayout. Only the root
     * comes from bind()'s argument; the other two are searched for below it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final Pi2NavigationBar navigationBar;

    @NonNull
    public final ThemeableLottieAnimationView animationView;

    @NonNull
    public final TextView footerText;

    /**
     * Called only by bind() once every child is known to be non-null, so it stores its arguments
     * without checking them.
     */
    private GovernmentIdLottieBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout headerLayout,
            @NonNull TextView titleText,
            @NonNull ConstraintLayout contentLayout,
            @NonNull Pi2NavigationBar navigationBar,
            @NonNull ThemeableLottieAnimationView animationView,
            @NonNull TextView footerText) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.navigationBar = navigationBar;
        this.animationView = animationView;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GovernmentIdLottieBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached, with parent used only to produce its LayoutParams.
        // Attaching is a separate step below.
        View root = inflater.inflate(LayoutIds.lottie, parent, false);
        if (attachToParent) {
            // parent is dereferenced here, so it must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GovernmentIdLottieBinding bind(@NonNull View rootView) {
        // Keeps the constant of the lookup in progress, so after a break it identifies the first
        // view that was not found.
        int id;
        missingId:
        {
            // The order of these six lookups fixes which name is reported. For example, a tree
            // lacking both navigationBar and footerText breaks at the navigationBar check and
            // reports that id.
            id = ViewIds.headerLayout;
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = ViewIds.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ViewIds.navigationBar;
            Pi2NavigationBar navigationBar = ViewBindings.findChildViewById(rootView, id);
            if (navigationBar == null) {
                break missingId;
            }

            id = ViewIds.animationView;
            // The result is cast to ThemeableLottieAnimationView at the assignment. A view with
            // this id but another class throws ClassCastException instead of breaking out.
            ThemeableLottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = ViewIds.footerText;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // Runs only when no break fired. The cast requires the layout's root to be a
            // ConstraintLayout, and it is checked after all six lookups.
            return new GovernmentIdLottieBinding((ConstraintLayout) rootView, headerLayout, titleText,
                    contentLayout, navigationBar, animationView, footerText);
        }
        // getResourceName converts the failing id to its full resource name for the message. The
        // throw is the only way bind() ends without returning a complete binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
