package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.app.R;

/**
 * A view binding implementation for the {@code view_consolidation_summary.xml} layout, facilitating
 * access to view hierarchy with type safety and null safety.
 */
public final class ViewConsolidationSummaryBinding implements ViewBinding {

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
        // Returns the same instance on every call: the view given to bind, cast to
        // ConstraintLayout.
        return rootView;
    }

    /**
     * The view binding for the {@code city_to_city_imageview} element in the layout.
     */
    @NonNull
    public final AppCompatImageView cityToCityImageview;

    /**
     * The view binding for the {@code dollar_amount_textview} element in the layout.
     */
    @NonNull
    public final AppCompatTextView dollarAmountTextview;

    /**
     * The view binding for the {@code dollar_sign_textview} element in the layout.
     */
    @NonNull
    public final AppCompatTextView dollarSignTextview;

    /**
     * The view binding for the {@code ending_city_textview} element in the layout.
     */
    @NonNull
    public final AppCompatTextView endingCityTextview;

    /**
     * The view binding for the {@code number_of_miles_textview} element in the layout.
     */
    @NonNull
    public final AppCompatTextView numberOfMilesTextview;

    /**
     * The view binding for the {@code sender_avatar_imageview} element in the layout.
     */
    @NonNull
    public final AppCompatImageView senderAvatarImageview;

    /**
     * The view binding for the {@code sender_linearlayout} element in the layout.
     */
    @NonNull
    public final LinearLayout senderLinearlayout;

    /**
     * The view binding for the {@code sender_name_textview} element in the layout.
     */
    @NonNull
    public final AppCompatTextView senderNameTextview;

    /**
     * The view binding for the {@code size_textview} element in the layout.
     */
    @NonNull
    public final AppCompatTextView sizeTextview;

    /**
     * The view binding for the {@code starting_city_textview} element in the layout.
     */
    @NonNull
    public final AppCompatTextView startingCityTextview;

    /**
     * The view binding for the {@code time_to_complete_textview} element in the layout.
     */
    @NonNull
    public final AppCompatTextView timeToCompleteTextview;

    /**
     * The view binding for the {@code tip_included_textview} element in the layout.
     */
    @NonNull
    public final AppCompatTextView tipIncludedTextview;

    /**
     * The view binding for the {@code title_textview} element in the layout.
     */
    @NonNull
    public final AppCompatTextView titleTextview;

    /**
     * Instantiates a ViewConsolidationSummaryBinding, with each class view assigned as property.
     *
     * @param rootView The root view of this view binding.
     * @param cityToCityImageview The view binding for the {@code city_to_city_imageview} element in the layout.
     * @param dollarAmountTextview The view binding for the {@code dollar_amount_textview} element in the layout.
     * @param dollarSignTextview The view binding for the {@code dollar_sign_textview} element in the layout.
     * @param endingCityTextview The view binding for the {@code ending_city_textview} element in the layout.
     * @param numberOfMilesTextview The view binding for the {@code number_of_miles_textview} element in the layout.
     * @param senderAvatarImageview The view binding for the {@code sender_avatar_imageview} element in the layout.
     * @param senderLinearlayout The view binding for the {@code sender_linearlayout} element in the layout.
     * @param senderNameTextview The view binding for the {@code sender_name_textview} element in the layout.
     * @param sizeTextview The view binding for the {@code size_textview} element in the layout.
     * @param startingCityTextview The view binding for the {@code starting_city_textview} element in the layout.
     * @param timeToCompleteTextview The view binding for the {@code time_to_complete_textview} element in the layout.
     * @param tipIncludedTextview The view binding for the {@code tip_included_textview} element in the layout.
     * @param titleTextview The view binding for the {@code title_textview} element in the layout.
     */
    private ViewConsolidationSummaryBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView cityToCityImageview, @NonNull AppCompatTextView dollarAmountTextview,
            @NonNull AppCompatTextView dollarSignTextview, @NonNull AppCompatTextView endingCityTextview,
            @NonNull AppCompatTextView numberOfMilesTextview, @NonNull AppCompatImageView senderAvatarImageview,
            @NonNull LinearLayout senderLinearlayout, @NonNull AppCompatTextView senderNameTextview,
            @NonNull AppCompatTextView sizeTextview, @NonNull AppCompatTextView startingCityTextview,
            @NonNull AppCompatTextView timeToCompleteTextview, @NonNull AppCompatTextView tipIncludedTextview,
            @NonNull AppCompatTextView titleTextview) {
        // Only bind reaches this private constructor, and only once all thirteen lookups have
        // succeeded, so every field is non-null and is never reassigned.
        this.rootView = rootView;
        this.cityToCityImageview = cityToCityImageview;
        this.dollarAmountTextview = dollarAmountTextview;
        this.dollarSignTextview = dollarSignTextview;
        this.endingCityTextview = endingCityTextview;
        this.numberOfMilesTextview = numberOfMilesTextview;
        this.senderAvatarImageview = senderAvatarImageview;
        this.senderLinearlayout = senderLinearlayout;
        this.senderNameTextview = senderNameTextview;
        this.sizeTextview = sizeTextview;
        this.startingCityTextview = startingCityTextview;
        this.timeToCompleteTextview = timeToCompleteTextview;
        this.tipIncludedTextview = tipIncludedTextview;
        this.titleTextview = titleTextview;
    }

    /**
     * Inflates the resolved layout for this view binding.
     * <p>The views will not be attached to a view tree.</p><p>Use
     * {@link #inflate(LayoutInflater, ViewGroup, boolean) inflate} to create and attach the views
     * to the parent in a single operation, or {@link #bind(View) bind} for an already-inflated layout.</p>
     *
     * @param inflater The {@link LayoutInflater} to inflate the root view with the associated
     *                 layout. Must not be {@code null}.
     * @return A new instance of this {@link ViewConsolidationSummaryBinding view binding} whose root view is the inflated
     *         layout.
     */
    @NonNull
    public static ViewConsolidationSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so layout attributes on the root element are not resolved against
        // any container.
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
     * @return A new instance of this {@link ViewConsolidationSummaryBinding view binding} whose root view is the inflated
     *         layout.
     */
    @NonNull
    public static ViewConsolidationSummaryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here, so the returned view is always the layout root that bind
        // expects. The parent only supplies layout params.
        View root = inflater.inflate(R.layout.view_consolidation_summary, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent set to true throws NullPointerException here,
            // before binding starts.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds a view to this view binding.
     *
     * @param rootView The view to bind this view binding to. Must not be {@code null}.
     * @return A new instance of this {@link ViewConsolidationSummaryBinding view binding} bound to the {@link View}.
     */
    @NonNull
    public static ViewConsolidationSummaryBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in the order written. On the first null, id still holds that view's ID,
        // and the code after the block reports only that one, even if later views are missing too.
        missingId: {
            id = R.id.city_to_city_imageview;
            // The lookup is generic, so the assignment casts to the declared type. A view that has
            // this ID but is a different class throws ClassCastException rather than the
            // missing-view error.
            AppCompatImageView cityToCityImageview = ViewBindings.findChildViewById(rootView, id);
            if (cityToCityImageview == null) {
                break missingId;
            }

            id = R.id.dollar_amount_textview;
            AppCompatTextView dollarAmountTextview = ViewBindings.findChildViewById(rootView, id);
            if (dollarAmountTextview == null) {
                break missingId;
            }

            id = R.id.dollar_sign_textview;
            AppCompatTextView dollarSignTextview = ViewBindings.findChildViewById(rootView, id);
            if (dollarSignTextview == null) {
                break missingId;
            }

            id = R.id.ending_city_textview;
            AppCompatTextView endingCityTextview = ViewBindings.findChildViewById(rootView, id);
            if (endingCityTextview == null) {
                break missingId;
            }

            id = R.id.number_of_miles_textview;
            AppCompatTextView numberOfMilesTextview = ViewBindings.findChildViewById(rootView, id);
            if (numberOfMilesTextview == null) {
                break missingId;
            }

            id = R.id.sender_avatar_imageview;
            AppCompatImageView senderAvatarImageview = ViewBindings.findChildViewById(rootView, id);
            if (senderAvatarImageview == null) {
                break missingId;
            }

            // The sender container is declared as a plain LinearLayout, so a view with this ID
            // must be a LinearLayout or a subclass of it.
            id = R.id.sender_linearlayout;
            LinearLayout senderLinearlayout = ViewBindings.findChildViewById(rootView, id);
            if (senderLinearlayout == null) {
                break missingId;
            }

            id = R.id.sender_name_textview;
            AppCompatTextView senderNameTextview = ViewBindings.findChildViewById(rootView, id);
            if (senderNameTextview == null) {
                break missingId;
            }

            id = R.id.size_textview;
            AppCompatTextView sizeTextview = ViewBindings.findChildViewById(rootView, id);
            if (sizeTextview == null) {
                break missingId;
            }

            id = R.id.starting_city_textview;
            AppCompatTextView startingCityTextview = ViewBindings.findChildViewById(rootView, id);
            if (startingCityTextview == null) {
                break missingId;
            }

            id = R.id.time_to_complete_textview;
            AppCompatTextView timeToCompleteTextview = ViewBindings.findChildViewById(rootView, id);
            if (timeToCompleteTextview == null) {
                break missingId;
            }

            id = R.id.tip_included_textview;
            AppCompatTextView tipIncludedTextview = ViewBindings.findChildViewById(rootView, id);
            if (tipIncludedTextview == null) {
                break missingId;
            }

            id = R.id.title_textview;
            AppCompatTextView titleTextview = ViewBindings.findChildViewById(rootView, id);
            if (titleTextview == null) {
                break missingId;
            }

            // The root cast comes last. A wrong root type is reported as ClassCastException only
            // when every child view is present.
            return new ViewConsolidationSummaryBinding((ConstraintLayout) rootView, cityToCityImageview,
                    dollarAmountTextview, dollarSignTextview, endingCityTextview, numberOfMilesTextview,
                    senderAvatarImageview, senderLinearlayout, senderNameTextview, sizeTextview,
                    startingCityTextview, timeToCompleteTextview, tipIncludedTextview, titleTextview);
        }
        // Only a break reaches this point. The resource name includes package and type, for
        // example ending in ":id/title_textview", so the message shows which layout ID is gone.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
