/*
 * Connects the about dialog to Hilt's fragment component so that it receives its dependencies and
 * a context that can reach that component. On the first attach it builds one context wrapper and
 * then injects the dialog through the about-dialog entry point. That entry point comes from a
 * component manager that is created lazily and kept. getContext, the layout inflater and the
 * view-model factory all go through wrappers tied to this fragment, so what they create can reach
 * the same component.
 */
package com.talrador.drive.android.app.views;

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
import android.view.ViewGroup;
import com.talrador.drive.android.app.databinding.DialogAboutBinding;

public abstract class AboutDialogHiltBase extends BaseDialogFragment<DialogAboutBinding> implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that the unlocked first check in componentManager sees a fully built manager.
     */
    private volatile FragmentComponentManager cachedComponentManager;

    /**
     * Built once from the first attached context and kept afterwards. onAttach(Activity) also uses
     * it to tell whether the host activity has changed.
     */
    private ContextWrapper contextWrapper;

    /**
     * Read from the base context when the wrapper is built. While it is false, getContext returns
     * null once the fragment is detached.
     */
    private boolean contextFixDisabled;

    private final Object componentManagerLock = new Object();

    /**
     * Set to true before the entry-point call, so later attaches skip injection even if that call
     * threw.
     */
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // The wrapper is built first and injection follows. On later attaches both steps do
        // nothing.
        injectMembers();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Fails if a wrapper already exists and its activity is not the one now attaching, for
        // example a retained fragment reattached after its activity was recreated.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectMembers();
    }

    /**
     * Package-private, so only subclasses in this package can call it. The function that builds
     * the binding is passed to the base class unchanged.
     */
    AboutDialogHiltBase(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends DialogAboutBinding> bindingInflater) {
        super(bindingInflater);
    }

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Both values come from the base context, which is non-null only while the fragment is
            // attached.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking, so at most one manager is created per instance even when several
        // threads race.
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
     * Can be overridden to supply another manager. componentManager calls it at most once per
     * instance.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectMembers() {
        // Dependencies are injected only on the first attach
        if (!injected) {
            // The component must implement the about-dialog entry point, or the cast throws
            // ClassCastException.
            injected = true;
            ((AboutDialogEntryPoint) generatedComponent()).injectAboutDialog(UnsafeCasts.<AboutDialog>unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // After detach, super.getContext() is null. With the flag false this returns null. With it
        // true, the code falls through and returns the wrapper kept from the earlier attach.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the fallback for view models that Hilt does not
        // provide.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater onto a wrapper bound to this fragment, so views inflated through it
        // can reach the fragment and not only the activity.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
