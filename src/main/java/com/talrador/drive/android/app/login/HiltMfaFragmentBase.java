/*
 * Connects the multi-factor authentication dialog to Hilt. Attaching builds a context wrapper and
 * then injects the MfaFragment subclass through the fragment component. A single component
 * manager, made lazily under a lock, backs injection, generatedComponent and the ViewModel
 * factory. getContext and onGetLayoutInflater return contexts bound to this fragment. The wrapper
 * and the get-context flag are set once, on the first attach or on the first getContext call.
 */
package com.talrador.drive.android.app.login;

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
import com.talrador.drive.android.app.databinding.FragmentMfaBinding;

public abstract class HiltMfaFragmentBase extends BaseDialogFragment<FragmentMfaBinding> implements GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;
    /**
     * Taken at the same moment the wrapper is built. Before that it is false, so a null base
     * context makes getContext return null.
     */
    private boolean disableGetContextFix;
    /**
     * Volatile so that the unsynchronized first read in componentManager sees the manager fully
     * constructed.
     */
    private volatile FragmentComponentManager fragmentComponentManager;
    private final Object componentLock = new Object();
    /**
     * Set before the component is asked to inject, so injection happens once per instance however
     * many times attach runs.
     */
    private boolean injected = false;

    /**
     * Injection follows super.onAttach, once the host is known. If the Activity overload has
     * already injected, the two calls below change nothing.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContextWrapper();
        injectMembers();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // With no wrapper yet the check passes. It fails if the existing wrapper's activity is not
        // the one being attached now.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContextWrapper();
        injectMembers();
    }

    /**
     * Package-private, so subclasses must sit in this package. The function inflates the
     * FragmentMfaBinding from the inflater, the parent and the attach flag.
     */
    HiltMfaFragmentBase(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends FragmentMfaBinding> inflateComposable) {
        super(inflateComposable);
    }

    private void initializeContextWrapper() {
        if (this.contextWrapper == null) {
            // Only the first wrapper is kept, because of the null check above.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the lock is taken only while the manager is unset, and the inner
        // check prevents a second creation.
        if (this.fragmentComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.fragmentComponentManager == null) {
                    this.fragmentComponentManager = createComponentManager();
                }
            }
        }
        return this.fragmentComponentManager;
    }

    /**
     * Overridable factory for the manager. componentManager calls it at most once.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Because the flag is set first, a failed injection is not retried. The casts need the runtime
     * object to be an MfaFragment and the component to implement MfaFragmentEntryPoint.
     */
    protected void injectMembers() {
        if (!this.injected) {
            this.injected = true;
            ((MfaFragmentEntryPoint) generatedComponent()).inject((MfaFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // With the fix active, a missing base context yields null. With the fix disabled, a
        // wrapper from an earlier attach is still returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory becomes the fallback inside Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call returns a clone of the inflater whose context is a new wrapper bound to this
        // fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
