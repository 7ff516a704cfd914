/*
 * Attaches a Hilt fragment component to a BaseBottomSheetFragment2 subclass and injects its fields
 * through VerifyIdBottomSheetGeneratedInjector.inject. On attach the base context is wrapped once
 * and injection runs once; the component itself comes from a lazily created
 * FragmentComponentManager. getContext, onGetLayoutInflater and the view model factory expose that
 * component, and the cached wrapper ties the instance to one activity.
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

public abstract class HiltInjectedVerifyIdBottomSheetFragment<VB extends ViewBinding> extends BaseBottomSheetFragment2<VB> implements GeneratedComponentManagerHolder {
    private ContextWrapper hiltContextWrapper;
    private boolean contextFixDisabled;
    private volatile FragmentComponentManager fragmentComponentManager;
    private final Object componentLock = new Object();
    /**
     * Never cleared, so detaching and reattaching does not inject again.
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
        // A null wrapper means first attach and passes; otherwise the new activity must match the
        // wrapper's, or this throws.
        Preconditions.checkState(
                hiltContextWrapper == null
                || FragmentComponentManager.findActivity(hiltContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }

    /**
     * Package-private constructor; the raw Function3 initializer goes unchanged to
     * BaseBottomSheetFragment2.
     */
    HiltInjectedVerifyIdBottomSheetFragment(Function3 initializer) {super(initializer);}

    private void ensureContextWrapper() {
        if (hiltContextWrapper == null) {
            // Reads super.getContext, since the overridden getContext calls back here and would
            // loop.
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
        // Example: before attach both super.getContext() and the wrapper are null and
        // contextFixDisabled is false, so null comes back and nothing is built.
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
        return defaultLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(defaultLayoutInflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // A volatile read first skips locking after creation; the recheck inside componentLock
        // keeps two threads from each building a manager.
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
            // The flag is set before the cast below, so a ClassCastException from a component
            // lacking VerifyIdBottomSheetGeneratedInjector leaves it true.
            injected = true;
            ((VerifyIdBottomSheetGeneratedInjector) generatedComponent())
                    .inject(UnsafeCasts.unsafeCast(this));
        }
    }
}
