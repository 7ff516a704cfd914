/*
 * Binds a ConstraintLayout-rooted tree with two required text views, labelText and valueText, each
 * looked up by the id of the same name. inflate inflates the layout and delegates to bind, which
 * throws NullPointerException naming the first id it cannot find.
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
 * 标签与值两个文本的视图绑定。
 */
public final class LabelPairBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final AppCompatTextView labelText;

    public final AppCompatTextView valueText;

    private LabelPairBinding(ConstraintLayout root, AppCompatTextView labelText,
        AppCompatTextView valueText) {
        this.root = root;
        this.labelText = labelText;
        this.valueText = valueText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static LabelPairBinding inflate(LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        // Inflated without attaching so that parent only supplies layout parameters; addView
        // follows when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(2131558645, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LabelPairBinding bind(View rootView) {
        int id;
        // Breaking from this block skips the return and reaches the throw with id still set to the
        // failed lookup, such as R.id.valueText when only labelText exists.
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

            // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException
            // after both lookups have passed.
            return new LabelPairBinding((ConstraintLayout) rootView, labelText, valueText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
