/*
 * Adds Hilt field injection to a bottom-sheet fragment that is generic over its view binding VB.
 * On attach, a context wrapper bound to this fragment is built once. inject then casts the lazily
 * created component to PotoFeedbackComponent and hands it the fragment as a
 * PotoFeedbackBottomSheetFragment. getContext, the cloned layout inflater and the view model
 * factory all route through that wrapper and component. Only the first attach injects, and
 * attaching again to another activity fails.
 */
package com.talrador.drive.android.app.views.bottomsheets;

import androidx.viewbinding.ViewBinding;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.talrador.drive.android.app.views.BaseBottomSheetFragment2;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import com.talrador.drive.android.app.views.bottomsheets.PotoFeedbackComponent;
import kotlin.jvm.functions.Function3;

public abstract class PotoFeedbackBottomSheetFragmentBase<VB extends ViewBinding> extends BaseBottomSheetFragment2<VB> implements GeneratedComponentManagerHolder {
    /**
     * Built on first attach and reused afterwards; getContext returns it.
     */
    private ContextWrapper wrapper;
    /**
     * Read without the lock in componentManager, so volatile is needed for a thread to see a fully
     * constructed manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Flipped before injecting, which keeps the second onAttach overload from injecting again.
     */
    private boolean injected = false;
    // true when Hilt's Fragment getContext fix is disabled
    private boolean componentInjected;

    private final void initContextWrapper() {
        if (this.wrapper == null) {
            this.wrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Sampled once, together with the wrapper, from the context of the first attach.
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
        // The first attach passes because wrapper is null; a later attach passes only when the
        // wrapper's activity is the one given, otherwise this fails.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    /**
     * onDrawerSlideListener is handed unchanged to BaseBottomSheetFragment2.
     */
    PotoFeedbackBottomSheetFragmentBase(Function3 onDrawerSlideListener) {
        super(onDrawerSlideListener);
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            Object obj = this.componentManagerLock;
            // Second null check inside the lock keeps two racing threads from creating two
            // managers.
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
            // The cast to PotoFeedbackBottomSheetFragment assumes that is the concrete subclass;
            // another subclass throws ClassCastException.
            this.injected = true;
            ((PotoFeedbackComponent) generatedComponent()).inject((PotoFeedbackBottomSheetFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Null only when detached and the flag is false; with the flag true, the wrapper from the
        // earlier attach is returned even after detach.
        if (super.getContext() == null && !this.componentInjected) {
            return null;
        }
        initContextWrapper();
        return this.wrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt view models can be created for this fragment; other
        // view models go through the default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater onto a wrapper of itself bound to this fragment, so child views see
        // this fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
