/*
 * Connects the environment bottom sheet to Hilt. On attach it wraps the host context, then asks
 * the fragment component to inject the EnvFragment subclass. One lazily built component manager
 * serves injection, generatedComponent and the ViewModel factory. getContext and
 * onGetLayoutInflater return contexts bound to this fragment. The wrapper and the get-context flag
 * are set only on the first attach or on the first getContext call, so attach should come before
 * other use.
 */
package com.talrador.drive.android.app.login;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.talrador.drive.android.app.databinding.BottomsheetEnvBinding;
import com.talrador.drive.android.app.views.RoundedBottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.view.ViewGroup;
import kotlin.jvm.functions.Function3;

public abstract class HiltEnvFragmentBase extends RoundedBottomSheetDialogFragment<BottomsheetEnvBinding> implements GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;
    /**
     * Read once, when the wrapper is first built. Until then it is false, so getContext returns
     * null whenever the base context is null.
     */
    private boolean disableGetContextFix;
    /**
     * Volatile so that the unlocked first check in componentManager sees a fully published
     * manager.
     */
    private volatile FragmentComponentManager fragmentComponentManager;
    private final Object componentLock = new Object();
    /**
     * Set before injecting, so both onAttach overloads and any later attach together inject at
     * most once per instance.
     */
    private boolean injected = false;

    /**
     * Injection runs after super.onAttach, once the fragment has its host. If the Activity
     * overload has already run, the wrapper and injection calls below do nothing.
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
        // A first attach, with no wrapper yet, always passes. A later attach whose activity
        // differs from the one behind the existing wrapper fails this check with the message
        // shown.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContextWrapper();
        injectMembers();
    }

    /**
     * Package-private, so subclasses must live in this package. The function builds the binding
     * from the inflater, the parent and the attach flag.
     */
    HiltEnvFragmentBase(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends BottomsheetEnvBinding> inflateComposable) {
        super(inflateComposable);
    }

    private void initializeContextWrapper() {
        if (this.contextWrapper == null) {
            // The null check keeps the first wrapper for the life of the instance, even if the
            // base context changes.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // With the fix active (flag false), a fragment that has no base context reports null. With
        // the fix disabled, a wrapper made during an earlier attach keeps being returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory receives the superclass factory as its fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater in a fresh context tied to this fragment, so views inflated
        // through it get a context linked to the fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: once the manager exists, the fast path skips the lock. The
        // second check inside the lock stops two threads from each creating a manager.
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
     * Overridable hook that componentManager calls at most once per instance.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * The flag is set before the call, so a failed injection is not retried and re-entrant calls
     * return at once. The casts need the runtime object to be an EnvFragment and the component to
     * implement EnvFragmentEntryPoint.
     */
    protected void injectMembers() {
        if (!this.injected) {
            this.injected = true;
            ((EnvFragmentEntryPoint) generatedComponent()).injectEnvFragment((EnvFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
