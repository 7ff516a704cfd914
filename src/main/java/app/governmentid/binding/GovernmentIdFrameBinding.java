/*
 * Binds the largest of these layouts: a FrameLayout root whose tree holds a CoordinatorLayout,
 * three ConstraintLayout sections, several buttons, a check box, progress views, a Lottie
 * animation view and two SpotlightView instances. inflate() creates the tree from LayoutIds.frame
 * and passes it to bind(). bind() resolves the 23 children by ViewIds constant one after another,
 * nesting each lookup inside the success branch of the one before. Only the innermost branch
 * constructs the binding. Any null lookup drops out of every enclosing if and reaches the
 * exception that names the missing view.
 */
package app.governmentid.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrador.sdk2.inquiry.governmentid.LayoutIds;
import com.jalrador.sdk2.inquiry.governmentid.ViewIds;
import com.jalrador.sdk2.inquiry.governmentid.view.SpotlightView;
import com.jalrador.sdk2.inquiry.shared.ui.Pi2NavigationBar;
import com.jalrador.sdk2.inquiry.shared.ui.ThemeableLottieAnimationView;

/**
 * Typed handles to every view in layout LayoutIds.frame. Once built, all 23 child references are non-null,
 * so callers never need to null-check them. Only bind() creates an instance, and it rejects any
 * view tree that lacks one of them.
 */
public final class GovernmentIdFrameBinding implements ViewBinding {
    /**
     * Unlike the other bindings in this package, the root here is a FrameLayout, and the
     * CoordinatorLayout is a separate child held in coordinatorLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final CheckBox checkBox;

    /**
     * This view is found below the root, not the root itself. Code that needs the top of the tree
     * must use getRoot().
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final LinearLayout buttonRow;

    /**
     * Typed as plain View, so bind() only checks that some view carries this id and places no
     * requirement on its class. The same applies to spacer.
     */
    @NonNull
    public final View divider;

    /**
     * Flow is a ConstraintLayout virtual helper that positions the views it references inside its
     * parent ConstraintLayout. bind() still requires it to exist by id like any drawn view.
     */
    @NonNull
    public final androidx.constraintlayout.helper.widget.Flow optionFlow;

    @NonNull
    public final Pi2NavigationBar navigationBar;

    @NonNull
    public final View spacer;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final ConstraintLayout headerLayout;

    /**
     * The Lottie binding has a field with the same name that uses the same ViewIds constant. Each
     * bind() searches only its own rootView, so the two never resolve to each other's views.
     */
    @NonNull
    public final ThemeableLottieAnimationView animationView;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final FrameLayout progressContainer;

    /**
     * Looked up from the root like every other child, not from progressContainer, so the binding
     * does not check that the bar actually sits inside that container.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final ImageView previewImage;

    // Spotlight views
    @NonNull
    public final SpotlightView frontSpotlight;

    /**
     * Has the same type as frontSpotlight, so only the two distinct ViewIds constants tell them
     * apart. The type check cannot catch the two being swapped in the layout.
     */
    @NonNull
    public final SpotlightView backSpotlight;

    @NonNull
    public final TextView instructionText;

    /**
     * Private and reached only from the innermost branch of bind(), after 23 non-null checks. It
     * performs no checks of its own.
     */
    private GovernmentIdFrameBinding(
            @NonNull FrameLayout rootView,
            @NonNull Button actionButton,
            @NonNull CheckBox checkBox,
            @NonNull CoordinatorLayout coordinatorLayout,
            @NonNull ConstraintLayout contentLayout,
            @NonNull TextView titleText,
            @NonNull ImageView iconImage,
            @NonNull LinearLayout buttonRow,
            @NonNull View divider,
            @NonNull androidx.constraintlayout.helper.widget.Flow optionFlow,
            @NonNull Pi2NavigationBar navigationBar,
            @NonNull View spacer,
            @NonNull ImageView backImage,
            @NonNull ConstraintLayout headerLayout,
            @NonNull ThemeableLottieAnimationView animationView,
            @NonNull ConstraintLayout footerLayout,
            @NonNull TextView subtitleText,
            @NonNull FrameLayout progressContainer,
            @NonNull ProgressBar progressBar,
            @NonNull Button secondaryButton,
            @NonNull ImageView previewImage,
            @NonNull SpotlightView frontSpotlight,
            @NonNull SpotlightView backSpotlight,
            @NonNull TextView instructionText) {
        // All fields are final and set once here, so a binding never changes which views it points
        // to. A new tree needs a new bind() call and a new instance.
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.checkBox = checkBox;
        this.coordinatorLayout = coordinatorLayout;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.buttonRow = buttonRow;
        this.divider = divider;
        this.optionFlow = optionFlow;
        this.navigationBar = navigationBar;
        this.spacer = spacer;
        this.backImage = backImage;
        this.headerLayout = headerLayout;
        this.animationView = animationView;
        this.footerLayout = footerLayout;
        this.subtitleText = subtitleText;
        this.progressContainer = progressContainer;
        this.progressBar = progressBar;
        this.secondaryButton = secondaryButton;
        this.previewImage = previewImage;
        this.frontSpotlight = frontSpotlight;
        this.backSpotlight = backSpotlight;
        this.instructionText = instructionText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GovernmentIdFrameBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attachToParent is false gives the root LayoutParams generated by
        // parent without adding it yet.
        View root = inflater.inflate(LayoutIds.frame, parent, false);
        if (attachToParent) {
            // The add happens before bind(), so if a child is missing the exception is thrown with
            // the root already inside parent. parent must be non-null on this path.
            parent.addView(root);
        }
        // The inflated root is passed on as a plain View. bind() does not check its type until the
        // final cast.
        return bind(root);
    }

