/*
 * Wraps an inflated layout with a ConstraintLayout root and keeps typed references to nine
 * children: an image frame, two images, several text views and a plain TextView. bind first
 * resolves five children through nested checks and then four more through flat checks that each
 * leave the block on failure. Both styles end in the same error path, which throws a
 * NullPointerException naming whichever ID was missing. The constructor takes the views in lookup
 * order and assigns each to its own field, so the order of the assignment statements does not
 * matter.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talrador.drive.android.app.R;

public final class ImageTextRowBinding4 implements ViewBinding {
    /**
     * Returned by getRoot; bind requires the root to be a ConstraintLayout and casts to it.
     */
    @NonNull private final ConstraintLayout rootView;

    @NonNull public final AppCompatTextView subtitleText;

    @NonNull public final AppCompatImageView thumbnailImage;

    @NonNull public final AppCompatTextView titleText;

    @NonNull public final AppCompatTextView valueText;

    @NonNull public final FrameLayout imageContainer;
    @NonNull public final AppCompatImageView leadingImage;
    @NonNull public final AppCompatTextView leadingText;
    @NonNull public final AppCompatTextView trailingText;
    /**
     * Typed as a plain TextView, unlike the other text fields, so the view under this ID only
     * needs to be some TextView.
     */
    @NonNull public final TextView trailingValue;

    /**
     * The five nested lookups are passed first and the four flat lookups last; parameters of the
     * same type can be swapped without a compile error, so this order must match the call in bind.
     */
    private ImageTextRowBinding4(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout imageContainer,
            @NonNull AppCompatImageView leadingImage,
            @NonNull AppCompatTextView leadingText,
            @NonNull AppCompatTextView trailingText,
            @NonNull TextView trailingValue,
            @NonNull AppCompatTextView subtitleText,
            @NonNull AppCompatImageView thumbnailImage,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView valueText) {
        this.subtitleText = subtitleText;
        this.thumbnailImage = thumbnailImage;
        this.titleText = titleText;
        this.valueText = valueText;
        this.rootView = rootView;
        this.imageContainer = imageContainer;
        this.leadingImage = leadingImage;
        this.leadingText = leadingText;
        this.trailingText = trailingText;
        this.trailingValue = trailingValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageTextRowBinding4 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the returned view is the layout root; parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(2131558651, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageTextRowBinding4 bind(@NonNull View rootView) {
        int id;
        // Labeled block: any lookup that yields null leaves it through a break, with id still set
        // to the ID being searched for.
        missingId: {
            id = 2131361947;
            FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, 2131361947);
            if (imageContainer != null) {
                id = 2131361948;
                AppCompatImageView leadingImage = ViewBindings.findChildViewById(rootView, 2131361948);
                if (leadingImage != null) {
                    id = 2131361949;
                    AppCompatTextView leadingText = ViewBindings.findChildViewById(rootView, 2131361949);
                    if (leadingText != null) {
                        id = 2131361950;
                        AppCompatTextView trailingText = ViewBindings.findChildViewById(rootView, 2131361950);
                        if (trailingText != null) {
                            id = 2131364134;
                            TextView trailingValue = ViewBindings.findChildViewById(rootView, 2131364134);
                            if (trailingValue != null) {

                                // From here each lookup uses a named resource constant and breaks
                                // out on its own null; id is assigned before the search, so a
                                // missing subtitleText, for example, leaves id set to the
                                // subtitle_text ID.
                                id = R.id.subtitle_text;
                                AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                                if (subtitleText == null) {
                                  break missingId;
                                }

                                id = R.id.thumbnail_image;
                                AppCompatImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
                                if (thumbnailImage == null) {
                                  break missingId;
                                }

                                id = R.id.title_text;
                                AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
                                if (titleText == null) {
                                  break missingId;
                                }

                                id = R.id.value_text;
                                AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
                                if (valueText == null) {
                                  break missingId;
                                }
                                // Only reached after all nine children were found, so every field
                                // of the new binding is non-null.
                                return new ImageTextRowBinding4((ConstraintLayout) rootView, imageContainer, leadingImage, leadingText, trailingText, trailingValue, subtitleText, thumbnailImage, titleText, valueText);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // id identifies the first view missing in lookup order, whichever of the two lookup styles
        // failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
