package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.app.R;

/**
 * A view binding implementation for the {@code view_consolidation_deliveries_row.xml} layout, facilitating
 * access to view hierarchy with type safety and null safety.
 */
public final class ViewConsolidationDeliveriesRowBinding implements ViewBinding {

    /**
     * The root view of this view binding.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The root view of this view binding.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same instance on every call: the view that was passed to bind, cast to
        // ConstraintLayout.
        return rootView;
    }

    /**
     * The view binding for the {@code delivery_description} element in the layout.
     */
    @NonNull
    public final AppCompatTextView deliveryDescription;

    /**
     * The view binding for the {@code delivery_number} element in the layout.
     */
    @NonNull
    public final AppCompatTextView deliveryNumber;

    /**
     * The view binding for the {@code delivery_size} element in the layout.
     */
    @NonNull
    public final AppCompatTextView deliverySize;

    /**
     * The view binding for the {@code delivery_support_id} element in the layout.
     */
    @NonNull
    public final AppCompatTextView deliverySupportId;

    /**
     * The view binding for the {@code delivery_title} element in the layout.
     */
    @NonNull
    public final AppCompatTextView deliveryTitle;

    /**
     * Instantiates a ViewConsolidationDeliveriesRowBinding, with each class view assigned as property.
     *
     * @param rootView The root view of this view binding.
     * @param deliveryDescription The view binding for the {@code delivery_description} element in the layout.
     * @param deliveryNumber The view binding for the {@code delivery_number} element in the layout.
     * @param deliverySize The view binding for the {@code delivery_size} element in the layout.
     * @param deliverySupportId The view binding for the {@code delivery_support_id} element in the layout.
     * @param deliveryTitle The view binding for the {@code delivery_title} element in the layout.
     */
    private ViewConsolidationDeliveriesRowBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView deliveryDescription, @NonNull AppCompatTextView deliveryNumber,
            @NonNull AppCompatTextView deliverySize, @NonNull AppCompatTextView deliverySupportId,
            @NonNull AppCompatTextView deliveryTitle) {
        // The constructor is private and only bind calls it, after every lookup has returned a
        // view, so none of these fields is ever null.
        this.rootView = rootView;
        this.deliveryDescription = deliveryDescription;
        this.deliveryNumber = deliveryNumber;
        this.deliverySize = deliverySize;
        this.deliverySupportId = deliverySupportId;
        this.deliveryTitle = deliveryTitle;
    }

    /**
     * Inflates the resolved layout for this view binding.
     * <p>The views will not be attached to a view tree.</p><p>Use
     * {@link #inflate(LayoutInflater, ViewGroup, boolean) inflate} to create and attach the views
     * to the parent in a single operation, or {@link #bind(View) bind} for an already-inflated layout.</p>
     *
     * @param inflater The {@link LayoutInflater} to inflate the root view with the associated
     *                 layout. Must not be {@code null}.
     * @return A new instance of this {@link ViewConsolidationDeliveriesRowBinding view binding} whose root view is the inflated
     *         layout.
     */
    @NonNull
    public static ViewConsolidationDeliveriesRowBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no parent to build layout params from, so layout
        // attributes on the root element of the layout are not applied.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the resolved layout for this view binding.
     * <p>The views will be attached to {@code parent} if {@code attachToParent} is {@code true}.</p>
     *
     * @param inflater The {@link LayoutInflater} to inflate the root view with the associated
     *                 layout. Must not be {@code null}.
     * @param parent The {@link ViewGroup parent} to optionally attach the views to. Must not be
     *               {@code null} if {@code attachToParent} is {@code true}.
     * @param attachToParent A {@code boolean} value indicating whether to immediately attach the
     *                       layout as child of the {@code parent} {@link ViewGroup}.
     * @return A new instance of this {@link ViewConsolidationDeliveriesRowBinding view binding} whose root view is the inflated
     *         layout.
     */
    @NonNull
    public static ViewConsolidationDeliveriesRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params suited to it. Attaching here
        // with true would make inflate return the parent rather than the layout root, and bind
        // would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.view_consolidation_deliveries_row, parent, false);
        if (attachToParent) {
            // If attachToParent is true and parent is null, this throws NullPointerException
            // before any lookup runs.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds a view to this view binding.
     *
     * @param rootView The view to bind this view binding to. Must not be {@code null}.
     * @return A new instance of this {@link ViewConsolidationDeliveriesRowBinding view binding} bound to the {@link View}.
     */
    @NonNull
    public static ViewConsolidationDeliveriesRowBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID in id before searching. A break therefore leaves id naming the
        // first view not found, in the order listed here.
        missingId: {
            id = R.id.delivery_description;
            // A null result ends the block at once, so the views after it are never looked up.
            AppCompatTextView deliveryDescription = ViewBindings.findChildViewById(rootView, id);
            if (deliveryDescription == null) {
                break missingId;
            }

            id = R.id.delivery_number;
            AppCompatTextView deliveryNumber = ViewBindings.findChildViewById(rootView, id);
            if (deliveryNumber == null) {
                break missingId;
            }

            id = R.id.delivery_size;
            AppCompatTextView deliverySize = ViewBindings.findChildViewById(rootView, id);
            if (deliverySize == null) {
                break missingId;
            }

            id = R.id.delivery_support_id;
            AppCompatTextView deliverySupportId = ViewBindings.findChildViewById(rootView, id);
            if (deliverySupportId == null) {
                break missingId;
            }

            id = R.id.delivery_title;
            AppCompatTextView deliveryTitle = ViewBindings.findChildViewById(rootView, id);
            if (deliveryTitle == null) {
                break missingId;
            }

            // The cast runs only after all five views are found. A root that is not a
            // ConstraintLayout throws ClassCastException instead of the missing-ID error.
            return new ViewConsolidationDeliveriesRowBinding((ConstraintLayout) rootView, deliveryDescription,
                    deliveryNumber, deliverySize, deliverySupportId, deliveryTitle);
        }
        // This is reached only through a break. It turns the numeric ID into its full resource
        // name for the message, such as one ending in ":id/delivery_title" when that view is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
