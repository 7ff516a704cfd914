/*
 * Wraps a view tree that has a ConstraintLayout root and four required children: a RecyclerView, a
 * button and two text views, each exposed as a final field. inflate builds the tree from a layout
 * resource and hands it to bind. bind either returns a full binding or throws a
 * NullPointerException naming the first ID it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerListBinding3 implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final RecyclerView itemsList;

    @NonNull
    public final AppCompatButton retryButton;

    @NonNull
    public final AppCompatTextView headerText;

    @NonNull
    public final AppCompatTextView emptyText;

    private RecyclerListBinding3(
            @NonNull ConstraintLayout root,
            @NonNull RecyclerView itemsList,
            @NonNull AppCompatButton retryButton,
            @NonNull AppCompatTextView headerText,
            @NonNull AppCompatTextView emptyText) {
        this.root = root;
        this.itemsList = itemsList;
        this.retryButton = retryButton;
        this.headerText = headerText;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static RecyclerListBinding3 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the layout's own root comes back rather than the parent. The
        // parent gets the view only when attachToParent is true.
        View root = inflater.inflate(2131558453, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerListBinding3 bind(@NonNull View rootView) {
        // Lookups run in the order headerText, itemsList, retryButton, emptyText, which is not the
        // field order. id follows the current lookup, so the error after the ifs names whichever
        // view was missing first.
        int id = 2131362101;
        AppCompatTextView headerText = ViewBindings.findChildViewById(rootView, 2131362101);
        if (headerText != null) {
            id = 2131363717;
            RecyclerView itemsList = ViewBindings.findChildViewById(rootView, 2131363717);
            if (itemsList != null) {
                id = 2131363841;
                AppCompatButton retryButton = ViewBindings.findChildViewById(rootView, 2131363841);
                if (retryButton != null) {
                    id = 2131364187;
                    AppCompatTextView emptyText = ViewBindings.findChildViewById(rootView, 2131364187);
                    if (emptyText != null) {
                        // The root is cast only here, after all four lookups succeed, so a missing
                        // child is reported before a root of the wrong class would be.
                        return new RecyclerListBinding3((ConstraintLayout) rootView, itemsList, retryButton,
                                headerText, emptyText);
                    }
                }
            }
        }
        // This is reached only when a lookup returned null, and id still holds that lookup's ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
