/*
 * Gives a bottom-sheet fragment Hilt field injection and a context tied to its own fragment
 * component. On attach, initContextWrapper wraps the host context once. Then inject casts the
 * lazily built component to DriverActionsEntryPoint and fills the fields of DriverActionsFragment,
 * guarded so it runs once. After that, getContext returns that wrapper, onGetLayoutInflater
 * returns an inflater cloned onto a similar wrapper, and getDefaultViewModelProviderFactory
 * returns a factory able to build Hilt view models. The fragment must not be reattached to a
 * different activity.
 */
package com.talrador.drive.android.app.views.actions.driver;

import com.talrador.drive.android.app.databinding.FragmentDriverActionsBinding;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.talrador.drive.android.app.views.BaseBottomSheetFragment2;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import kotlin.jvm.functions.Function3;

public abstract class DriverActionsFragmentBase extends BaseBottomSheetFragment2<FragmentDriverActionsBinding> implements GeneratedComponentManagerHolder {
    /**
     * Created on first attach and kept afterwards, so every later getContext call returns this
     * same object.
     */
    private ContextWrapper wrapper;
    /**
     * volatile so a thread that skips the lock in componentManager still sees a fully built
     * manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock;
    /**
     * Set before the entry point call, so a repeated attach never injects the fields a second
     * time.
     */
    private boolean injected;
    // true when Hilt's Fragment getContext fix is disabled
    private boolean componentInjected;

    DriverActionsFragmentBase(Function3 callback) {
        super(callback);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Both onAttach overloads may run for one attach; the wrapper null check and the injected
        // flag turn the second pass into a no-op.
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.wrapper;
        // Passes on first attach (wrapper still null) or when the wrapper leads back to this same
        // activity; reattaching to a new activity fails here, because the wrapper and component
        // still point at the old one.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    private void initContextWrapper() {
        if (this.wrapper == null) {
            this.wrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read only when the wrapper is first built, so the flag reflects the context seen at
            // first attach.
            this.componentInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // With the flag false, a detached fragment returns null like a plain fragment; with it
        // true, the existing wrapper keeps being returned after detach.
        if (super.getContext() == null && !this.componentInjected) {
            return null;
        }
        initContextWrapper();
        return this.wrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the clone get a context wrapper bound to this fragment instead of
        // the bare host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            // Double-checked locking: the outer test avoids locking once the manager exists, and
            // the inner test stops two threads that both saw null from each building one.
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Override hook; componentManager calls it at most once per instance.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        // The cast assumes the runtime object is a DriverActionsFragment; any other subclass would
        // throw ClassCastException here.
        if (!this.injected) {
            this.injected = true;
            ((DriverActionsEntryPoint) generatedComponent()).inject((DriverActionsFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
