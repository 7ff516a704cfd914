/*
 * Gives a bottom-sheet fragment bound to DriverLockBinding Hilt field injection. onAttach builds a
 * context wrapper once and then calls inject. inject creates the fragment component on first use,
 * casts it to GigTagActiveRouteEntryPoint, and fills a GigTagActiveRouteBottomSheet. Later
 * context, inflater and view model factory requests use the wrapper and component. Injection
 * happens once, and the fragment cannot move to a different activity.
 */
package com.talrador.drive.android.app.views.support;

import app.binding.DriverLockBinding;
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

public abstract class GigTagActiveRouteBottomSheetBase extends BaseBottomSheetFragment2<DriverLockBinding> implements GeneratedComponentManagerHolder {
    /**
     * Lazily built on first attach; kept for the rest of the fragment's life.
     */
    private ContextWrapper wrapper;
    /**
     * volatile because componentManager reads it outside the lock.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Guard that limits injection to the first onAttach call, even when both overloads run.
     */
    private boolean injected = false;
    // true when Hilt's Fragment getContext fix is disabled
    private boolean componentInjected;

    private final void initContextWrapper() {
        if (this.wrapper == null) {
            this.wrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Captured only when the wrapper is created, so later contexts do not change it.
            this.componentInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.wrapper;
        // Fails when an existing wrapper belongs to an activity other than the one passed in; null
        // wrapper means first attach and passes.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    /**
     * onDrawerSlideListener is forwarded untouched to BaseBottomSheetFragment2.
     */
    GigTagActiveRouteBottomSheetBase(Function3 onDrawerSlideListener) {
        super(onDrawerSlideListener);
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            Object obj = this.componentManagerLock;
            // Lock plus second check: if two threads both see null, only the first creates the
            // manager and the second reuses it.
            synchronized (obj) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!this.injected) {
            // Set first so a repeat call returns without touching the component; the cast requires
            // the concrete class to be GigTagActiveRouteBottomSheet.
            this.injected = true;
            ((GigTagActiveRouteEntryPoint) generatedComponent()).inject((GigTagActiveRouteBottomSheet) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // A detached fragment reports null unless the flag is true, in which case the earlier
        // wrapper is handed back.
        if (super.getContext() == null && !this.componentInjected) {
            return null;
        }
        initContextWrapper();
        return this.wrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt view models can be created; other view models fall
        // back to the default.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries a wrapper bound to this fragment, so views it inflates can reach this
        // fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
