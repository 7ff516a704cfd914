/*
 * Connects the login dialog fragments to Hilt for any view-binding type. Attaching wraps the host
 * context and then injects the LoginFragment subclass through the fragment component.
 * generatedComponent, injection and the ViewModel factory all share one component manager, created
 * lazily under a lock. getContext and onGetLayoutInflater return contexts bound to this fragment.
 * The wrapper and its flag are fixed on the first attach or on the first getContext call.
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
import androidx.viewbinding.ViewBinding;

public abstract class HiltLoginFragmentBase<VB extends ViewBinding> extends BaseDialogFragment<VB> implements GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;
    /**
     * Captured together with the wrapper. It stays false until then, so getContext yields null
     * when no base context exists.
     */
    private boolean disableGetContextFix;
    /**
     * Volatile so that the lock-free read in componentManager never sees a half-built manager.
     */
    private volatile FragmentComponentManager fragmentComponentManager;
    private final Object componentLock = new Object();
    /**
     * Raised before injection, so repeated or overlapping attach calls inject only once per
     * instance.
     */
    private boolean injected = false;

    /**
     * Injection follows super.onAttach so the host is already set. If the Activity overload has
     * already injected, both calls below do nothing.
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
        // The check passes when no wrapper exists yet. It fails when the existing wrapper resolves
        // to a different activity from the one now attaching.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContextWrapper();
        injectMembers();
    }

    /**
     * Package-private constructor, so subclasses must share this package. The function maps the
     * inflater, the parent and the attach flag to a VB binding.
     */
    HiltLoginFragmentBase(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflateComposable) {
        super(inflateComposable);
    }

    private void initializeContextWrapper() {
        if (this.contextWrapper == null) {
            // Guarded by the null check, so the first wrapper is reused for the lifetime of the
            // instance.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the outer check avoids locking once the manager is set, and the
        // inner check keeps the manager to a single creation.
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
     * Subclasses may override this. It is invoked at most once per instance, by componentManager.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * The flag is flipped first, so a thrown injection is not retried. The casts require a
     * LoginFragment instance and a component implementing LoginFragmentEntryPoint.
     */
    protected void injectMembers() {
        if (!this.injected) {
            this.injected = true;
            ((LoginFragmentEntryPoint) generatedComponent()).inject((LoginFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // When the fix is active, a fragment with no base context returns null. When the fix is
        // disabled, any wrapper created earlier is still handed out.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the superclass factory, which it uses as the fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Every call clones the inflater into a new wrapper tied to this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
