/*
 * Binds a ConstraintLayout-rooted layout with a FrameLayout container, an avatar image, a name
 * text, a ThreeDotsAnimationView and a time text. Here the container is a separate child found by
 * ID rather than the root itself. inflate builds the tree and hands its root to bind. bind checks
 * five child IDs in order and either constructs the binding or throws with the first missing one.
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

import com.talrador.drive.android.app.messaging.views.ThreeDotsAnimationView;

public final class ThreeDotsMessageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final AppCompatImageView avatar;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final ThreeDotsAnimationView typingIndicator;

    /**
     * nameText is an AppCompatTextView, which is a subclass of TextView, so passing it in
     * timeText's position would still compile. typingIndicator also comes before timeText here,
     * unlike the field order.
     */
    private ThreeDotsMessageBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout container, @NonNull AppCompatImageView avatar,
            @NonNull AppCompatTextView nameText, @NonNull ThreeDotsAnimationView typingIndicator,
            @NonNull TextView timeText) {
        this.rootView = rootView;
        this.container = container;
        this.avatar = avatar;
        this.nameText = nameText;
        this.timeText = timeText;
        this.typingIndicator = typingIndicator;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ThreeDotsMessageBinding bind(@NonNull View view) {

        int id;
        missingId: {
            id = 2131363755;
            // Found as a child by ID, so unlike rootView this can be absent and cause the throw.
            FrameLayout container2 = ViewBindings.findChildViewById(view, 2131363755);
            if (container2 == null) {
                break missingId;
            }

            id = 2131363756;
            AppCompatImageView avatar = ViewBindings.findChildViewById(view, 2131363756);
            if (avatar == null) {
                break missingId;
            }

            id = 2131363757;
            AppCompatTextView nameText = ViewBindings.findChildViewById(view, 2131363757);
            if (nameText == null) {
                break missingId;
            }

            id = 2131363758;
            ThreeDotsAnimationView typingIndicator = ViewBindings.findChildViewById(view, 2131363758);
            if (typingIndicator == null) {
                break missingId;
            }

            id = 2131364134;
            TextView timeText = ViewBindings.findChildViewById(view, 2131364134);
            if (timeText == null) {
                break missingId;
            }

            // The argument order matches the constructor's parameter order, with typingIndicator
            // before timeText. The cast requires a ConstraintLayout root.
            return new ThreeDotsMessageBinding((ConstraintLayout) view, container2, avatar, nameText, typingIndicator, timeText);
        }
        // For example, if the animation view is missing, id holds the fourth ID checked and the
        // message names that resource.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ThreeDotsMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that the inflater returns the layout root. parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(2131558647, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
