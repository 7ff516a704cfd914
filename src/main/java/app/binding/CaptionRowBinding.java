/*
 * Holds typed references to a layout whose LinearLayoutCompat root contains three
 * AppCompatTextView children and a nested LinearLayoutCompat. inflate builds the view tree from a
 * layout resource and hands it to bind. bind finds each required child by ID, stops at the first
 * one absent, and otherwise builds the holder through the private constructor. Callers then use
 * the public final fields and getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CaptionRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final LinearLayoutCompat actionRow;

    @NonNull
    public final AppCompatTextView captionText;

    @NonNull
    public final AppCompatTextView primaryText;

    @NonNull
    public final AppCompatTextView secondaryText;

    /**
     * The parameter order differs from the field order, so bind must pass the views in exactly
     * this order. Three parameters share a type, so a swap would compile yet bind the wrong text
     * views.
     */
    private CaptionRowBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatTextView captionText, @NonNull AppCompatTextView primaryText,
            @NonNull LinearLayoutCompat actionRow, @NonNull AppCompatTextView secondaryText) {
        this.rootView = rootView;
        this.actionRow = actionRow;
        this.captionText = captionText;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static CaptionRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the parent supply layout parameters
        // without adding the view. The view is added below only on request, so parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(2131558893, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CaptionRowBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding that lookup's
        // ID. This is why id is assigned before every search.
        missingId: {
            id = 2131362093;
            AppCompatTextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = 2131362182;
            AppCompatTextView primaryText = ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) {
                break missingId;
            }

            id = 2131362875;
            LinearLayoutCompat actionRow = ViewBindings.findChildViewById(rootView, id);
            if (actionRow == null) {
                break missingId;
            }

            id = 2131364163;
            AppCompatTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) {
                break missingId;
            }

            // The root is cast only after all four lookups succeed. A root that is not a
            // LinearLayoutCompat therefore throws ClassCastException here, not the missing-view
            // error.
            return new CaptionRowBinding((LinearLayoutCompat) rootView, captionText, primaryText,
                    actionRow, secondaryText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
