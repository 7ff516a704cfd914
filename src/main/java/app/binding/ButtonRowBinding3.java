/*
 * Wraps one inflated row layout and exposes typed references to its button, guideline, caption
 * text, divider and badge image, so callers avoid repeated id lookups. inflate builds the view
 * tree and passes its root to bind. bind resolves each child by id in a fixed order, checks each
 * result before moving to the next, and calls the private constructor only after all five are
 * found. The binding holds only final references into the single view tree returned by getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;

public final class ButtonRowBinding3 implements ViewBinding {
    private final LinearLayoutCompat rootView;

    public final AppCompatButton actionButton;

    public final Guideline guideline;

    public final AppCompatTextView captionText;

    public final View dividerView;

    public final AppCompatImageView badgeImage;

    private ButtonRowBinding3(LinearLayoutCompat rootView,
            AppCompatButton actionButton, Guideline guideline,
            AppCompatTextView captionText, View dividerView,
            AppCompatImageView badgeImage) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.guideline = guideline;
        this.captionText = captionText;
        this.dividerView = dividerView;
        this.badgeImage = badgeImage;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    public static ButtonRowBinding3 inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but without attaching lets the parent supply layout params,
        // and leaves attachment to the explicit addView below. parent must be non-null whenever
        // attachToParent is true, or addView throws.
        View root = inflater.inflate(2131558466, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ButtonRowBinding3 bind(View rootView) {
        int id;
        // Each step stores its id in id before searching. A break out of this block therefore
        // leaves id naming the first view that was not found, and the views after it are never
        // looked up.
        missingId: {
            id = 2131362883;
            AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = 2131362895;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = 2131364162;
            AppCompatTextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = 2131364311;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = 2131364339;
            AppCompatImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }

            // The root is cast without a check. If the layout's root is not a LinearLayoutCompat,
            // this throws ClassCastException rather than the missing-view error.
            return new ButtonRowBinding3((LinearLayoutCompat) rootView, actionButton, guideline,
                    captionText, dividerView, badgeImage);
        }
        // This is reached only through a break. The id is turned into its resource name so the
        // exception message says which required view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
