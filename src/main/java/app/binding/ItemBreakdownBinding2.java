/*
 * Binds the item_breakdown_activity_3 layout, a CoordinatorLayout with a toolbar, a scroll area, a
 * breakdown view, a total text and a header. bind finds the header view first, hands it to
 * ItemBinding.bind and stores the returned nested binding. It then resolves the remaining six
 * children in sequence. Any absent one aborts with a NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.R;
import com.talrador.drive.android.app.views.ItemBreakdownInfoView;

public final class ItemBreakdownBinding2 implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ItemBreakdownInfoView breakdownView;

    @NonNull
    public final AppCompatImageButton backButton;

    @NonNull
    public final LinearLayoutCompat contentLayout;

    /**
     * Holds a nested binding rather than a view, so the header's own children are reached through
     * it. It is created before any later lookup in bind.
     */
    @NonNull
    public final ItemBinding headerBinding;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final AppCompatTextView totalText;

    @NonNull
    public final Toolbar toolbar;

    /**
     * The parameter order differs from the field order. The assignments below map each argument by
     * name, so only the call in bind has to follow this order.
     */
    private ItemBreakdownBinding2(@NonNull CoordinatorLayout rootView,
                                  @NonNull ItemBinding headerBinding,
                                  @NonNull AppCompatImageButton backButton,
                                  @NonNull LinearLayoutCompat contentLayout,
                                  @NonNull ItemBreakdownInfoView breakdownView,
                                  @NonNull NestedScrollView scrollView, @NonNull AppCompatTextView totalText,
                                  @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.breakdownView = breakdownView;
        this.backButton = backButton;
        this.contentLayout = contentLayout;
        this.headerBinding = headerBinding;
        this.scrollView = scrollView;
        this.totalText = totalText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBreakdownBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // attachToRoot false keeps the returned view as the coordinator root. When attachToParent
        // is true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.item_breakdown_activity_3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBreakdownBinding2 bind(@NonNull View rootView) {
        // The header lookup stores a plain View, and its inner lookups are delegated to
        // ItemBinding.bind. That call runs inside this check before backButton is searched, so
        // anything it throws propagates out of this bind before the later lookups run.
        int id = R.id.header;
        View headerView = ViewBindings.findChildViewById(rootView, id);
        if (headerView != null) {
            ItemBinding headerBinding = ItemBinding.bind(headerView);
            id = R.id.backButton;
            AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton != null) {
                // The contentLayout field is filled from R.id.breakdownContentLayout, so a missing
                // view is reported under that name.
                id = R.id.breakdownContentLayout;
                LinearLayoutCompat contentLayout = ViewBindings.findChildViewById(rootView, id);
                if (contentLayout != null) {
                    id = R.id.breakdownView;
                    ItemBreakdownInfoView breakdownView = ViewBindings.findChildViewById(rootView, id);
                    if (breakdownView != null) {
                        id = R.id.scrollView;
                        NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
                        if (scrollView != null) {
                            id = R.id.totalText;
                            AppCompatTextView totalText = ViewBindings.findChildViewById(rootView, id);
                            if (totalText != null) {
                                id = R.id.toolbar;
                                Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                                if (toolbar != null) {
                                    // The root must be a CoordinatorLayout. Any other root class
                                    // fails this cast after all lookups have succeeded.
                                    return new ItemBreakdownBinding2((CoordinatorLayout) rootView, headerBinding,
                                            backButton, contentLayout, breakdownView, scrollView, totalText, toolbar);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when the header or any later view returned null. id still holds the last id
        // tried, which is the one that was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
