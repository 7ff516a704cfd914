/*
 * Binds the fragment_facial_verification_result layout, whose LinearLayoutCompat root is exposed
 * both by getRoot and as facialVerificationRoot. Three children are included layouts: bind finds
 * each container view by ID and passes it to that layout's own binding class, keeping the nested
 * binding object instead of the raw view. The toolbar is stored directly. Any missing ID ends bind
 * with an exception naming it, and no instance is created.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding.IdvFooterBinding;
import com.talrador.drive.android.app.R;

public final class FragmentFacialVerificationResultBinding implements ViewBinding {

    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final LinearLayoutCompat facialVerificationRoot;

    /**
     * Holds a binding object, not a view; it is built by passing the view found under
     * idv_main_flow_container to ViewIdvHelperPrimaryBinding.bind.
     */
    @NonNull
    public final ViewIdvHelperPrimaryBinding idvMainFlowContainer;

    @NonNull
    public final ViewIdvHelperSecondaryBinding idvSecondaryFlowContainer;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final IdvFooterBinding footerSection;

    private FragmentFacialVerificationResultBinding(
            @NonNull LinearLayoutCompat rootView,
            @NonNull LinearLayoutCompat facialVerificationRoot,
            @NonNull ViewIdvHelperPrimaryBinding idvMainFlowContainer,
            @NonNull ViewIdvHelperSecondaryBinding idvSecondaryFlowContainer,
            @NonNull Toolbar toolbar,
            @NonNull IdvFooterBinding footerSection) {
        this.rootView = rootView;
        this.facialVerificationRoot = facialVerificationRoot;
        this.idvMainFlowContainer = idvMainFlowContainer;
        this.idvSecondaryFlowContainer = idvSecondaryFlowContainer;
        this.toolbar = toolbar;
        this.footerSection = footerSection;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFacialVerificationResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFacialVerificationResultBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_facial_verification_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFacialVerificationResultBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing child view and reports its ID.
        int id;
        missingId: {
            // Needs no lookup because the root itself fills this field; the cast fails with a
            // ClassCastException if the top element is not a LinearLayoutCompat.
            LinearLayoutCompat facialVerificationRoot = (LinearLayoutCompat) rootView;

            id = R.id.idv_main_flow_container;
            View idvMainFlowContainer = ViewBindings.findChildViewById(rootView, id);
            if (idvMainFlowContainer == null) {
                break missingId;
            }
            // The nested bind runs right after its container is found, so anything it throws
            // surfaces before toolbar and footer_section are looked up.
            ViewIdvHelperPrimaryBinding binding_idvMainFlowContainer = ViewIdvHelperPrimaryBinding.bind(idvMainFlowContainer);

            id = R.id.idv_secondary_flow_container;
            View idvSecondaryFlowContainer = ViewBindings.findChildViewById(rootView, id);
            if (idvSecondaryFlowContainer == null) {
                break missingId;
            }
            ViewIdvHelperSecondaryBinding binding_idvSecondaryFlowContainer = ViewIdvHelperSecondaryBinding.bind(idvSecondaryFlowContainer);

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.footer_section;
            // Looked up as a plain View because only its binding is kept; IdvFooterBinding.bind
            // receives it next.
            View footerSection = ViewBindings.findChildViewById(rootView, id);
            if (footerSection == null) {
                break missingId;
            }
            IdvFooterBinding binding_footerSection = IdvFooterBinding.bind(footerSection);

            return new FragmentFacialVerificationResultBinding((LinearLayoutCompat) rootView,
                    facialVerificationRoot, binding_idvMainFlowContainer,
                    binding_idvSecondaryFlowContainer, toolbar, binding_footerSection);
        }
        // Only IDs looked up in this method reach here; for example, with both containers found
        // but no toolbar, the message names the toolbar ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
