/*
 * Gives the all-deliveries fragment its Hilt wiring. Each attach first makes sure a context
 * wrapper exists and then injects the fragment once through the all-deliveries entry point. The
 * entry point is taken from a component manager that is built on first use. The wrapper is then
 * returned by getContext, and similar wrappers back the layout inflater and the view-model
 * factory. The shared state is the wrapper, the fix flag, the injected flag and the cached
 * manager.
 */
package com.talrador.drive.android.app.views;

import com.talrador.drive.android.app.databinding.FragmentAllDeliveriesBinding;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.talrador.drive.android.app.BaseDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import kotlin.jvm.functions.Function3;

public abstract class AllDeliveriesHiltBase extends BaseDialogFragment<FragmentAllDeliveriesBinding> implements GeneratedComponentManagerHolder {
    /**
     * Read without the lock on the fast path. Being volatile, it is only seen once it is fully
     * assigned.
     */
    private volatile FragmentComponentManager cachedComponentManager;

    /**
     * Null until the first attach. After that it is never replaced.
     */
    private ContextWrapper contextWrapper;

    /**
     * Decides what getContext returns after detach. It is only meaningful once the wrapper has
     * been built.
     */
    private boolean contextFixDisabled;

    private final Object componentManagerLock = new Object();

    /**
     * Not volatile. It is read and written only from attach callbacks.
     */
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Runs after the superclass attach, so super.getContext() is already set when the wrapper
        // is built.
        injectMembers();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A second attach is accepted only if the stored wrapper's activity is the same object as
        // the new activity.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectMembers();
    }

    /**
     * Takes a raw Function3 and hands it to the base class, which builds the
     * FragmentAllDeliveriesBinding from it.
     */
    AllDeliveriesHiltBase(Function3 bindingInflater) {
        super(bindingInflater);
    }

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Creates the wrapper only when none exists yet, so repeated attaches keep the first
            // one.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The lock is taken only while the manager is still null. Once it is set, every call
        // returns the cached instance without locking.
        if (cachedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    /**
     * Invoked inside the lock by componentManager, at most once per instance.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectMembers() {
        // Dependencies are injected only on the first attach
        if (!injected) {
            // The flag is set first, so a second attach cannot inject again. The component must
            // implement the all-deliveries entry point for the cast to succeed.
            injected = true;
            ((AllDeliveriesFragmentEntryPoint) generatedComponent()).injectAllDeliveries(UnsafeCasts.<AllDeliveriesFragment>unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        // Each call goes through componentManager, so the first call creates the manager if
        // needed.
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null only when detached and the fix is enabled. Otherwise it builds or reuses
        // the wrapper.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that Hilt view models can be created, falling back to the
        // superclass factory for the rest.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Each call clones the inflater onto a fresh wrapper that is tied to this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
