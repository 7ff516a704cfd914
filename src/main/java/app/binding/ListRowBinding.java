/*
 * Binds a list row whose root LinearLayout also serves as the row container, and exposes it
 * alongside title, subtitle and time texts and a RelativeLayout action area. inflate creates the
 * tree, optionally attaches it, and hands it to bind. bind casts the root and then resolves the
 * four children by id, throwing with the name of the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

public final class ListRowBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final LinearLayout rowLayout;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView timeText;

    public final RelativeLayout actionLayout;

    private ListRowBinding(LinearLayout rootView, LinearLayout rowLayout,
            AppCompatTextView titleText, AppCompatTextView subtitleText,
            AppCompatTextView timeText, RelativeLayout actionLayout) {
        this.rootView = rootView;
        this.rowLayout = rowLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.actionLayout = actionLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ListRowBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached so the parent's layout params still apply. It is added
        // to parent only when asked, which requires a non-null parent in that case.
        View root = inflater.inflate(2131558836, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListRowBinding bind(View rootView) {
        int id;
        // The cast of rootView comes first. A root of the wrong type therefore fails with
        // ClassCastException before any id is checked, and rowLayout can never take the
        // missing-view path.
        missingId: {
            // The root view itself serves as the row layout.
            LinearLayout rowLayout = (LinearLayout) rootView;

            id = 2131362522;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131362535;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131363864;
            AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = 2131363898;
            RelativeLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
            if (actionLayout == null) {
                break missingId;
            }

            // rootView and rowLayout are passed as the same object, so getRoot and the rowLayout
            // field refer to one view.
            return new ListRowBinding((LinearLayout) rootView, rowLayout, titleText, subtitleText,
                    timeText, actionLayout);
        }
        // id holds the lookup that failed, so the message names that view's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
