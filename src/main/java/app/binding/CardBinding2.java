/*
 * Binds the seven required children of R.layout.card to typed public fields. inflate builds the
 * tree without attaching it, adds it to the parent on request and then calls bind. bind looks up
 * each id in a fixed order and stops at the first one it cannot find, reporting it by resource
 * name. When all are found, it casts the root to ConstraintLayout and calls the private
 * constructor. The resulting object only holds these references and never reassigns them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talrador.drive.android.app.R;

public final class CardBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView dateText;

    @NonNull
    public final AppCompatImageView avatarImage;

    @NonNull
    public final LinearLayout detailsLayout;

    @NonNull
    public final AppCompatTextView valueText;

    @NonNull
    public final AppCompatTextView statusText;

    /**
     * The parameters are positional and five of them are AppCompatTextView. Swapping two of those
     * here, or in the call in bind, still compiles and silently binds the wrong view.
     */
    private CardBinding2(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView dateText,
            @NonNull AppCompatImageView avatarImage, @NonNull LinearLayout detailsLayout,
            @NonNull AppCompatTextView valueText, @NonNull AppCompatTextView statusText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.avatarImage = avatarImage;
        this.detailsLayout = detailsLayout;
        this.valueText = valueText;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false and adding afterwards gives both cases a single path
        // into bind. The parent still supplies layout params, and attachToParent true with a null
        // parent fails in addView.
        View root = inflater.inflate(R.layout.card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardBinding2 bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // The titleText field is filled from R.id.card_title_text, not from an id that matches
            // its name. findChildViewById searches the root's children and their descendants. A
            // view of another type under this id fails the implicit cast at this assignment.
            id = R.id.card_title_text;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.date_text;
            AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.avatar_image;
            AppCompatImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.details_layout;
            LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (detailsLayout == null) {
                break missingId;
            }

            id = R.id.value_text;
            AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = R.id.status_text;
            AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            // Reached only after all seven lookups succeed. Binding a view whose root is not a
            // ConstraintLayout throws ClassCastException here.
            return new CardBinding2((ConstraintLayout) rootView, titleText, subtitleText, dateText,
                    avatarImage, detailsLayout, valueText, statusText);
        }
        // For example, if date_text is absent, id still holds R.id.date_text after the break. The
        // message then ends with that id's full package:type/entry resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
