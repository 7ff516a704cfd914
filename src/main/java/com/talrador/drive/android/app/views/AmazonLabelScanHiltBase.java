/*
 * Provides Hilt injection for the label-scan dialog and stays generic over the view-binding type
 * VB. When attached, it keeps one context wrapper and injects the dialog once through the
 * label-scan entry point. That entry point is obtained from a component manager that is created on
 * demand. getContext, onGetLayoutInflater and the view-model factory all hand out objects tied to
 * this fragment, so they share its component.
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

public abstract class AmazonLabelScanHiltBase<VB extends ViewBinding> extends BaseDialogFragment<VB> implements GeneratedComponentManagerHolder {
    /**
     * Cached manager, published through a volatile write so the unsynchronized null check is
     * sound.
     */
    private volatile FragmentComponentManager cachedComponentManager;

    /**
     * Holds the first attached context wrapped for this fragment. The activity check in
     * onAttach(Activity) compares against it.
     */
    private ContextWrapper contextWrapper;

    /**
     * Left false until the wrapper is built, and after that taken from the base context.
     */
    private boolean contextFixDisabled;

    private final Object componentManagerLock = new Object();

    /**
     * Guards against a second injection. Only the first attach injects.
     */
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Injection comes after the wrapper exists, and repeated attaches leave both untouched.
        injectMembers();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Throws if this fragment is reattached to an activity other than the one its wrapper was
        // built from.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectMembers();
    }

    /**
     * Only code in this package can subclass it. The binding function is forwarded to the base
     * class without checks.
     */
    AmazonLabelScanHiltBase(Function3 bindingInflater) {
        super(bindingInflater);
    }

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Both calls read super.getContext(), the unwrapped context of the host.
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The first check avoids locking on every call. The second check, inside the lock, stops
        // two threads that both saw null from each creating a manager.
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
     * The only place a manager is created. Subclasses may override it.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectMembers() {
        // Dependencies are injected only on the first attach
        if (!injected) {
            // Marked as injected before the call. The component is cast to the label-scan entry
            // point, which throws ClassCastException if the component does not implement it.
            injected = true;
            ((AmazonLabelScanEntryPoint) generatedComponent()).injectAmazonLabelScanDialog(UnsafeCasts.<AmazonLabelScanDialog>unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        // Creates the manager on the first call and delegates to it.
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Example: detached with the fix enabled gives null. Detached with the fix disabled gives
        // the old wrapper.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is used as the fallback delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the returned inflater see a context wrapped for this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
