/*
 * Binds a LinearLayoutCompat-rooted row with an icon and a label. inflate creates the view tree
 * and hands its root to bind. bind finds both children by resource ID and either returns the
 * binding or throws with the name of whichever view was missing first.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageTextRowBinding2 implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView label;

    private ImageTextRowBinding2(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatImageView icon, @NonNull AppCompatTextView label) {
        this.rootView = rootView;
        this.icon = icon;
        this.label = label;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageTextRowBinding2 bind(@NonNull View view) {

        // If the icon is missing, id keeps the icon's value and the label is never looked up.
        int id;
        missingId: {
            id = 2131362766;
            AppCompatImageView icon = ViewBindings.findChildViewById(view, 2131362766);
            if (icon == null) {
                break missingId;
            }

            id = 2131362772;
            AppCompatTextView label = ViewBindings.findChildViewById(view, 2131362772);
            if (label == null) {
                break missingId;
            }

            // The cast requires a LinearLayoutCompat root. Any other type throws
            // ClassCastException, but only after both lookups pass.
            return new ImageTextRowBinding2((LinearLayoutCompat) view, icon, label);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ImageTextRowBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so that the returned view is this row's root. Attaching
        // happens manually below, and only with a non-null parent.
        View root = inflater.inflate(2131558872, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
