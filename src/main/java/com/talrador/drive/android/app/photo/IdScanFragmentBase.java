/*
 * Generic base connecting the ID scan PhotoFragment to Hilt, with a typed binding lambda of
 * inflater, parent and attach flag. On attach it sets up a fragment-bound context wrapper, then
 * performs one injection through IdScanEntryPoint. That entry point is cast from the component of
 * a lazily locked FragmentComponentManager. The shared wrapper backs getContext and the cloned
 * inflater, while the component also serves Hilt's view-model factory.
 */
package com.talrador.drive.android.app.photo;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.functions.Function3;

public abstract class IdScanFragmentBase<VB extends ViewBinding> extends PhotoFragment<VB> implements GeneratedComponentManagerHolder {
  /**
   * Lazily created context wrapper; once set it is reused for the fragment's lifetime.
   */
  private ContextWrapper contextWrapper;
  /**
   * Captured with the wrapper; true keeps getContext returning the wrapper after the host context
   * is gone.
   */
  private boolean contextFixDisabled;

  /**
   * Volatile for safe publication through the unlocked check in componentManager.
   */
  private volatile FragmentComponentManager cachedComponentManager;
  private final Object componentManagerLock = new Object();
  /**
   * Single-injection guard shared by both onAttach overloads.
   */
  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectMembers();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A second attach must reach the same activity as the first wrapper, or checkState throws
    // IllegalStateException.
    ContextWrapper wrappedActivity = contextWrapper;
    Preconditions.checkState(
        wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureContextWrapper();
    injectMembers();
  }

  /**
   * Package-private; the typed lambda produces the binding of type VB and is forwarded to
   * PhotoFragment.
   */
  IdScanFragmentBase(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> fragmentContentLambda) {
    super(fragmentContentLambda);
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      // super.getContext() avoids recursing through the getContext override that calls this
      // method.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Gets the component manager for this fragment, creating it lazily under a lock.
   */
  @Override
  public final FragmentComponentManager componentManager() {
    if (cachedComponentManager == null) {
      synchronized (componentManagerLock) {
        // Rechecked while holding the lock, so racing callers share one manager.
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  /**
   * Creates the component manager. This can be overridden to return a different component manager
   * if necessary.
   */
  protected FragmentComponentManager createComponentManager() {
    // Called at most once per instance, from componentManager under its lock.
    return new FragmentComponentManager(this);
  }

  /**
   * Injects the members of this fragment once. This is called from {@code onAttach}.
   */
  protected void injectMembers() {
    if (!injected) {
      // The flag is set first, so repeated or failing injection is not attempted again.
      injected = true;
      // Requires the generated component to implement IdScanEntryPoint; otherwise the cast throws.
      IdScanEntryPoint injector =
          ((IdScanEntryPoint) generatedComponent());
      injector.injectIdScan(UnsafeCasts.<IdScanFragment>unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Null only when the host context is gone and the fix is active; otherwise the wrapper is
    // returned, created now if absent.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    } else {
      ensureContextWrapper();
      return contextWrapper;
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass default in Hilt's fragment factory.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this clone get a wrapper tied to this fragment.
    return baseLayoutInflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(baseLayoutInflater, /* fragment= */ this));
  }

}
