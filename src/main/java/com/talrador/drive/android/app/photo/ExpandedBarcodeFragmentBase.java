/*
 * Generic base for the expanded barcode dialog fragment, joining BaseDialogFragment to Hilt.
 * Attaching builds one context wrapper tied to this fragment and then injects dependencies a
 * single time. Injection uses the component from a FragmentComponentManager that is created on
 * first use with double-checked locking. The same wrapper is returned by getContext and used when
 * cloning the layout inflater, and the default view-model factory is rerouted through Hilt.
 */
package com.talrador.drive.android.app.photo;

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

public abstract class ExpandedBarcodeFragmentBase<VB extends ViewBinding> extends BaseDialogFragment<VB> implements GeneratedComponentManagerHolder {
  /**
   * Lazily built and never reset; getContext hands out this instance.
   */
  private ContextWrapper contextWrapper;
  /**
   * When true, getContext keeps returning the wrapper even after the fragment has lost its host
   * context.
   */
  private boolean contextFixDisabled;

  /**
   * Volatile makes the double-checked creation in componentManager publish the manager safely
   * across threads.
   */
  private volatile FragmentComponentManager cachedComponentManager;
  private final Object componentManagerLock = new Object();
  /**
   * Prevents the entry point from injecting twice when both onAttach overloads run.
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
    // Snapshot of any wrapper from a previous attach; checkState rejects reuse with a different
    // activity by throwing IllegalStateException.
    ContextWrapper wrappedActivity = contextWrapper;
    Preconditions.checkState(
        wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureContextWrapper();
    injectMembers();
  }

  /**
   * Package-private constructor: the raw Function3 lambda that inflates the binding is forwarded
   * unchanged.
   */
  ExpandedBarcodeFragmentBase(Function3 fragmentContentLambda) {
    super(fragmentContentLambda);
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      // super.getContext() is used so the overridden getContext, which calls this method, is not
      // re-entered.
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
    // Fast path: once the manager is set, later calls skip locking entirely.
    if (cachedComponentManager == null) {
      synchronized (componentManagerLock) {
        // Checked again after taking the lock, since another thread may have created the manager
        // meanwhile.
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
    // Overridable factory; componentManager calls it under the lock and caches the result.
    return new FragmentComponentManager(this);
  }

  /**
   * Injects the members of this fragment once. This is called from {@code onAttach}.
   */
  protected void injectMembers() {
    if (!injected) {
      // Set before injecting, so a failing injection is not attempted again.
      injected = true;
      // Throws ClassCastException if the generated component lacks the ExpandedBarcodeEntryPoint
      // interface.
      ExpandedBarcodeEntryPoint injector =
          ((ExpandedBarcodeEntryPoint) generatedComponent());
      injector.injectExpandedBarcode(UnsafeCasts.<ExpandedBarcodeFragment>unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Example: host gone and fix active gives null; host gone with the fix disabled still gives
    // the cached wrapper.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    } else {
      ensureContextWrapper();
      return contextWrapper;
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass default becomes the base of Hilt's fragment view-model factory.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries a fragment-bound wrapper so inflated views can use this
    // fragment's component.
    return baseLayoutInflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(baseLayoutInflater, /* fragment= */ this));
  }

}
