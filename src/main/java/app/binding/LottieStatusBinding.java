/*
 * Binds a ConstraintLayout-rooted tree that contains a Lottie animation view, a button and four
 * text views, so callers can drive the animation and the texts through typed fields. inflate
 * inflates the layout and hands it to bind. bind looks up six ids in a fixed order and builds the
 * instance only when all of them exist; otherwise it throws NullPointerException naming the first
 * missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.talrador.drive.android.app.R;

/**
 * 包含动画、说明文字与操作按钮的视图绑定。
 */
public final class LottieStatusBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final AppCompatButton actionButton;

    /**
     * The view found under R.id.animationView, typed to the Lottie library class, so a plain view
     * with this id does not bind.
     */
    public final LottieAnimationView animationView;

    public final AppCompatTextView captionText;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView hintText;

    public final AppCompatTextView footerText;

    private LottieStatusBinding(ConstraintLayout root, AppCompatButton actionButton,
        LottieAnimationView animationView, AppCompatTextView captionText,
        AppCompatTextView subtitleText, AppCompatTextView hintText,
        AppCompatTextView footerText) {
        this.root = root;
        this.actionButton = actionButton;
        this.animationView = animationView;
        this.captionText = captionText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.footerText = footerText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static LottieStatusBinding inflate(LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        // Inflated without attaching so that parent only provides layout parameters; the explicit
        // addView below needs a non-null parent.
        View root = inflater.inflate(2131558868, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LottieStatusBinding bind(View rootView) {
        int id;
        // Labeled block: any lookup that returns null breaks out, skipping the constructor.
        missingId: {
            id = R.id.actionButton;
            AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.animationView;
            // A view with this id whose class is not LottieAnimationView fails here with
            // ClassCastException, not with the missing-view exception.
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.captionText;
            AppCompatTextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.hintText;
            AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.footerText;
            AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // The root cast throws ClassCastException when the root is not a ConstraintLayout,
            // even after all six lookups have succeeded.
            return new LottieStatusBinding((ConstraintLayout) rootView, actionButton, animationView,
                captionText, subtitleText, hintText, footerText);
        }
        // Example: with actionButton and animationView present but captionText absent, id holds
        // R.id.captionText, and that resource's full name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
