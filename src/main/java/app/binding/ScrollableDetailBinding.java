/*
 * Binds a view tree rooted at a LinearLayoutCompat that contains a title, a subtitle, four
 * LinearLayoutCompat tabs, a ConstraintLayout panel, a HorizontalScrollView with its content
 * LinearLayout, two rows and seven text cells. inflate inflates the layout and passes its root to
 * bind. bind looks up all eighteen child ids in order and throws on the first one missing. Unlike
 * the other bindings here, getRoot and the constructor use LinearLayoutCompat, so the root view
 * handed to bind must be one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talrador.drive.android.app.R;

/**
 * 包含横向滚动区域与多个文本单元格的视图绑定。
 */
public final class ScrollableDetailBinding implements ViewBinding {
    /**
     * Typed as LinearLayoutCompat, and getRoot returns this narrower type to callers.
     */
    private final LinearLayoutCompat root;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final LinearLayoutCompat tabOne;

    public final LinearLayoutCompat tabTwo;

    public final LinearLayoutCompat tabThree;

    public final LinearLayoutCompat tabFour;

    /**
     * Only this child is typed as ConstraintLayout; the root is not.
     */
    public final ConstraintLayout panel;

    /**
     * The scrolling container; scrollContent is bound separately by its own id, and bind does not
     * check that one sits inside the other.
     */
    public final HorizontalScrollView scrollView;

    public final LinearLayout scrollContent;

    public final LinearLayoutCompat rowA;

    public final LinearLayoutCompat rowB;

    /**
     * Each of the seven cells is bound by its own id; whether it sits in rowA, rowB or
     * scrollContent is not checked here.
     */
    public final AppCompatTextView cellOne;

    public final AppCompatTextView cellTwo;

    public final AppCompatTextView cellThree;

    public final AppCompatTextView cellFour;

    public final AppCompatTextView cellFive;

    public final AppCompatTextView cellSix;

    public final AppCompatTextView cellSeven;

    /**
     * Nineteen parameters, many sharing a type, so bind must pass them in exactly this order;
     * same-typed arguments swapped by mistake would still compile.
     */
    private ScrollableDetailBinding(LinearLayoutCompat root, AppCompatTextView titleText,
        AppCompatTextView subtitleText, LinearLayoutCompat tabOne,
        LinearLayoutCompat tabTwo, LinearLayoutCompat tabThree,
        LinearLayoutCompat tabFour, ConstraintLayout panel,
        HorizontalScrollView scrollView, LinearLayout scrollContent,
        LinearLayoutCompat rowA, LinearLayoutCompat rowB,
        AppCompatTextView cellOne, AppCompatTextView cellTwo,
        AppCompatTextView cellThree, AppCompatTextView cellFour,
        AppCompatTextView cellFive, AppCompatTextView cellSix,
        AppCompatTextView cellSeven) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.tabOne = tabOne;
        this.tabTwo = tabTwo;
        this.tabThree = tabThree;
        this.tabFour = tabFour;
        this.panel = panel;
        this.scrollView = scrollView;
        this.scrollContent = scrollContent;
        this.rowA = rowA;
        this.rowB = rowB;
        this.cellOne = cellOne;
        this.cellTwo = cellTwo;
        this.cellThree = cellThree;
        this.cellFour = cellFour;
        this.cellFive = cellFive;
        this.cellSix = cellSix;
        this.cellSeven = cellSeven;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return root;
    }

    public static ScrollableDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        // Inflated without attaching so that parent only provides layout parameters; attaching
        // then calls addView, which needs a non-null parent.
        View root = inflater.inflate(2131558869, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ScrollableDetailBinding bind(View rootView) {
        int id;
        // Every lookup below sets id first and breaks out of this block on null, so the throw
        // after it reports the failed id.
        missingId: {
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

            id = R.id.tabOne;
            LinearLayoutCompat tabOne = ViewBindings.findChildViewById(rootView, id);
            if (tabOne == null) {
                break missingId;
            }

            id = R.id.tabTwo;
            LinearLayoutCompat tabTwo = ViewBindings.findChildViewById(rootView, id);
            if (tabTwo == null) {
                break missingId;
            }

            id = R.id.tabThree;
            LinearLayoutCompat tabThree = ViewBindings.findChildViewById(rootView, id);
            if (tabThree == null) {
                break missingId;
            }

            id = R.id.tabFour;
            LinearLayoutCompat tabFour = ViewBindings.findChildViewById(rootView, id);
            if (tabFour == null) {
                break missingId;
            }

            id = R.id.panel;
            // Looked up like any other child, so the ConstraintLayout type applies to this view
            // alone and not to the root.
            ConstraintLayout panel = ViewBindings.findChildViewById(rootView, id);
            if (panel == null) {
                break missingId;
            }

            id = R.id.scrollView;
            // Typed to the framework HorizontalScrollView, so a view with this id of another
            // scroll class fails with ClassCastException.
            HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.scrollContent;
            // Typed as the framework LinearLayout, not LinearLayoutCompat like the tabs and rows,
            // so the two classes cannot stand in for each other at this id.
            LinearLayout scrollContent = ViewBindings.findChildViewById(rootView, id);
            if (scrollContent == null) {
                break missingId;
            }

            id = R.id.rowA;
            LinearLayoutCompat rowA = ViewBindings.findChildViewById(rootView, id);
            if (rowA == null) {
                break missingId;
            }

            id = R.id.rowB;
            LinearLayoutCompat rowB = ViewBindings.findChildViewById(rootView, id);
            if (rowB == null) {
                break missingId;
            }

            id = R.id.cellOne;
            AppCompatTextView cellOne = ViewBindings.findChildViewById(rootView, id);
            if (cellOne == null) {
                break missingId;
            }

            id = R.id.cellTwo;
            AppCompatTextView cellTwo = ViewBindings.findChildViewById(rootView, id);
            if (cellTwo == null) {
                break missingId;
            }

            id = R.id.cellThree;
            AppCompatTextView cellThree = ViewBindings.findChildViewById(rootView, id);
            if (cellThree == null) {
                break missingId;
            }

            id = R.id.cellFour;
            AppCompatTextView cellFour = ViewBindings.findChildViewById(rootView, id);
            if (cellFour == null) {
                break missingId;
            }

            id = R.id.cellFive;
            AppCompatTextView cellFive = ViewBindings.findChildViewById(rootView, id);
            if (cellFive == null) {
                break missingId;
            }

            id = R.id.cellSix;
            AppCompatTextView cellSix = ViewBindings.findChildViewById(rootView, id);
            if (cellSix == null) {
                break missingId;
            }

            id = R.id.cellSeven;
            AppCompatTextView cellSeven = ViewBindings.findChildViewById(rootView, id);
            if (cellSeven == null) {
                break missingId;
            }

            // The cast of the root to LinearLayoutCompat throws ClassCastException for any other
            // root type, after all eighteen lookups have already succeeded.
            return new ScrollableDetailBinding((LinearLayoutCompat) rootView, titleText, subtitleText,
                tabOne, tabTwo, tabThree, tabFour, panel, scrollView, scrollContent, rowA, rowB,
                cellOne, cellTwo, cellThree, cellFour, cellFive, cellSix, cellSeven);
        }
        // Example: if everything up to cellSix resolves but cellSeven is absent, id equals
        // R.id.cellSeven and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
