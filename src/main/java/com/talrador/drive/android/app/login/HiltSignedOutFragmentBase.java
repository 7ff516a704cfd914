/*
 * Connects the signed-out dialog to Hilt. Attaching wraps the host context and then asks the
 * fragment component to inject the SignedOutFragment subclass. A single component manager, created
 * lazily under a lock, is shared by injection, generatedComponent and the ViewModel factory.
 * getContext and onGetLayoutInflater return contexts bound to this fragment. The wrapper and its
 * flag are settled on the first attach or on the first getContext call and are not changed
 * afterwards.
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
import com.talrador.drive.android.app.databinding.FragmentSignedOutBinding;

public abstract class HiltSignedOutFragmentBase extends BaseDialogFragment<FragmentSignedOutBinding> implements GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;
    /**
     * Fetched once, when the wrapper is made. It defaults to false, so before that point a null
     * base context makes getContext return null.
     */
    private boolean disableGetContextFix;
    /**
     * Volatile so that the first, unsynchronized check in componentManager sees a manager that is
     * fully initialized.
     */
    private volatile FragmentComponentManager fragmentComponentManager;
    private final Object componentLock = new Object();
    /**
     * Raised before injecting, so however often attach runs, the fragment is injected once per
     * instance.
     */
    private boolean injected = false;

    /**
     * Injection waits for super.onAttach so the host is set. If the Activity overload has already
     * injected, the calls below are no-ops.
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
        // The check passes on the first attach, before any wrapper exists. It fails if the current
        // wrapper's activity differs from the activity now attaching.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContextWrapper();
        injectMembers();
    }

    /**
     * Package-private, so subclasses must share this package. The function builds the
     * FragmentSignedOutBinding from the inflater, the parent and the attach flag.
     */
    HiltSignedOutFragmentBase(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends FragmentSignedOutBinding> inflateComposable) {
        super(inflateComposable);
    }

    private void initializeContextWrapper() {
        if (this.contextWrapper == null) {
            // Thanks to the null check, the first wrapper lasts for the whole life of the
            // instance.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the lock is taken only while the manager is unset, and the
        // second check keeps it to one creation.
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
     * Subclasses may replace this. componentManager calls it at most once.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * The flag is set first, so injection is never retried after a failure. The casts need a
     * SignedOutFragment and a component implementing SignedOutFragmentEntryPoint.
     */
    protected void injectMembers() {
        if (!this.injected) {
            this.injected = true;
            ((SignedOutFragmentEntryPoint) generatedComponent()).inject((SignedOutFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // While the fix is active, no base context means a null result. With the fix disabled, a
        // wrapper from an earlier attach is still returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the superclass factory as its fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call clones the inflater into a new wrapper tied to this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
