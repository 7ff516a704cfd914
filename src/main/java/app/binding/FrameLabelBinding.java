/*
 * Wraps an inflated layout whose ConstraintLayout root contains a frame for content, a title and a
 * label text, and exposes those three as typed fields. bind looks up each child in turn and throws
 * a NullPointerException naming the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talrador.drive.android.app.R;

public final class FrameLabelBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;

    @NonNull public final AppCompatTextView labelText;

    @NonNull public final FrameLayout content;
    @NonNull public final AppCompatTextView title;

    /**
     * The parameter order differs from the field order, so the call in bind must pass content,
     * title and labelText in exactly this sequence.
     */
    private FrameLabelBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout content,
            @NonNull AppCompatTextView title,
            @NonNull AppCompatTextView labelText) {
        this.labelText = labelText;
        this.rootView = rootView;
        this.content = content;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrameLabelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the returned view is the layout root; parent must be
        // non-null if attachToParent is true.
        View root = inflater.inflate(2131558652, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameLabelBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = 2131362652;
            FrameLayout content = ViewBindings.findChildViewById(rootView, 2131362652);
            if (content != null) {
                id = 2131362655;
                AppCompatTextView title = ViewBindings.findChildViewById(rootView, 2131362655);
                if (title != null) {

                    // This lookup uses a named resource constant and breaks out on null itself; it
                    // ends at the same error path as the nested checks above.
                    id = R.id.label_text;
                    AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
                    if (labelText == null) {
                        break missingId;
                    }
                    return new FrameLabelBinding((ConstraintLayout) rootView, content, title, labelText);
                }
            }
            break missingId;
        }
        // id holds the ID of whichever lookup failed, so the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
