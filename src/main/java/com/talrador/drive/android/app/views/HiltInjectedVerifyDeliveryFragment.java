/*
 * Attaches a Hilt fragment component to a BaseBottomSheetFragment2 subclass and injects it through
 * VerifyDeliveryFragmentEntryPoint.injectVerifyDeliveryFragment. Attach first wraps the base
 * context, then injects once; the component comes from a FragmentComponentManager created on first
 * use. getContext, onGetLayoutInflater and the view model factory all route through that
 * component, and none of the cached state is cleared on detach.
 */
package com.talrador.drive.android.app.views;

import androidx.viewbinding.ViewBinding;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import kotlin.jvm.functions.Function3;

public abstract class HiltInjectedVerifyDeliveryFragment<VB extends ViewBinding> extends BaseBottomSheetFragment2<VB> implements GeneratedComponentManagerHolder {
    private ContextWrapper hiltContextWrapper;
    private boolean contextFixDisabled;
    private volatile FragmentComponentManager fragmentComponentManager;
    private final Object componentLock = new Object();
    /**
     * Set once in injectOnce, so at most one injection happens per instance.
     */
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A retained instance reattached to a different activity fails here, because its wrapper
        // was built around the old one.
        Preconditions.checkState(
                hiltContextWrapper == null
                || FragmentComponentManager.findActivity(hiltContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }

    HiltInjectedVerifyDeliveryFragment(Function3 initializer) {super(initializer);}

    private void ensureContextWrapper() {
        if (hiltContextWrapper == null) {
            // Uses super.getContext, because the overridden getContext calls this method and would
            // recurse.
            hiltContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Null when there is no base context and the fix is active; with the fix disabled, a
        // detached fragment keeps returning the cached wrapper.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return hiltContextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater defaultLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries a wrapper tied to this fragment, so inflated views can reach its
        // component.
        return defaultLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(defaultLayoutInflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked: the volatile read skips the lock once the manager is set, and the locked
        // recheck prevents two managers.
        if (fragmentComponentManager == null) {
            synchronized (componentLock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = createComponentManager();
                }
            }
        }
        return fragmentComponentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectOnce() {
        if (!injected) {
            // Flipped before the cast and injection, so an exception there still leaves the
            // fragment marked injected.
            injected = true;
            ((VerifyDeliveryFragmentEntryPoint) generatedComponent())
                    .injectVerifyDeliveryFragment(UnsafeCasts.unsafeCast(this));
        }
    }
}
