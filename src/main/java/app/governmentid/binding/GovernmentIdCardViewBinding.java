/*
 * Wraps the card layout's view tree in typed, final references so callers can reach its nine child
 * views without doing their own lookups. Either inflate() builds the tree from LayoutIds.cardView
 * and hands it to bind(), or a caller passes an already inflated tree straight to bind(). bind()
 * looks up each child by its ViewIds constant in a fixed order. Only when every lookup succeeds
 * does it call the private constructor, which stores the results without checking them. A missing
 * view stops the lookups at the first gap and ends in an exception that names that view's
 * resource.
 */
package app.governmentid.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrador.sdk2.inquiry.governmentid.LayoutIds;
import com.jalrador.sdk2.inquiry.governmentid.ViewIds;
import com.jalrador.sdk2.inquiry.shared.ui.ButtonWithLoadingIndicator;
import com.jalrador.sdk2.inquiry.shared.ui.Pi2NavigationBar;

/**
 * Binding for layout LayoutIds.cardView, rooted at a CoordinatorLayout. All nine child references are non-null
 * after bind().
 */
public final class GovernmentIdCardViewBinding implements ViewBinding {
    /**
     * Held privately and returned by getRoot(). It is the same object bind() received, cast to
     * CoordinatorLayout.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final Pi2NavigationBar navigationBar;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final ButtonWithLoadingIndicator submitButton;

    /**
     * Only bind() calls this, and only after it has checked every argument against null, so the
     * assignments need no checks of their own.
     */
    private GovernmentIdCardViewBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull TextView titleText,
            @NonNull Button actionButton,
            @NonNull ImageView closeImage,
            @NonNull TextView descriptionText,
            @NonNull ImageView iconImage,
            @NonNull CardView cardView,
            @NonNull Pi2NavigationBar navigationBar,
            @NonNull TextView footerText,
            @NonNull ButtonWithLoadingIndicator submitButton) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.closeImage = closeImage;
        this.descriptionText = descriptionText;
        this.iconImage = iconImage;
        this.cardView = cardView;
        this.navigationBar = navigationBar;
        this.footerText = footerText;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GovernmentIdCardViewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false but with the real parent lets the inflater build the root's
        // LayoutParams from parent, while the attaching is left to the next step. When
        // attachToParent is true, parent must be non-null because addView is called on it
        // directly.
        View root = inflater.inflate(LayoutIds.cardView, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind() runs after any addView, so a missing child throws while the root is already
        // attached to parent.
        return bind(root);
    }

    @NonNull
    public static GovernmentIdCardViewBinding bind(@NonNull View rootView) {
        // id always holds the constant of the lookup in progress, so when a break leaves the block
        // it names the first view that was not found.
        int id;
        // Each break missingId skips the return at the end of the block and falls through to the
        // throw after it. The return is the only normal way out.
        missingId:
        {
            id = ViewIds.titleText;
            // findChildViewById searches below rootView and returns null when nothing matches. The
            // generic result is cast to TextView at this assignment, so a view with this id but a
            // different class throws ClassCastException here.
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.actionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = ViewIds.closeImage;
            ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
            if (closeImage == null) {
                break missingId;
            }

            id = ViewIds.descriptionText;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = ViewIds.iconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = ViewIds.cardView;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = ViewIds.navigationBar;
            Pi2NavigationBar navigationBar = ViewBindings.findChildViewById(rootView, id);
            if (navigationBar == null) {
                break missingId;
            }

            id = ViewIds.footerText;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = ViewIds.submitButton;
            ButtonWithLoadingIndicator submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a CoordinatorLayout. A root of another type
            // passes all nine lookups and then throws ClassCastException here.
            return new GovernmentIdCardViewBinding((CoordinatorLayout) rootView, titleText, actionButton,
                    closeImage, descriptionText, iconImage, cardView, navigationBar, footerText,
                    submitButton);
        }
        // Turns the failing integer id into its package:type/name resource string so the message
        // identifies the view. For example, a tree that lacks only the submit button passes eight
        // checks, breaks at the ninth, and reports the name of ViewIds.submitButton.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
