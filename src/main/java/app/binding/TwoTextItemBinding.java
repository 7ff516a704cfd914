/*
 * Binds a ConstraintLayout-rooted tree with two required text views, labelText and valueText,
 * through the same inflate-then-bind path as LabelPairBinding, differing from it only in the
 * layout it inflates.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talrador.drive.android.app.R;

/**
 * 含两个文本的条目的视图绑定。
 */
public final class TwoTextItemBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final AppCompatTextView labelText;

    public final AppCompatTextView valueText;

    private TwoTextItemBinding(ConstraintLayout root, AppCompatTextView labelText,
        AppCompatTextView valueText) {
        this.root = root;
        this.labelText = labelText;
        this.valueText = valueText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static TwoTextItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        // Inflates without attaching, then adds the root to parent only when asked; parent may be
        // null only if attachToParent is false.
        View root = inflater.inflate(2131558644, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TwoTextItemBinding bind(View rootView) {
        int id;
        // Breaking from this labeled block skips the return and leaves id at the lookup that
        // failed.
        missingId: {
            id = R.id.labelText;
            AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.valueText;
            AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            // Reached only when both lookups succeed; the root must be a ConstraintLayout, or the
            // cast throws.
            return new TwoTextItemBinding((ConstraintLayout) rootView, labelText, valueText);
        }
        // Example: labelText present and valueText missing leaves id at R.id.valueText, which
        // getResourceName turns into the reported name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
