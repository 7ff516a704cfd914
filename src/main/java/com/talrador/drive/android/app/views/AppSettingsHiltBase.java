/*
 * Supplies Hilt injection for the app-settings fragment, typed by its binding VB. On attach it
 * sets up a single context wrapper and then injects once through the app-settings entry point.
 * That entry point is fetched from a component manager that is built on first demand. The wrapper
 * serves getContext, and wrapped inflaters and a wrapped view-model factory let views and view
 * models reach the same component.
 */
package com.talrador.drive.android.app.views;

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
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;

public abstract class AppSettingsHiltBase<VB extends ViewBinding> extends BaseDialogFragment<VB> implements GeneratedComponentManagerHolder {
    /**
     * Volatile cache read outside the lock in componentManager.
     */
    private volatile FragmentComponentManager cachedComponentManager;

    /**
     * Created on the first attach. It also records which activity the fragment first attached to.
     */
    private ContextWrapper contextWrapper;

    /**
     * While false, getContext yields null after the fragment detaches.
     */
    private boolean contextFixDisabled;

    private final Object componentManagerLock = new Object();

    /**
     * Ensures members are injected only once per instance.
     */
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Builds the wrapper before injecting. Both are no-ops on later attaches.
        injectMembers();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Fails when a stored wrapper belongs to an activity other than the one now attaching.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectMembers();
    }

    /**
     * The typed function builds a VB from an inflater, a parent group and an attach flag. It is
     * passed to the base class as is.
     */
    AppSettingsHiltBase(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingInflater) {
        super(bindingInflater);
    }

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Both values are taken from the unwrapped host context.
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking keeps creation to a single manager per instance.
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
     * Overridable factory for the manager, called at most once.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectMembers() {
        // Dependencies are injected only on the first attach
        if (!injected) {
            // Set before the call, so a failed injection is not retried on a later attach. The
            // component must implement the app-settings entry point.
            injected = true;
            ((AppSettingsFragmentEntryPoint) generatedComponent()).injectAppSettings(UnsafeCasts.<AppSettingsFragment>unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        // Goes through componentManager, which creates the manager on first use.
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Detached and fix enabled gives null. Otherwise it returns the wrapper, building it if
        // needed.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed as the fallback delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Every call clones the inflater onto a new wrapper bound to this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
