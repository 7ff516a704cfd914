/*
 * Adds Hilt field injection to a BaseDialogFragment whose concrete type is
 * FacialVerificationResultFragment. On attach it wraps the host context, then injects through the
 * FacialVerificationResultEntryPoint view of a lazily created fragment component. The wrapper is
 * reused by getContext and by the cloned layout inflater, and ViewModel creation is routed through
 * Hilt's fragment factory. Injection relies on the wrapper being built first, and the injected
 * flag limits it to one run per instance.
 */
package com.talrador.drive.android.app.views;

import androidx.viewbinding.ViewBinding;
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

public abstract class HiltFacialVerificationDialogBase<VB extends ViewBinding> extends BaseDialogFragment<VB> implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  /**
   * Captured when the wrapper is first made; while false, getContext returns null once the base
   * context is gone.
   */
  private boolean contextFixDisabled;

  /**
   * Volatile so the manager built under componentLock is visible to every thread.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * A single attach can reach both overloads; the injected flag keeps the second call harmless.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    injectDependencies();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Ensures any existing wrapper belongs to the same activity; the first attach always passes.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    injectDependencies();
  }

  /**
   * Package-private; setupUI is passed straight to BaseDialogFragment.
   */
  HiltFacialVerificationDialogBase(Function3 setupUI) {
    super(setupUI);
  }

  private void initContextWrapper() {
    // Idempotent: only the first call creates the wrapper and reads the flag.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked: no lock once created, and only one thread creates it.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectDependencies() {
    if (!injected) {
      // Set before the inject call so any later attach skips injection.
      injected = true;
      ((FacialVerificationResultEntryPoint) generatedComponent()).injectFacialVerificationResult(UnsafeCasts.<FacialVerificationResultFragment>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Returns null before the first attach, since the flag defaults to false and the base context
    // is null.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The base factory is kept as the delegate inside Hilt's fragment factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater li = super.onGetLayoutInflater(savedInstanceState);
    // The clone's context is the wrapper, giving inflated views access to the component.
    return li.cloneInContext(FragmentComponentManager.createContextWrapper(li, this));
  }
}
