/*
 * Binds a detail layout rooted in a ConstraintLayout and exposes thirteen required child views:
 * eight text views, a button, two images, a nested ConstraintLayout and a separator. inflate
 * builds the tree without attaching it, optionally adds it to the parent, and delegates to bind.
 * bind resolves the children one at a time in a fixed order and constructs the binding only when
 * all thirteen exist. Otherwise it throws an exception naming the first one missing. Instances
 * keep no state beyond these final references into one view tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class DetailScreenBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatTextView headerText;

    public final TextView valueOne;

    public final TextView valueTwo;

    public final TextView valueThree;

    public final AppCompatTextView labelText;

    public final AppCompatButton ctaButton;

    public final AppCompatImageView heroImage;

    public final AppCompatTextView descriptionText;

    /**
     * This nested ConstraintLayout is separate from the root. It is found by id like any other
     * child, so it must lie inside rootView's tree.
     */
    public final ConstraintLayout infoLayout;

    public final AppCompatImageView thumbImage;

    public final AppCompatTextView footerText;

    public final View separatorView;

    public final AppCompatTextView bottomText;

    private DetailScreenBinding(ConstraintLayout rootView,
            AppCompatTextView headerText, TextView valueOne,
            TextView valueTwo, TextView valueThree,
            AppCompatTextView labelText, AppCompatButton ctaButton,
            AppCompatImageView heroImage, AppCompatTextView descriptionText,
            ConstraintLayout infoLayout, AppCompatImageView thumbImage,
            AppCompatTextView footerText, View separatorView,
            AppCompatTextView bottomText) {
        this.rootView = rootView;
        this.headerText = headerText;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.labelText = labelText;
        this.ctaButton = ctaButton;
        this.heroImage = heroImage;
        this.descriptionText = descriptionText;
        this.infoLayout = infoLayout;
        this.thumbImage = thumbImage;
        this.footerText = footerText;
        this.separatorView = separatorView;
        this.bottomText = bottomText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DetailScreenBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but attach set to false gives the root the parent's layout
        // params without adding it. The addView below does the attaching, so parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(2131558582, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DetailScreenBinding bind(View rootView) {
        int id;
        // Example: if headerText and valueOne are found but valueTwo is not, id still holds
        // valueTwo's id at the break. The exception then names valueTwo, and none of the later ten
        // lookups run.
        missingId: {
            id = 2131361942;
            AppCompatTextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            id = 2131362002;
            // valueOne, valueTwo and valueThree are typed as plain TextView, so any TextView
            // subclass at these ids is accepted. A view of an unrelated type causes
            // ClassCastException at the assignment, not the missing-view error.
            TextView valueOne = ViewBindings.findChildViewById(rootView, id);
            if (valueOne == null) {
                break missingId;
            }

            id = 2131362519;
            TextView valueTwo = ViewBindings.findChildViewById(rootView, id);
            if (valueTwo == null) {
                break missingId;
            }

            id = 2131362520;
            TextView valueThree = ViewBindings.findChildViewById(rootView, id);
            if (valueThree == null) {
                break missingId;
            }

            id = 2131362621;
            AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = 2131362883;
            AppCompatButton ctaButton = ViewBindings.findChildViewById(rootView, id);
            if (ctaButton == null) {
                break missingId;
            }

            id = 2131362997;
            AppCompatImageView heroImage = ViewBindings.findChildViewById(rootView, id);
            if (heroImage == null) {
                break missingId;
            }

            id = 2131363491;
            AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = 2131363731;
            ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = 2131363881;
            AppCompatImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
            if (thumbImage == null) {
                break missingId;
            }

            id = 2131363887;
            AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = 2131363893;
            // separatorView is typed as plain View, so any kind of view at this id satisfies the
            // lookup.
            View separatorView = ViewBindings.findChildViewById(rootView, id);
            if (separatorView == null) {
                break missingId;
            }

            id = 2131364001;
            AppCompatTextView bottomText = ViewBindings.findChildViewById(rootView, id);
            if (bottomText == null) {
                break missingId;
            }

            // The cast of rootView is unchecked. A layout whose root is not a ConstraintLayout
            // fails here with ClassCastException, even though every child was found.
            return new DetailScreenBinding((ConstraintLayout) rootView, headerText, valueOne, valueTwo,
                    valueThree, labelText, ctaButton, heroImage, descriptionText, infoLayout,
                    thumbImage, footerText, separatorView, bottomText);
        }
        // This is reached only by a break, with id set to the failed lookup. getResourceName turns
        // that id into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
