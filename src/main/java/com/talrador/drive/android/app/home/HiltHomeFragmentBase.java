package com.talrador.drive.android.app.home;

import com.talrador.drive.android.app.databinding.FragmentHomeBinding;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.talrador.drive.android.app.BaseLoadingFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import kotlin.jvm.functions.Function3;

/**
 * Base for HomeFragment. It injects on attach and hands out a context wrapper tied to this
 * fragment instead of the raw host context.
 */
public abstract class HiltHomeFragmentBase extends BaseLoadingFragment<FragmentHomeBinding> implements GeneratedComponentManagerHolder {

    private ContextWrapper contextWrapper;
    private boolean getContextFixDisabled;
    private volatile FragmentComponentManager fragmentComponentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context aContext) {
        super.onAttach(aContext);
        initializeComponentContext();
        // Both onAttach overloads may run for one attach; the injected flag turns the second
        // inject() into a no-op.
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity aActivity) {
        super.onAttach(aActivity);
        // A reattach must reach the same activity as the stored wrapper; reattaching a retained
        // fragment to a new activity fails this check.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == aActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    HiltHomeFragmentBase(Function3 aTriFunction) {
        super(aTriFunction);
    }

    private void initializeComponentContext() {
        // Built only on first use and then kept; later attaches reuse the first wrapper.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking on a volatile field, so only one manager is created and every
        // thread sees it fully built.
        if (this.fragmentComponentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.fragmentComponentManager == null) {
                    this.fragmentComponentManager = createComponentManager();
                }
            }
        }
        return this.fragmentComponentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        // Set before injecting, so any later call does nothing.
        if (!this.injected) {
            this.injected = true;
            ((HomeFragmentEntryPoint) generatedComponent()).injectHomeFragment((HomeFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Before the first attach the fix flag is still false, so this returns null. Once the flag
        // is disabled, a detached fragment returns the wrapper kept from its first attach.
        if (super.getContext() == null && !this.getContextFixDisabled) {
            return null;
        }
        initializeComponentContext();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle aSavedInstanceState) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(aSavedInstanceState);
        // Clones the inflater onto a context wrapper tied to this fragment, so views it inflates
        // receive that context.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }
}
