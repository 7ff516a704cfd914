/*
 * Holds typed references to the views of one inflated layout whose root is a ConstraintLayout:
 * three text views and a BagMailInnovationsView. Instances come only from bind, because the
 * constructor is private. inflate creates the view tree and hands its root to bind. bind looks up
 * each child by resource ID and either builds the binding or throws with the first ID it could not
 * find, so every field is non-null once an instance exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.app.views.BagMailInnovationsView;

public final class BagMailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final BagMailInnovationsView innovationsView;

    @NonNull
    public final AppCompatTextView primaryText;

    @NonNull
    public final AppCompatTextView secondaryText;

    private BagMailBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView titleText,
            @NonNull BagMailInnovationsView innovationsView, @NonNull AppCompatTextView primaryText,
            @NonNull AppCompatTextView secondaryText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.innovationsView = innovationsView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BagMailBinding bind(@NonNull View view) {

        // Holds the ID of the lookup in progress, so when a break leaves the labeled block this
        // value still identifies the view that was missing.
        int id;
        missingId: {
            id = 2131362043;
            AppCompatTextView titleText = ViewBindings.findChildViewById(view, 2131362043);
            if (titleText == null) {
                break missingId;
            }

            id = 2131362047;
            BagMailInnovationsView innovationsView = ViewBindings.findChildViewById(view, 2131362047);
            if (innovationsView == null) {
                break missingId;
            }

            id = 2131363032;
            AppCompatTextView primaryText = ViewBindings.findChildViewById(view, 2131363032);
            if (primaryText == null) {
                break missingId;
            }

            id = 2131363692;
            AppCompatTextView secondaryText = ViewBindings.findChildViewById(view, 2131363692);
            if (secondaryText == null) {
                break missingId;
            }

            // The cast assumes the view passed in is a ConstraintLayout. Any other root type
            // throws ClassCastException here, after all four lookups have passed.
            return new BagMailBinding((ConstraintLayout) view, titleText, innovationsView, primaryText, secondaryText);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static BagMailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than the parent,
        // which is what bind needs. The parent is still used to build the root's layout
        // parameters.
        View root = inflater.inflate(2131558871, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
