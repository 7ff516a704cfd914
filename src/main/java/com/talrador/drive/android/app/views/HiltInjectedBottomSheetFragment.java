/*
 * Attaches a Hilt fragment component to a BaseBottomSheetFragment2 subclass and injects its fields
 * on attach. Either onAttach overload builds a context wrapper, then injectOnce casts the
 * component to SecureHandoffBottomSheetEntryPoint and injects this instance. getContext and
 * onGetLayoutInflater hand out wrapped contexts so lookups reach the same component. The wrapper
 * and the injected flag are never cleared, which ties an instance to one activity.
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

public abstract class HiltInjectedBottomSheetFragment<VB extends ViewBinding> extends BaseBottomSheetFragment2<VB> implements GeneratedComponentManagerHolder {
    private ContextWrapper hiltContextWrapper;
    private boolean contextFixDisabled;
    private volatile FragmentComponentManager fragmentComponentManager;
    private final Object componentLock = new Object();
    /**
     * Set before the injection call, so the second onAttach overload or a reattach never injects
     * twice.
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
        // On first attach the wrapper is null and this passes; a later attach from a different
        // activity throws, since the cached wrapper belongs to the old one.
        Preconditions.checkState(
                hiltContextWrapper == null
                || FragmentComponentManager.findActivity(hiltContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }

    HiltInjectedBottomSheetFragment(Function3 initializer) {super(initializer);}

    private void ensureContextWrapper() {
        if (hiltContextWrapper == null) {
            // Reads super.getContext because this class's getContext calls back into this method
            // and would recurse while the wrapper is still null.
            hiltContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectOnce() {
        if (!injected) {
            // Flipped before the call, so if injection throws, later attaches do not retry it.
            injected = true;
            ((SecureHandoffBottomSheetEntryPoint) generatedComponent())
                    .injectSecureHandoff(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before attach, super.getContext() is null and contextFixDisabled is still false, so this
        // returns null instead of wrapping a null context; with the fix disabled, a detached
        // fragment gets the cached wrapper back.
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
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // recheck under componentLock stops two threads from each creating a manager.
        if (fragmentComponentManager == null) {
            synchronized (componentLock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = createComponentManager();
                }
            }
        }
        return fragmentComponentManager;
    }
}
