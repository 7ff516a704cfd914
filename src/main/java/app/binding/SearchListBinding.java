/*
 * Binds the thirteen required views of R.layout.search_list to public fields under a
 * ConstraintLayout root. They include a Toolbar, five image icons, a Material search field and
 * layout, a RecyclerView and two texts. inflate builds the tree, attaches it on request and hands
 * it to bind. bind checks the ids one by one, throws a NullPointerException naming the first
 * absent one, and otherwise passes every view to the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talrador.drive.android.app.R;

public final class SearchListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayoutCompat container;

    @NonNull
    public final AppCompatImageView backIcon;

    @NonNull
    public final TextInputEditText searchInput;

    @NonNull
    public final RecyclerView resultList;

    @NonNull
    public final AppCompatImageView closeIcon;

    @NonNull
    public final AppCompatImageView micIcon;

    @NonNull
    public final AppCompatImageView filterIcon;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final View divider;

    @NonNull
    public final TextInputLayout searchLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final AppCompatImageView menuIcon;

    /**
     * Five parameters are AppCompatImageView: backIcon, closeIcon, micIcon, filterIcon and
     * menuIcon. Their order must match the arguments in bind, because swapping two of them still
     * compiles.
     */
    private SearchListBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayoutCompat container, @NonNull AppCompatImageView backIcon,
            @NonNull TextInputEditText searchInput, @NonNull RecyclerView resultList,
            @NonNull AppCompatImageView closeIcon, @NonNull AppCompatImageView micIcon,
            @NonNull AppCompatImageView filterIcon, @NonNull AppCompatTextView titleText,
            @NonNull View divider, @NonNull TextInputLayout searchLayout, @NonNull Toolbar toolbar,
            @NonNull TextView emptyText, @NonNull AppCompatImageView menuIcon) {
        this.rootView = rootView;
        this.container = container;
        this.backIcon = backIcon;
        this.searchInput = searchInput;
        this.resultList = resultList;
        this.closeIcon = closeIcon;
        this.micIcon = micIcon;
        this.filterIcon = filterIcon;
        this.titleText = titleText;
        this.divider = divider;
        this.searchLayout = searchLayout;
        this.toolbar = toolbar;
        this.emptyText = emptyText;
        this.menuIcon = menuIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. It must be non-null when attachToParent is
        // true, since addView is called on it next.
        View root = inflater.inflate(R.layout.search_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // container is searched among the root's descendants. If the root itself carried
            // R.id.container it would not be found, because the search starts at the root's
            // children.
            id = R.id.container;
            LinearLayoutCompat container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.back_icon;
            AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.search_input;
            TextInputEditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            // TextListBinding also binds R.id.result_list, to its itemList field. Each binding
            // searches only the tree it is given, so the two do not interfere.
            id = R.id.result_list;
            RecyclerView resultList = ViewBindings.findChildViewById(rootView, id);
            if (resultList == null) {
                break missingId;
            }

            id = R.id.close_icon;
            AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.mic_icon;
            AppCompatImageView micIcon = ViewBindings.findChildViewById(rootView, id);
            if (micIcon == null) {
                break missingId;
            }

            id = R.id.filter_icon;
            AppCompatImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
            if (filterIcon == null) {
                break missingId;
            }

            id = R.id.title_text;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // divider, like separator in DetailFormBinding, is typed as View, so any view class
            // under this id is accepted.
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.search_layout;
            TextInputLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchLayout == null) {
                break missingId;
            }

            // With the lookups in sequence, a layout missing both toolbar and menu_icon reports
            // toolbar, because it is checked first.
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // emptyText is a framework TextView, so an AppCompatTextView under this id also passes
            // the cast.
            id = R.id.empty_text;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = R.id.menu_icon;
            AppCompatImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
            if (menuIcon == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeed. The root must be a ConstraintLayout
            // or this cast throws ClassCastException.
            return new SearchListBinding((ConstraintLayout) rootView, container, backIcon,
                    searchInput, resultList, closeIcon, micIcon, filterIcon, titleText, divider,
                    searchLayout, toolbar, emptyText, menuIcon);
        }
        // The id variable still holds the value assigned before the failed lookup. For example, a
        // missing mic_icon produces a message ending in its package:type/entry resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
