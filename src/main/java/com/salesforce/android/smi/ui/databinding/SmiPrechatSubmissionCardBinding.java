/*
 * Defines the abstract binding for the pre-chat submission card layout. It exposes the card
 * TextView and its FrameLayout container, and holds a ConversationViewModel variable. The inflate
 * and bind overloads pass R.layout.smi_prechat_submission_card to the ViewDataBinding helpers, and
 * the forms without a component supply DataBindingUtil.getDefaultComponent(). The concrete
 * subclass implements setViewModel and uses the stored model when the card is tapped.
 */
package com.salesforce.android.smi.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.salesforce.android.smi.ui.R;
import com.salesforce.android.smi.ui.internal.conversation.ConversationViewModel;

/**
 * A view binding for the [R.layout.smi_prechat_submission_card] resource.
 */
public abstract class SmiPrechatSubmissionCardBinding extends ViewDataBinding {

    /**
     * The container view is assigned here but is tied to no expression in the concrete binding.
     */
    @NonNull
    public final FrameLayout textPreChatSubmissionCardContainer;

    /**
     * The card text view is the view that receives the click listener in the concrete binding.
     */
    @NonNull
    public final TextView textPreChatSubmissionCard;

    /**
     * The variable {@link ConversationViewModel} used in this binding.
     */
    protected ConversationViewModel mViewModel;

    /**
     * The text view comes before the container in the parameters, and subclasses must pass the
     * array slots in that order.
     */
    protected SmiPrechatSubmissionCardBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView textPreChatSubmissionCard,
            FrameLayout textPreChatSubmissionCardContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textPreChatSubmissionCard = textPreChatSubmissionCard;
        this.textPreChatSubmissionCardContainer = textPreChatSubmissionCardContainer;

    }

    /**
     * Implementations store the model and request a rebind. The model is read again at click time
     * rather than copied into the views.
     */
    public abstract void setViewModel(@Nullable ConversationViewModel viewModel);

    @Nullable
    public ConversationViewModel getViewModel() {
        // Returns the model last passed to setViewModel, or null if none has been set.
        return mViewModel;
    }

    @NonNull
    public static SmiPrechatSubmissionCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and forwards parent and attach choice unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     *
     * @deprecated use
     * {@link #inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)}
     */
    @Deprecated
    @NonNull
    public static SmiPrechatSubmissionCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the submission card layout through the shared ViewDataBinding path with the
        // caller's component.
        return ViewDataBinding.<SmiPrechatSubmissionCardBinding>inflateInternal(inflater,
                R.layout.smi_prechat_submission_card, root, attachToRoot, component);
    }

    @NonNull
    public static SmiPrechatSubmissionCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the returned root is not attached anywhere yet.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    /**
     *
     * @deprecated use {@link #inflate(LayoutInflater inflater)}
     */
    @Deprecated
    @NonNull
    public static SmiPrechatSubmissionCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null root and false for attachToRoot, matching the one-argument overload.
        return ViewDataBinding.<SmiPrechatSubmissionCardBinding>inflateInternal(inflater,
                R.layout.smi_prechat_submission_card, null, false,
                component);
    }


    public static SmiPrechatSubmissionCardBinding bind(@NonNull View view) {
        // Binds an existing card root view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     *
     * @deprecated use {@link #bind(View view)}
     */
    @Deprecated
    public static SmiPrechatSubmissionCardBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind result is looked up by layout id and then cast to this type.
        return (SmiPrechatSubmissionCardBinding)bind(component, view, R.layout.smi_prechat_submission_card);
    }

}
