package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.app.R;

import me.relex.circleindicator.CircleIndicator2;

/**
 * A view binding implementation for the {@code view_content_card_carousel.xml} layout, facilitating
 * access to view hierarchy with type safety and null safety.
 */
public final class ViewContentCardCarouselBinding implements ViewBinding {

    /**
     * The root view of this view binding.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * The root view of this view binding.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        // Returns the same instance every call: the view given to bind, cast to CoordinatorLayout.
        return rootView;
    }

    /**
     * The view binding for the {@code carousel_recycler_view_indicator} element in the layout.
     */
    @NonNull
    public final CircleIndicator2 carouselRecyclerViewIndicator;

    /**
     * The view binding for the {@code content_card_recycler_view} element in the layout.
     */
    @NonNull
    public final RecyclerView contentCardRecyclerView;

    /**
     * Instantiates a ViewContentCardCarouselBinding, with each class view assigned as property.
     *
     * @param rootView The root view of this view binding.
     * @param carouselRecyclerViewIndicator The view binding for the {@code carousel_recycler_view_indicator} element in the layout.
     * @param contentCardRecyclerView The view binding for the {@code content_card_recycler_view} element in the layout.
     */
    private ViewContentCardCarouselBinding(@NonNull CoordinatorLayout rootView,
            @NonNull CircleIndicator2 carouselRecyclerViewIndicator,
            @NonNull RecyclerView contentCardRecyclerView) {
        // This constructor is private and only bind calls it, after both lookups succeed, so
        // neither field is ever null.
        this.rootView = rootView;
        this.carouselRecyclerViewIndicator = carouselRecyclerViewIndicator;
        this.contentCardRecyclerView = contentCardRecyclerView;
    }

    /**
     * Inflates the resolved layout for this view binding.
     * <p>The views will not be attached to a view tree.</p><p>Use
     * {@link #inflate(LayoutInflater, ViewGroup, boolean) inflate} to create and attach the views
     * to the parent in a single operation, or {@link #bind(View) bind} for an already-inflated layout.</p>
     *
     * @param inflater The {@link LayoutInflater} to inflate the root view with the associated
     *                 layout. Must not be {@code null}.
     * @return A new instance of this {@link ViewContentCardCarouselBinding view binding} whose root view is the inflated
     *         layout.
     */
    @NonNull
    public static ViewContentCardCarouselBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, layout attributes on the root element are not applied.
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
     * @return A new instance of this {@link ViewContentCardCarouselBinding view binding} whose root view is the inflated
     *         layout.
     */
    @NonNull
    public static ViewContentCardCarouselBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the returned view as the layout root, which bind casts
        // to CoordinatorLayout. The parent only supplies layout params.
        View root = inflater.inflate(R.layout.view_content_card_carousel, parent, false);
        if (attachToParent) {
            // When attachToParent is true, a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds a view to this view binding.
     *
     * @param rootView The view to bind this view binding to. Must not be {@code null}.
     * @return A new instance of this {@link ViewContentCardCarouselBinding view binding} bound to the {@link View}.
     */
    @NonNull
    public static ViewContentCardCarouselBinding bind(@NonNull View rootView) {
        int id;
        // The indicator is looked up before the list, so when both are missing the message names
        // the indicator.
        missingId: {
            id = R.id.carousel_recycler_view_indicator;
            // The result is cast to CircleIndicator2. A view with this ID of any other class
            // throws ClassCastException.
            CircleIndicator2 carouselRecyclerViewIndicator = ViewBindings.findChildViewById(rootView, id);
            if (carouselRecyclerViewIndicator == null) {
                break missingId;
            }

            id = R.id.content_card_recycler_view;
            RecyclerView contentCardRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (contentCardRecyclerView == null) {
                break missingId;
            }

            // The root cast comes only after both children are found. A non-CoordinatorLayout root
            // fails here with ClassCastException.
            return new ViewContentCardCarouselBinding((CoordinatorLayout) rootView,
                    carouselRecyclerViewIndicator, contentCardRecyclerView);
        }
        // Reached only by a break. id still holds the ID of the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
