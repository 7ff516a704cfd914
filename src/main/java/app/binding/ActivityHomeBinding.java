/*
 * Wraps an inflated view tree whose root is a ConstraintLayout and keeps a typed reference to each
 * of sixteen required child views, so callers reach them without repeating id lookups. Callers
 * either call inflate, which inflates the layout and then delegates to bind, or call bind on a
 * tree that already exists. bind finds every view by id in a fixed order and builds the instance
 * only when all of them are present. Otherwise it throws, naming the first missing id. All fields
 * are final and are set once in the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.talrador.drive.android.app.R;

/**
 * 带工具栏与应用栏的布局的视图绑定。
 */
public final class ActivityHomeBinding implements ViewBinding {
    /**
     * The view that bind received, cast to ConstraintLayout; callers reach it through getRoot, not
     * as a public field.
     */
    private final ConstraintLayout root;

    public final AppCompatImageView backIcon;

    public final AppCompatImageView menuIcon;

    public final AppCompatImageView closeIcon;

    public final View dividerTop;

    public final View dividerMiddle;

    public final View dividerBottom;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final LinearLayoutCompat headerRow;

    public final AppCompatButton actionButton;

    public final AppCompatTextView infoText;

    public final LinearLayoutCompat rowOne;

    public final LinearLayoutCompat rowTwo;

    public final LinearLayoutCompat rowThree;

    public final Toolbar toolbar;

    /**
     * Holds the view found under R.id.app_bar_layout, the only field in this class whose id
     * differs from its name.
     */
    public final AppBarLayout appBar;

    /**
     * Private, so instances come only from bind, which passes a non-null value for every view
     * argument.
     */
    private ActivityHomeBinding(ConstraintLayout root, AppCompatImageView backIcon,
        AppCompatImageView menuIcon, AppCompatImageView closeIcon, View dividerTop,
        View dividerMiddle, View dividerBottom, AppCompatTextView titleText,
        AppCompatTextView subtitleText, LinearLayoutCompat headerRow,
        AppCompatButton actionButton, AppCompatTextView infoText,
        LinearLayoutCompat rowOne, LinearLayoutCompat rowTwo,
        LinearLayoutCompat rowThree, Toolbar toolbar,
        AppBarLayout appBar) {
        this.root = root;
        this.backIcon = backIcon;
        this.menuIcon = menuIcon;
        this.closeIcon = closeIcon;
        this.dividerTop = dividerTop;
        this.dividerMiddle = dividerMiddle;
        this.dividerBottom = dividerBottom;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.headerRow = headerRow;
        this.actionButton = actionButton;
        this.infoText = infoText;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.toolbar = toolbar;
        this.appBar = appBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivityHomeBinding inflate(LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        // Inflates against parent without attaching, so parent can supply layout parameters while
        // the attach step below stays in this method's hands; parent may be null only when
        // attachToParent is false, because addView is then called on it.
        View root = inflater.inflate(2131558553, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Goes through the same lookups as a direct bind call, so a layout that lacks any required
        // view fails here with the same exception.
        return bind(root);
    }

    public static ActivityHomeBinding bind(View rootView) {
        // Set before each lookup so that, after a break, it still holds the id that was not found.
        int id;
        // Any break out of this labeled block skips the constructor and falls through to the throw
        // below; the block can end normally only by returning.
        missingId: {
            id = R.id.backIcon;
            // Returns null when no view with this id sits under rootView; the result is assigned
            // to the declared type without a check, so a view of another class with this id fails
            // with ClassCastException.
            AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.menuIcon;
            AppCompatImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
            if (menuIcon == null) {
                break missingId;
            }

            id = R.id.closeIcon;
            AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.dividerTop;
            View dividerTop = ViewBindings.findChildViewById(rootView, id);
            if (dividerTop == null) {
                break missingId;
            }

            id = R.id.dividerMiddle;
            View dividerMiddle = ViewBindings.findChildViewById(rootView, id);
            if (dividerMiddle == null) {
                break missingId;
            }

            id = R.id.dividerBottom;
            View dividerBottom = ViewBindings.findChildViewById(rootView, id);
            if (dividerBottom == null) {
                break missingId;
            }

            id = R.id.titleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.headerRow;
            LinearLayoutCompat headerRow = ViewBindings.findChildViewById(rootView, id);
            if (headerRow == null) {
                break missingId;
            }

            id = R.id.actionButton;
            AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.infoText;
            AppCompatTextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }

            id = R.id.rowOne;
            LinearLayoutCompat rowOne = ViewBindings.findChildViewById(rootView, id);
            if (rowOne == null) {
                break missingId;
            }

            id = R.id.rowTwo;
            LinearLayoutCompat rowTwo = ViewBindings.findChildViewById(rootView, id);
            if (rowTwo == null) {
                break missingId;
            }

            id = R.id.rowThree;
            LinearLayoutCompat rowThree = ViewBindings.findChildViewById(rootView, id);
            if (rowThree == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.app_bar_layout;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            // The cast requires the root passed to bind to be a ConstraintLayout; any other root
            // throws ClassCastException even after every lookup has succeeded.
            return new ActivityHomeBinding((ConstraintLayout) rootView, backIcon, menuIcon, closeIcon,
                dividerTop, dividerMiddle, dividerBottom, titleText, subtitleText, headerRow,
                actionButton, infoText, rowOne, rowTwo, rowThree, toolbar, appBar);
        }
        // Example: if backIcon is found but menuIcon is null, the break leaves id equal to
        // R.id.menuIcon, and getResourceName turns that into the full package:type/entry name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException; because the checks run in a fixed order, only the first
        // missing view is named even when several are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
