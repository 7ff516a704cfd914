/*
 * Hilt scaffolding for a dialog fragment bound to FragmentActiveRouteBinding. Attaching builds a
 * context wrapper and then injects fields once through ActiveRouteEntryPoint. The component
 * manager is created lazily under a lock and backs generatedComponent. getContext, the layout
 * inflater and the default view model factory are routed through Hilt wrappers so that inflated
 * views and view models resolve against this fragment's component. The wrapper must exist before
 * inject runs, and no shown code clears the injected or contextFixDisabled flags.
 */
package com.talrador.drive.android.app.route.active;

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

import android.view.ViewGroup;
import com.talrador.drive.android.app.databinding.FragmentActiveRouteBinding;
import kotlin.jvm.functions.Function3;

/**
 * Base class for hilt dialog fragments.
 */
public abstract class HiltActiveRouteDialogBase extends BaseDialogFragment<FragmentActiveRouteBinding> implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the unlocked read in componentManager never sees a half-built manager.
   */
  private volatile FragmentComponentManager cachedComponentManager;
  private final Object componentLock = new Object();

  private ContextWrapper contextWrapper;

  /**
   * Both onAttach overloads end in inject, so this flag lets only the first call inject.
   */
  private boolean injected = false;
  /**
   * Read once with the wrapper; when true, getContext returns the wrapper even after the
   * superclass context becomes null.
   */
  private boolean contextFixDisabled;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Fails if an existing wrapper belongs to another activity, which happens when this instance
    // is attached to a second host.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  /**
   * Ensures {@code contextWrapper} is initialized.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      // Built once; later attaches reuse it, which is why onAttach(Activity) compares activities
      // before going on.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // When detached with the fix not disabled, this returns null, as the superclass would.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The first check avoids locking once the manager is built; the second check, under the lock,
    // keeps concurrent callers from each creating one.
    if (cachedComponentManager == null) {
      synchronized (componentLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Injects the members of this fragment if they have not already been injected.
   */
  protected void inject() {
    if (!injected) {
      // Set before the call so a repeated attach cannot inject twice; the cast requires this
      // instance to be an ActiveRouteFragment.
      injected = true;
      ((ActiveRouteEntryPoint) generatedComponent()).injectActiveRoute(((ActiveRouteFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone carries a component-aware wrapper, so views inflated here can reach the fragment's
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * The function maps an inflater, parent and attach flag to the binding, and is passed straight
   * to BaseDialogFragment.
   */
  HiltActiveRouteDialogBase(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends FragmentActiveRouteBinding> triFunction) {
    super(triFunction);
  }
}