    @NonNull
    public static GovernmentIdFrameBinding bind(@NonNull View rootView) {
        // Declared before the nesting so its last value survives to the throw at the end. It is
        // reassigned immediately before each lookup so that value always matches the view being
        // searched for.
        int id;
        // Each later lookup runs only if every earlier one succeeded. Once one view is missing,
        // the rest are never searched and at most one null is ever seen.
        id = ViewIds.actionButton;
        // findChildViewById searches below rootView and returns null when no view has the id. The
        // generic result is cast to Button at this assignment, so a view of another class with
        // this id throws ClassCastException instead of reaching the exception at the end.
        Button actionButton = ViewBindings.findChildViewById(rootView, id);
        if (actionButton != null) {
            id = ViewIds.checkBox;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox != null) {
                id = ViewIds.coordinatorLayout;
                CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
                if (coordinatorLayout != null) {
                    id = ViewIds.contentLayout;
                    ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
                    if (contentLayout != null) {
                        id = ViewIds.titleText;
                        TextView titleText = ViewBindings.findChildViewById(rootView, id);
                        if (titleText != null) {
                            id = ViewIds.iconImage;
                            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
                            if (iconImage != null) {
                                id = ViewIds.buttonRow;
                                LinearLayout buttonRow = ViewBindings.findChildViewById(rootView, id);
                                if (buttonRow != null) {
                                    id = ViewIds.divider;
                                    View divider = ViewBindings.findChildViewById(rootView, id);
                                    if (divider != null) {
                                        id = ViewIds.optionFlow;
                                        // Flow is written with its full package name in both the
                                        // field and this local. The lookup is otherwise the same
                                        // as its neighbours.
                                        androidx.constraintlayout.helper.widget.Flow optionFlow = ViewBindings.findChildViewById(rootView, id);
                                        if (optionFlow != null) {
                                            id = ViewIds.navigationBar;
                                            Pi2NavigationBar navigationBar = ViewBindings.findChildViewById(rootView, id);
                                            if (navigationBar != null) {
                                                id = ViewIds.spacer;
                                                View spacer = ViewBindings.findChildViewById(rootView, id);
                                                if (spacer != null) {
                                                    id = ViewIds.backImage;
                                                    ImageView backImage = ViewBindings.findChildViewById(rootView, id);
                                                    if (backImage != null) {
                                                        id = ViewIds.headerLayout;
                                                        ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
                                                        if (headerLayout != null) {
                                                            id = ViewIds.animationView;
                                                            ThemeableLottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
                                                            if (animationView != null) {
                                                                id = ViewIds.footerLayout;
                                                                ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
                                                                if (footerLayout != null) {
                                                                    id = ViewIds.subtitleText;
                                                                    TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                                                                    if (subtitleText != null) {
                                                                        id = ViewIds.progressContainer;
                                                                        FrameLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
                                                                        if (progressContainer != null) {
                                                                            id = ViewIds.progressBar;
                                                                            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                                                                            if (progressBar != null) {
                                                                                id = ViewIds.secondaryButton;
                                                                                Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
                                                                                if (secondaryButton != null) {
                                                                                    id = ViewIds.previewImage;
                                                                                    ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (previewImage != null) {
                                                                                        // From here down, the three remaining lookups follow
                                                                                        // the existing comment's spotlight grouping. A tree
                                                                                        // that lacks either spotlight still fails like any
                                                                                        // other missing child.
                                                                                        id = ViewIds.frontSpotlight;
                                                                                        SpotlightView frontSpotlight = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (frontSpotlight != null) {
                                                                                            id = ViewIds.backSpotlight;
                                                                                            SpotlightView backSpotlight = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (backSpotlight != null) {
                                                                                                id = ViewIds.instructionText;
                                                                                                TextView instructionText = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (instructionText != null) {
                                                                                                    // This is the only return in bind(). The cast
                                                                                                    // requires a FrameLayout root and is evaluated only
                                                                                                    // after all 23 lookups have passed, so a wrong root
                                                                                                    // type throws ClassCastException rather than the
                                                                                                    // missing-view exception.
                                                                                                    return new GovernmentIdFrameBinding((FrameLayout) rootView, actionButton, checkBox, coordinatorLayout,
                                                                                                            contentLayout, titleText, iconImage, buttonRow, divider, optionFlow,
                                                                                                            navigationBar, spacer, backImage, headerLayout, animationView,
                                                                                                            footerLayout, subtitleText, progressContainer, progressBar,
                                                                                                            secondaryButton, previewImage, frontSpotlight, backSpotlight,
                                                                                                            instructionText);
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from whichever if failed first. For example, a tree that has everything except
        // previewImage passes the first 19 checks, fails the previewImage check with id set to
        // ViewIds.previewImage, and that resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws rather than returning null, so callers get either a complete binding or an
        // exception, never a partial one.
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
