/*
 * Holds typed references to the views of one card layout whose root is a MaterialCardView. inflate
 * builds the view tree from a layout resource and passes it to bind, while bind can also wrap a
 * tree built elsewhere; both paths end in the private constructor. bind looks up each child by ID
 * in a fixed order and stops at the first one that is absent, throwing a NullPointerException that
 * names that ID. A binding that is returned therefore has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

public final class CardLayoutBinding implements ViewBinding {

    /**
     * This is the same object as cardView, because bind passes the cast root view for both
     * parameters, so getRoot() and cardView return one instance.
     */
    @NonNull
    private final MaterialCardView root;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final ConstraintLayout bodyLayout;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView priceText;

    @NonNull
    public final AppCompatImageView thumbnailImage;

    @NonNull
    public final AppCompatTextView dateText;

    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * This field is typed as Button, so the lookup also accepts subclasses such as
     * AppCompatButton, unlike the AppCompat-typed fields above.
     */
    @NonNull
    public final Button actionButton;

    private CardLayoutBinding(
            @NonNull MaterialCardView root,
            @NonNull MaterialCardView cardView,
            @NonNull ConstraintLayout bodyLayout,
            @NonNull ConstraintLayout headerLayout,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView priceText,
            @NonNull AppCompatImageView thumbnailImage,
            @NonNull AppCompatTextView dateText,
            @NonNull AppCompatTextView subtitleText,
            @NonNull Button actionButton) {
        this.root = root;
        this.cardView = cardView;
        this.bodyLayout = bodyLayout;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.priceText = priceText;
        this.thumbnailImage = thumbnailImage;
        this.dateText = dateText;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return root;
    }

    @NonNull
    public static CardLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the view returned is the layout's own root and not the parent;
        // passing parent still lets the inflater build layout params for it. The root is added to
        // the parent by hand only when attachToParent is true.
        View root = inflater.inflate(2131558817, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardLayoutBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root that is not a MaterialCardView fails with
        // ClassCastException even when every child is present.
        MaterialCardView cardView = (MaterialCardView) rootView;
        // id always holds the ID of the lookup about to run. When a lookup returns null, control
        // drops out of the nested ifs with id unchanged, and the code after them reports that ID.
        // For example, if titleText is absent, id still holds the value set just above its lookup.
        int id = 2131361817;
        // findChildViewById returns null when no view under rootView has this ID. The result is
        // cast to the variable's type, so a view of another class throws ClassCastException here
        // instead.
        ConstraintLayout bodyLayout = ViewBindings.findChildViewById(rootView, 2131361817);
        if (bodyLayout != null) {
            id = 2131362103;
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, 2131362103);
            if (headerLayout != null) {
                id = 2131362611;
                AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, 2131362611);
                if (titleText != null) {
                    id = 2131362748;
                    AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, 2131362748);
                    if (priceText != null) {
                        id = 2131363070;
                        AppCompatImageView thumbnailImage = ViewBindings.findChildViewById(rootView, 2131363070);
                        if (thumbnailImage != null) {
                            id = 2131363071;
                            AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, 2131363071);
                            if (dateText != null) {
                                id = 2131364033;
                                AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, 2131364033);
                                if (subtitleText != null) {
                                    id = 2131364270;
                                    Button actionButton = ViewBindings.findChildViewById(rootView, 2131364270);
                                    if (actionButton != null) {
                                        return new CardLayoutBinding(cardView, cardView, bodyLayout, headerLayout,
                                                titleText, priceText, thumbnailImage, dateText, subtitleText, actionButton);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This line is reached only after a lookup returned null. getResourceName turns the
        // numeric ID into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // This is an unchecked NullPointerException, so neither bind nor inflate declares it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
