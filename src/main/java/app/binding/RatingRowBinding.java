/*
 * Wraps an inflated row layout with a ConstraintLayout root and keeps typed references to an
 * image, a button, a rating bar and three text views. inflate creates the view, attaches it only
 * on request, and passes it to bind. bind finds the six children by ID in a fixed order and throws
 * a NullPointerException naming the first one that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The private constructor means a caller's instance always comes from bind, with every field set.
 */
public final class RatingRowBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;

    @NonNull public final ImageView itemImage;
    @NonNull public final AppCompatButton mainAction;
    @NonNull public final TextView ratingTitle;
    @NonNull public final TextView ratingValue;
    @NonNull public final RatingBar stars;
    @NonNull public final TextView subtitle;

    /**
     * The arguments must follow this positional order; three of them are TextViews, so a swap
     * would compile unnoticed.
     */
    private RatingRowBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView itemImage,
            @NonNull AppCompatButton mainAction,
            @NonNull TextView ratingTitle,
            @NonNull TextView ratingValue,
            @NonNull RatingBar stars,
            @NonNull TextView subtitle) {
        this.rootView = rootView;
        this.itemImage = itemImage;
        this.mainAction = mainAction;
        this.ratingTitle = ratingTitle;
        this.ratingValue = ratingValue;
        this.stars = stars;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RatingRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the row itself; the addView below requires parent to be
        // non-null when attachToParent is true.
        View root = inflater.inflate(2131558876, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RatingRowBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup at any depth falls to the break with id still holding the ID that was
        // being searched.
        missingId: {
            id = 2131362029;
            ImageView itemImage = ViewBindings.findChildViewById(rootView, 2131362029);
            if (itemImage != null) {
                id = 2131362671;
                AppCompatButton mainAction = ViewBindings.findChildViewById(rootView, 2131362671);
                if (mainAction != null) {
                    id = 2131363360;
                    TextView ratingTitle = ViewBindings.findChildViewById(rootView, 2131363360);
                    if (ratingTitle != null) {
                        id = 2131363677;
                        TextView ratingValue = ViewBindings.findChildViewById(rootView, 2131363677);
                        if (ratingValue != null) {
                            id = 2131363681;
                            // The result is cast on assignment, so a view under this ID that is
                            // not a RatingBar throws ClassCastException.
                            RatingBar stars = ViewBindings.findChildViewById(rootView, 2131363681);
                            if (stars != null) {
                                id = 2131364298;
                                TextView subtitle = ViewBindings.findChildViewById(rootView, 2131364298);
                                if (subtitle != null) {
                                    return new RatingRowBinding((ConstraintLayout) rootView, itemImage, mainAction, ratingTitle, ratingValue, stars, subtitle);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // The message reports the resource name of that first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
