package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.app.R;

/**
 * A view binding implementation for the {@code view_consumer_report_bottomsheet.xml} layout, facilitating
 * access to view hierarchy with type safety and null safety.
 */
public final class ViewConsumerReportBottomsheetBinding implements ViewBinding {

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
        // Returns the same instance every time: the view given to bind, cast to ConstraintLayout.
        return rootView;
    }

    /**
     * The view binding for the {@code alert_state_icon} element in the layout.
     */
    @NonNull
    public final AppCompatImageView alertStateIcon;

    /**
     * The view binding for the {@code got_it_button} element in the layout.
     */
    @NonNull
    public final AppCompatButton gotItButton;

    /**
     * The view binding for the {@code report_in_progress_body} element in the layout.
     */
    @NonNull
    public final AppCompatTextView reportInProgressBody;

    /**
     * The view binding for the {@code report_in_progress_title} element in the layout.
     */
    @NonNull
    public final AppCompatTextView reportInProgressTitle;

    /**
     * Instantiates a ViewConsumerReportBottomsheetBinding, with each class view assigned as property.
     *
     * @param rootView The root view of this view binding.
     * @param alertStateIcon The view binding for the {@code alert_state_icon} element in the layout.
     * @param gotItButton The view binding for the {@code got_it_button} element in the layout.
     * @param reportInProgressBody The view binding for the {@code report_in_progress_body} element in the layout.
     * @param reportInProgressTitle The view binding for the {@code report_in_progress_title} element in the layout.
     */
    private ViewConsumerReportBottomsheetBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView alertStateIcon, @NonNull AppCompatButton gotItButton,
            @NonNull AppCompatTextView reportInProgressBody, @NonNull AppCompatTextView reportInProgressTitle) {
        // Only bind calls this constructor, and only after all four views were found, so no field
        // is ever null.
        this.rootView = rootView;
        this.alertStateIcon = alertStateIcon;
        this.gotItButton = gotItButton;
        this.reportInProgressBody = reportInProgressBody;
        this.reportInProgressTitle = reportInProgressTitle;
    }

    /**
     * Inflates the resolved layout for this view binding.
     * <p>The views will not be attached to a view tree.</p><p>Use
     * {@link #inflate(LayoutInflater, ViewGroup, boolean) inflate} to create and attach the views
     * to the parent in a single operation, or {@link #bind(View) bind} for an already-inflated layout.</p>
     *
     * @param inflater The {@link LayoutInflater} to inflate the root view with the associated
     *                 layout. Must not be {@code null}.
     * @return A new instance of this {@link ViewConsumerReportBottomsheetBinding view binding} whose root view is the inflated
     *         layout.
     */
    @NonNull
    public static ViewConsumerReportBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, layout attributes on the root element of this layout are not
        // applied.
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
     * @return A new instance of this {@link ViewConsumerReportBottomsheetBinding view binding} whose root view is the inflated
     *         layout.
     */
    @NonNull
    public static ViewConsumerReportBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the next step, so inflate returns the layout root itself rather
        // than the parent.
        View root = inflater.inflate(R.layout.view_consumer_report_bottomsheet, parent, false);
        if (attachToParent) {
            // This throws NullPointerException when attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds a view to this view binding.
     *
     * @param rootView The view to bind this view binding to. Must not be {@code null}.
     * @return A new instance of this {@link ViewConsumerReportBottomsheetBinding view binding} bound to the {@link View}.
     */
    @NonNull
    public static ViewConsumerReportBottomsheetBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so a break leaves id naming the first view that is
        // missing, checked in the order below.
        missingId: {
            id = R.id.alert_state_icon;
            AppCompatImageView alertStateIcon = ViewBindings.findChildViewById(rootView, id);
            if (alertStateIcon == null) {
                break missingId;
            }

            id = R.id.got_it_button;
            // The result is cast to AppCompatButton. A view with this ID of another class throws
            // ClassCastException.
            AppCompatButton gotItButton = ViewBindings.findChildViewById(rootView, id);
            if (gotItButton == null) {
                break missingId;
            }

            id = R.id.report_in_progress_body;
            AppCompatTextView reportInProgressBody = ViewBindings.findChildViewById(rootView, id);
            if (reportInProgressBody == null) {
                break missingId;
            }

            id = R.id.report_in_progress_title;
            AppCompatTextView reportInProgressTitle = ViewBindings.findChildViewById(rootView, id);
            if (reportInProgressTitle == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; otherwise this cast throws after all lookups
            // have passed.
            return new ViewConsumerReportBottomsheetBinding((ConstraintLayout) rootView, alertStateIcon,
                    gotItButton, reportInProgressBody, reportInProgressTitle);
        }
        // Reached only by a break. Converts the ID kept in id into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
