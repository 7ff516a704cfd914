/*
 * Connects the sign-up dialog to Hilt. When attached, it wraps the host context and has the
 * fragment component inject the SignUpFragment subclass. generatedComponent, injection and the
 * ViewModel factory rely on one component manager, created lazily under a lock. getContext and
 * onGetLayoutInflater return contexts bound to this fragment. The wrapper and the get-context flag
 * are set only on the first attach or on the first getContext call.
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
import com.talrador.drive.android.app.databinding.FragmentSignupBinding;

public abstract class HiltSignUpFragmentBase extends BaseDialogFragment<FragmentSignupBinding> implements GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;
    /**
     * Recorded alongside the wrapper. It stays false until then, which makes getContext return
     * null when the base context is null.
     */
    private boolean disableGetContextFix;
    /**
     * Volatile so that the lock-free path in componentManager reads a completely built manager.
     */
    private volatile FragmentComponentManager fragmentComponentManager;
    private final Object componentLock = new Object();
    /**
     * Set ahead of injection, so any number of attach calls inject only once per instance.
     */
    private boolean injected = false;

    /**
     * Injection comes after super.onAttach so the fragment has its host. If the Activity overload
     * has already run, both calls below do nothing.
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
        // The check passes when there is no wrapper yet. It fails when the existing wrapper
        // belongs to an activity other than the one now attaching.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContextWrapper();
        injectMembers();
    }

    /**
     * Package-private, so subclasses must be in this package. The function turns the inflater, the
     * parent and the attach flag into a FragmentSignupBinding.
     */
    HiltSignUpFragmentBase(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends FragmentSignupBinding> inflateComposable) {
        super(inflateComposable);
    }

    private void initializeContextWrapper() {
        if (this.contextWrapper == null) {
            // The null check means the first wrapper is reused for the lifetime of the instance.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the lock is skipped once the manager exists, and the recheck
        // inside it stops duplicate creation.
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
     * Overridable hook for building the manager. componentManager calls it at most once.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * The flag is set first, so an injection that throws is not attempted again. The casts require
     * a SignUpFragment and a component implementing SignUpFragmentEntryPoint.
     */
    protected void injectMembers() {
        if (!this.injected) {
            this.injected = true;
            ((SignUpFragmentEntryPoint) generatedComponent()).inject((SignUpFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // When the fix is active and there is no base context, the result is null. When the fix is
        // disabled, an earlier wrapper is still returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is given the superclass factory to fall back on.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Every call produces a fresh wrapper around the inflater, bound to this fragment, and
        // clones the inflater into it.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
