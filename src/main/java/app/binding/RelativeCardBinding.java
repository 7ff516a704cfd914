/*
 * Exposes fourteen children of a card layout with a RelativeLayout root as final typed fields, and
 * the root itself through getRoot. inflate creates the tree from a layout resource without
 * attaching it, optionally adds it to the parent, and then calls bind. bind looks up each child by
 * ID in a fixed chain and either returns a fully populated binding or throws a
 * NullPointerException naming the first missing ID. The root must be a RelativeLayout, but that is
 * checked by a cast only after every lookup has succeeded.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

public final class RelativeCardBinding implements ViewBinding {

    /**
     * This is the RelativeLayout passed to bind. contentLayout is a different RelativeLayout, a
     * descendant found by ID under this root.
     */
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final AppCompatTextView dateText;

    @NonNull
    public final LinearLayoutCompat detailsLayout;

    @NonNull
    public final AppCompatTextView amountText;

    /**
     * Here the MaterialCardView is a child found by ID rather than the root, unlike
     * CardLayoutBinding, where the card is the root view itself.
     */
    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final AppCompatImageView avatarImage;

    @NonNull
    public final AppCompatTextView nameText;

    /**
     * This field is typed as plain View, so any widget class with this ID satisfies the lookup;
     * only a missing ID makes bind fail here.
     */
    @NonNull
    public final View dividerTop;

    @NonNull
    public final AppCompatTextView statusText;

    /**
     * Like dividerTop, it is a plain View, and bind requires it even though it only needs to
     * exist.
     */
    @NonNull
    public final View dividerBottom;

    /**
     * Because findChildViewById searches under the root, this field never refers to the root
     * itself, even though both are RelativeLayouts.
     */
    @NonNull
    public final RelativeLayout contentLayout;

    /**
     * This is the last of the three plain View fields and the last lookup in bind's chain.
     */
    @NonNull
    public final View footerDivider;

    private RelativeCardBinding(
            @NonNull RelativeLayout root,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText,
            @NonNull AppCompatImageView iconImage,
            @NonNull AppCompatTextView dateText,
            @NonNull LinearLayoutCompat detailsLayout,
            @NonNull AppCompatTextView amountText,
            @NonNull MaterialCardView cardView,
            @NonNull AppCompatImageView avatarImage,
            @NonNull AppCompatTextView nameText,
            @NonNull View dividerTop,
            @NonNull AppCompatTextView statusText,
            @NonNull View dividerBottom,
            @NonNull RelativeLayout contentLayout,
            @NonNull View footerDivider) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.dateText = dateText;
        this.detailsLayout = detailsLayout;
        this.amountText = amountText;
        this.cardView = cardView;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.dividerTop = dividerTop;
        this.statusText = statusText;
        this.dividerBottom = dividerBottom;
        this.contentLayout = contentLayout;
        this.footerDivider = footerDivider;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static RelativeCardBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's root rather than the parent,
        // while the parent still supplies layout params. The root is added to the parent by hand
        // only when attachToParent is true.
        View root = inflater.inflate(2131558888, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RelativeCardBinding bind(@NonNull View rootView) {
        // id is set to the next ID before each lookup, so when a lookup returns null and control
        // leaves the nested ifs, the error path reports exactly that ID. If amountText is missing,
        // for example, the message names amountText's resource.
        int id = 2131361937;
        // The generic result is cast to AppCompatTextView at this assignment, so a plain TextView
        // with this ID throws ClassCastException rather than the missing-view error.
        AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, 2131361937);
        if (titleText != null) {
            id = 2131361938;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, 2131361938);
            if (subtitleText != null) {
                id = 2131362521;
                AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, 2131362521);
                if (iconImage != null) {
                    id = 2131362730;
                    AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, 2131362730);
                    if (dateText != null) {
                        id = 2131363490;
                        // LinearLayoutCompat does not extend LinearLayout, so a plain LinearLayout
                        // with this ID fails the cast on assignment.
                        LinearLayoutCompat detailsLayout = ViewBindings.findChildViewById(rootView, 2131363490);
                        if (detailsLayout != null) {
                            id = 2131363492;
                            AppCompatTextView amountText = ViewBindings.findChildViewById(rootView, 2131363492);
                            if (amountText != null) {
                                id = 2131363509;
                                // The cast on assignment requires a MaterialCardView or a subclass
                                // of it.
                                MaterialCardView cardView = ViewBindings.findChildViewById(rootView, 2131363509);
                                if (cardView != null) {
                                    id = 2131363589;
                                    AppCompatImageView avatarImage = ViewBindings.findChildViewById(rootView, 2131363589);
                                    if (avatarImage != null) {
                                        id = 2131363765;
                                        AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, 2131363765);
                                        if (nameText != null) {
                                            id = 2131363893;
                                            View dividerTop = ViewBindings.findChildViewById(rootView, 2131363893);
                                            if (dividerTop != null) {
                                                id = 2131364001;
                                                AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, 2131364001);
                                                if (statusText != null) {
                                                    id = 2131364137;
                                                    View dividerBottom = ViewBindings.findChildViewById(rootView, 2131364137);
                                                    if (dividerBottom != null) {
                                                        id = 2131364139;
                                                        RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, 2131364139);
                                                        if (contentLayout != null) {
                                                            id = 2131364140;
                                                            View footerDivider = ViewBindings.findChildViewById(rootView, 2131364140);
                                                            if (footerDivider != null) {
                                                                // The root is cast only here, so a root of the wrong
                                                                // class surfaces as a ClassCastException only after
                                                                // every child has been found.
                                                                return new RelativeCardBinding((RelativeLayout) rootView, titleText,
                                                                        subtitleText, iconImage, dateText, detailsLayout, amountText,
                                                                        cardView, avatarImage, nameText, dividerTop, statusText,
                                                                        dividerBottom, contentLayout, footerDivider);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failed ID into its package:type/entry name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
