/*
 * Binds the fragment_support layout, rooted in a NestedScrollView, to three required children: a
 * LinearLayoutCompat container, a step text view and a LinearLayout content layout. inflate passes
 * the inflated root to bind, which looks the three up in that order and throws naming the first
 * missing one.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.app.R;

public final class FragmentSupportBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayoutCompat parkingBayContainerLinearlayout;

    @NonNull
    public final AppCompatTextView stepTextview;

    /**
     * Parameter order is root, container, step text, content layout, which differs from the field
     * order; bind must pass arguments in this positional order.
     */
    private FragmentSupportBinding(@NonNull NestedScrollView rootView,
            @NonNull LinearLayoutCompat parkingBayContainerLinearlayout,
            @NonNull AppCompatTextView stepTextview,
            @NonNull LinearLayout contentLayout) {
        this.contentLayout = contentLayout;
        this.rootView = rootView;
        this.parkingBayContainerLinearlayout = parkingBayContainerLinearlayout;
        this.stepTextview = stepTextview;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent without attaching, so LayoutParams come from the parent while
        // the returned view is the layout root.
        View root = inflater.inflate(R.layout.fragment_support, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSupportBinding bind(@NonNull View rootView) {
        int id;
        // A missing child breaks to the code after this block, where id still holds that child's
        // id.
        missingId: {
            id = R.id.parking_bay_container_linearlayout;
            LinearLayoutCompat parkingBayContainerLinearlayout = ViewBindings.findChildViewById(rootView, id);
            if (parkingBayContainerLinearlayout == null) {
                break missingId;
            }

            id = R.id.step_textview;
            AppCompatTextView stepTextview = ViewBindings.findChildViewById(rootView, id);
            if (stepTextview == null) {
                break missingId;
            }


            id = R.id.content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a NestedScrollView.
            return new FragmentSupportBinding((NestedScrollView) rootView,
                    parkingBayContainerLinearlayout, stepTextview, contentLayout);
        }
        // The message ends with the full resource name, for example one ending in id/step_textview
        // when only the second lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
