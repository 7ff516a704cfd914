/*
 * Wires Hilt injection into a binding fragment typed on FragmentSupportBinding: each onAttach
 * wraps the host context once and then injects the concrete SupportFragment's members through
 * SupportFragmentEntryPoint. getContext returns that stored wrapper, while onGetLayoutInflater
 * clones the framework inflater over a new wrapper so inflated views reach the same fragment
 * component. The FragmentComponentManager is built lazily under a lock and exposed through
 * componentManager and generatedComponent, which injection depends on. View models get Hilt's
 * fragment factory, which wraps the superclass's default factory.
 */
package com.talrador.drive.android.app.support;

import com.talrador.drive.android.app.databinding.FragmentSupportBinding;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.talrador.drive.android.app.views.BaseBindingFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import kotlin.jvm.functions.Function3;

public abstract class HiltSupportFragment extends BaseBindingFragment<FragmentSupportBinding> implements GeneratedComponentManagerHolder {
    /**
     * Read without the lock on the fast path; volatile so a thread that sees it non-null also sees
     * the fully built manager.
     */
    private volatile FragmentComponentManager componentManagerCache;
    /**
     * Null until the first attach, then kept; this class never resets it.
     */
    private ContextWrapper contextWrapper;
    /**
     * Read from the host context when the wrapper is built; when true, getContext keeps returning
     * the wrapper even while the host context is null.
     */
    private boolean contextFixDisabled;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        attachContextWrapper();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects a second attach to a different activity, because the wrapper made on the first
        // attach would still point at the old host.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        attachContextWrapper();
        injectIfNeeded();
    }

    HiltSupportFragment(Function3 function) {
        super(function);
    }

    private void attachContextWrapper() {
        // The null check lets both onAttach overloads and getContext call this freely; only the
        // first call builds the wrapper and reads the flag.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled =
                    FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }


    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }


    @Override
    public Context getContext() {
        // Before attach or after detach the host context is null; unless the fix flag is disabled,
        // report null instead of the wrapper.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        attachContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }


    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // A new wrapper is made on every call rather than reusing contextWrapper, so each inflater
        // is tied to this fragment's component.
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        LayoutInflater cloneInflater =
                superInflater.cloneInContext(
                        FragmentComponentManager.createContextWrapper(superInflater, this));
        return cloneInflater;
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Second check inside the lock stops two threads that both saw null from each creating a
        // manager.
        if (componentManagerCache == null) {
            synchronized (componentManagerLock) {
                if (componentManagerCache == null) {
                    componentManagerCache = createComponentManager();
                }
            }
        }
        return componentManagerCache;
    }

    /**
     * Overridable hook; componentManager calls it at most once per fragment.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }



    // Members are injected only once, on the first attach.
    protected void injectIfNeeded() {
        if (!injected) {
            // Set before injecting, so if injection throws, later attaches do not retry it.
            injected = true;
            SupportFragmentEntryPoint entryPoint = (SupportFragmentEntryPoint) generatedComponent();
            // The runtime object must be a SupportFragment; any other subclass fails here with a
            // ClassCastException.
            entryPoint.injectSupportFragment((SupportFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
