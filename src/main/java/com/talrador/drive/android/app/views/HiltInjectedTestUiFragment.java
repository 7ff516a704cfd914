/*
 * Attaches a Hilt fragment component to a BaseDialogFragment subclass and injects its fields
 * through TestUiFragmentEntryPoint.injectTestUi. The first onAttach to run creates the context
 * wrapper and injects; later calls find both done. One FragmentComponentManager is built lazily
 * and shared by generatedComponent, injection and the view model factory, while getContext and
 * onGetLayoutInflater pass out contexts wrapped around this fragment.
 */
package com.talrador.drive.android.app.views;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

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

public abstract class HiltInjectedTestUiFragment<VB extends ViewBinding> extends BaseDialogFragment<VB> implements GeneratedComponentManagerHolder {
    private ContextWrapper hiltContextWrapper;
    private boolean contextFixDisabled;
    private volatile FragmentComponentManager fragmentComponentManager;
    private final Object componentLock = new Object();
    /**
     * Starts false, is flipped once in injectOnce and is never cleared.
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
        // Passes on first attach because the wrapper is still null; on a reattach it demands the
        // same activity and throws otherwise.
        Preconditions.checkState(
                hiltContextWrapper == null
                || FragmentComponentManager.findActivity(hiltContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }

    /**
     * Typed initializer mapping an inflater, a parent ViewGroup and a Boolean to the binding,
     * forwarded to BaseDialogFragment.
     */
    HiltInjectedTestUiFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> initializer) {super(initializer);}

    private void ensureContextWrapper() {
        if (hiltContextWrapper == null) {
            // Built from super.getContext so the overridden getContext, which calls this method,
            // does not recurse.
            hiltContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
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
            // The flag changes before the injection call, so a throw from injectTestUi is not
            // retried on a later attach.
            injected = true;
            ((TestUiFragmentEntryPoint) generatedComponent())
                    .injectTestUi(UnsafeCasts.unsafeCast(this));
        }
    }

    // Generated component holder implementation.
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Example: called before onAttach, super.getContext() is null and contextFixDisabled is
        // false, so the result is null and no wrapper is made.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return hiltContextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one, so both Hilt-injected and ordinary view models can
        // be created.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater defaultLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return defaultLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(defaultLayoutInflater, this));
    }
}
