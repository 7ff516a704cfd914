/*
 * Binds the fragment_vehicle_disclaimer layout, rooted in a ConstraintLayout, to eleven required
 * child views, including two ItemBreakdownInfoView instances and a DriverLockWarningView. bind
 * looks up allowedVehicles through vehicleSizeWarning first, then actionButton, breakdownView,
 * firstText and secondText. It throws naming the first missing view, or otherwise builds the
 * binding through the private constructor. Field declaration order, constructor parameter order
 * and assignment order all differ; only the parameter order has to match what bind passes.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.talrador.drive.android.app.R;
import com.talrador.drive.android.app.views.DriverLockWarningView;
import com.talrador.drive.android.app.views.ItemBreakdownInfoView;

public final class FragmentVehicleDisclaimerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton actionButton;

    /**
     * Same class as itemInfoView; the two are told apart only by their ids, breakdown_view and
     * item_info_view.
     */
    @NonNull
    public final ItemBreakdownInfoView breakdownView;

    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final AppCompatTextView secondText;

    @NonNull
    public final TextView allowedVehicles;

    /**
     * Typed as a text view, so it accepts click listeners but offers no button-specific API.
     */
    @NonNull
    public final AppCompatTextView closeButton;

    @NonNull
    public final TextView disclaimer;

    @NonNull
    public final ItemBreakdownInfoView itemInfoView;

    @NonNull
    public final AppCompatImageView largeGigImage;

    @NonNull
    public final MaterialButton submitOffer;

    @NonNull
    public final DriverLockWarningView vehicleSizeWarning;

    /**
     * Arguments are positional and several share a type: closeButton, firstText and secondText are
     * all AppCompatTextView, and itemInfoView and breakdownView are both ItemBreakdownInfoView, so
     * a reordered call would compile and assign views to the wrong fields.
     */
    private FragmentVehicleDisclaimerBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView allowedVehicles, @NonNull AppCompatTextView closeButton,
            @NonNull TextView disclaimer, @NonNull ItemBreakdownInfoView itemInfoView,
            @NonNull AppCompatImageView largeGigImage, @NonNull MaterialButton submitOffer,
            @NonNull DriverLockWarningView vehicleSizeWarning,
            @NonNull AppCompatButton actionButton,
            @NonNull ItemBreakdownInfoView breakdownView,
            @NonNull AppCompatTextView firstText,
            @NonNull AppCompatTextView secondText) {
        // Assignment order has no effect; each field is set once from the parameter of the same
        // name.
        this.actionButton = actionButton;
        this.breakdownView = breakdownView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.rootView = rootView;
        this.allowedVehicles = allowedVehicles;
        this.closeButton = closeButton;
        this.disclaimer = disclaimer;
        this.itemInfoView = itemInfoView;
        this.largeGigImage = largeGigImage;
        this.submitOffer = submitOffer;
        this.vehicleSizeWarning = vehicleSizeWarning;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVehicleDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVehicleDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent without attaching, so LayoutParams come from the parent and the
        // returned view is the layout root, not the parent.
        View root = inflater.inflate(R.layout.fragment_vehicle_disclaimer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVehicleDisclaimerBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks to the error path after this block, where id still holds the id
        // that was not found.
        missingId: {
            id = R.id.allowed_vehicles;
            TextView allowedVehicles = ViewBindings.findChildViewById(rootView, id);
            if (allowedVehicles == null) {
                break missingId;
            }

            id = R.id.close_button;
            AppCompatTextView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.disclaimer;
            TextView disclaimer = ViewBindings.findChildViewById(rootView, id);
            if (disclaimer == null) {
                break missingId;
            }

            id = R.id.item_info_view;
            // The found view is cast to ItemBreakdownInfoView on assignment, so a view of another
            // class at this id throws ClassCastException rather than returning null.
            ItemBreakdownInfoView itemInfoView = ViewBindings.findChildViewById(rootView, id);
            if (itemInfoView == null) {
                break missingId;
            }

            id = R.id.large_gig_image;
            AppCompatImageView largeGigImage = ViewBindings.findChildViewById(rootView, id);
            if (largeGigImage == null) {
                break missingId;
            }

            id = R.id.submit_offer;
            MaterialButton submitOffer = ViewBindings.findChildViewById(rootView, id);
            if (submitOffer == null) {
                break missingId;
            }

            id = R.id.vehicle_size_warning;
            DriverLockWarningView vehicleSizeWarning = ViewBindings.findChildViewById(rootView, id);
            if (vehicleSizeWarning == null) {
                break missingId;
            }


            // These four lookups follow the same rule as the first seven: any one missing aborts
            // the whole bind, so the layout must contain all eleven ids.
            id = R.id.action_button;
            AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.breakdown_view;
            ItemBreakdownInfoView breakdownView = ViewBindings.findChildViewById(rootView, id);
            if (breakdownView == null) {
                break missingId;
            }

            id = R.id.first_text;
            AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.second_text;
            AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }
            // Arguments follow the constructor's parameter order exactly; the root cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new FragmentVehicleDisclaimerBinding((ConstraintLayout) rootView, allowedVehicles,
                    closeButton, disclaimer, itemInfoView, largeGigImage, submitOffer,
                    vehicleSizeWarning, actionButton, breakdownView, firstText, secondText);
        }
        // The message ends with the full resource name, for example one ending in id/first_text
        // when every earlier lookup succeeded and that one failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
