/*
 * Wires the label-set-verify dialog into Hilt, generic over its binding type VB. Attaching builds
 * one context wrapper and then injects the dialog once, by casting the component to the dialog's
 * injector type and calling inject. The component manager is created lazily and shared by every
 * method. The wrapper backs getContext, and fresh wrappers back the inflater and the view-model
 * factory.
 */
package com.talrador.drive.android.app.views;

import androidx.viewbinding.ViewBinding;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.talrador.drive.android.app.BaseDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import kotlin.jvm.functions.Function3;

public abstract class AmazonLabelSetVerifyHiltBase<VB extends ViewBinding> extends BaseDialogFragment<VB> implements GeneratedComponentManagerHolder {
    /**
     * Volatile, so the lock-free path in componentManager reads either null or a complete manager.
     */
    private volatile FragmentComponentManager cachedComponentManager;

    /**
     * Set by ensureContextWrapper on the first attach and reused afterwards.
     */
    private ContextWrapper contextWrapper;

    /**
     * Controls the detached case in getContext, and is fixed when the wrapper is built.
     */
    private boolean contextFixDisabled;

    private final Object componentManagerLock = new Object();

    /**
     * Becomes true on the first attach and stays true.
     */
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // The wrapper is built first and the members are injected second. Later attaches repeat
        // neither step.
        injectMembers();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Rejects a reattach to a different activity than the one the stored wrapper belongs to. A
        // first attach passes because the wrapper is still null.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectMembers();
    }

    /**
     * Package-private constructor. It forwards the raw binding function to the base class.
     */
    AmazonLabelSetVerifyHiltBase(Function3 bindingInflater) {
        super(bindingInflater);
    }

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Runs only while the wrapper is null, so the wrapper and the flag are set together,
            // once.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Locks only on the slow path, and creates at most one manager per instance.
        if (cachedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    /**
     * Called under the lock. A subclass override is used in place of this default.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectMembers() {
        // Dependencies are injected only on the first attach
        if (!injected) {
            // The flag is set before the inject call. The component has to implement the
            // verify-dialog injector type, or the cast fails.
            injected = true;
            ((AmazonLabelSetVerifyDialogGeneratedInjector) generatedComponent()).inject(UnsafeCasts.<AmazonLabelSetVerifyDialog>unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        // Routes through componentManager, so it never sees an unset manager.
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null for a detached fragment unless the fix is disabled, in which case the kept
        // wrapper is returned.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Default factory wrapped, with the superclass factory as the fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater so that its context is a wrapper bound to this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
