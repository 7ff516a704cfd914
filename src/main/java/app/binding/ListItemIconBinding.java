/*
 * Binds a ConstraintLayout-rooted tree with a title text and two image views, plus a content field
 * that refers to the root itself. inflate inflates the layout and passes it to bind. bind looks up
 * title, start_icon and end_icon in that order and throws on the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talrador.drive.android.app.R;

/**
 * 标题文本与两个图标的视图绑定。
 */
public final class ListItemIconBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final AppCompatTextView title;

    public final AppCompatImageView startIcon;

    /**
     * The same object as root; bind takes it from rootView rather than from an id lookup, so it
     * can never be reported missing.
     */
    public final ConstraintLayout content;

    public final AppCompatImageView endIcon;

    private ListItemIconBinding(ConstraintLayout root, AppCompatTextView title,
        AppCompatImageView startIcon, ConstraintLayout content,
        AppCompatImageView endIcon) {
        this.root = root;
        this.title = title;
        this.startIcon = startIcon;
        this.content = content;
        this.endIcon = endIcon;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ListItemIconBinding inflate(LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        // Inflated without attaching; when attachToParent is true the root is added to parent
        // explicitly, which needs a non-null parent.
        View root = inflater.inflate(2131558867, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListItemIconBinding bind(View rootView) {
        int id;
        // Any null lookup breaks out of this block with id still naming the view that was not
        // found.
        missingId: {
            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.start_icon;
            AppCompatImageView startIcon = ViewBindings.findChildViewById(rootView, id);
            if (startIcon == null) {
                break missingId;
            }

            // No lookup and no change to id here, so a failed end_icon lookup below still reports
            // R.id.end_icon; the cast throws ClassCastException if the root is not a
            // ConstraintLayout.
            ConstraintLayout content = (ConstraintLayout) rootView;

            id = R.id.end_icon;
            AppCompatImageView endIcon = ViewBindings.findChildViewById(rootView, id);
            if (endIcon == null) {
                break missingId;
            }

            // rootView is cast a second time for root, so root and content hold the same
            // reference.
            return new ListItemIconBinding((ConstraintLayout) rootView, title, startIcon, content,
                endIcon);
        }
        // Example: if title resolves but start_icon is null, id equals R.id.start_icon, and the
        // message carries that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
