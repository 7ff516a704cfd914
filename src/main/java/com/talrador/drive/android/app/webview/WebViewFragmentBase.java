/*
 * Adds Hilt field injection to a dialog fragment bound to WebContentBinding. onAttach wraps the
 * host context once and then calls inject. inject builds the fragment component on demand, casts
 * it to WebViewFragmentEntryPoint and fills a WebViewFragment. getContext, the cloned layout
 * inflater and the view model factory all go through that wrapper and component afterwards.
 * Injection runs once, and reattaching to a different activity fails.
 */
package com.talrador.drive.android.app.webview;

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
import app.binding.WebContentBinding;

public abstract class WebViewFragmentBase extends BaseDialogFragment<WebContentBinding> implements GeneratedComponentManagerHolder {
    /**
     * Created once on first attach and handed out by getContext from then on.
     */
    private ContextWrapper wrapper;
    /**
     * volatile so the unlocked read in componentManager never sees a half-built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Set before injection, so the second onAttach overload and any later attach skip it.
     */
    private boolean injected = false;
    // true when Hilt's Fragment getContext fix is disabled
    private boolean componentInjected;

    private final void initContextWrapper() {
        if (this.wrapper == null) {
            this.wrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Taken from the first attach context only, since this branch runs just once.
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
        // Allowed on first attach (null wrapper) or a repeat attach to the same activity; any
        // other activity makes this fail.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    /**
     * callback turns an inflater, parent group and attach flag into a WebContentBinding; it is
     * forwarded as is to BaseDialogFragment.
     */
    WebViewFragmentBase(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends WebContentBinding> callback) {
        super(callback);
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            Object obj = this.componentManagerLock;
            // Checked again under the lock so concurrent first callers end up sharing one manager.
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
            // Flag first, then inject; the cast assumes the concrete class is WebViewFragment and
            // would throw ClassCastException for another subclass.
            this.injected = true;
            ((WebViewFragmentEntryPoint) generatedComponent()).inject((WebViewFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null after detach only when the flag is false; otherwise the wrapper from the
        // earlier attach keeps being returned.
        if (super.getContext() == null && !this.componentInjected) {
            return null;
        }
        initContextWrapper();
        return this.wrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt view models can be created for this fragment, with
        // other view models falling back to the default.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the clone get a wrapper bound to this fragment, so they can reach
        // its component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
