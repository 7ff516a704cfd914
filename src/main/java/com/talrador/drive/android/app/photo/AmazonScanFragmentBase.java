/*
 * Base for the scan photo fragment, with the binding type fixed to FragmentAmazonScanBinding, that
 * hooks PhotoFragment into Hilt. Each onAttach overload first makes sure a fragment-bound context
 * wrapper exists, then injects fields once. Injection goes through a component taken from a
 * FragmentComponentManager that is created lazily under a lock. The wrapper feeds getContext and
 * the cloned layout inflater, and the component also backs the default view-model factory.
 */
package com.talrador.drive.android.app.photo;

import com.talrador.drive.android.app.databinding.FragmentAmazonScanBinding;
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

import kotlin.jvm.functions.Function3;

public abstract class AmazonScanFragmentBase extends PhotoFragment<FragmentAmazonScanBinding> implements GeneratedComponentManagerHolder {
  /**
   * Created once by ensureContextWrapper and kept for the fragment's lifetime; getContext hands
   * out this instance.
   */
  private ContextWrapper contextWrapper;
  /**
   * Captured together with the wrapper, so its value is fixed from the first attach on.
   */
  private boolean contextFixDisabled;

  /**
   * Volatile because componentManager reads it outside the lock; a stale null only leads into the
   * locked path.
   */
  private volatile FragmentComponentManager cachedComponentManager;
  private final Object componentManagerLock = new Object();
  /**
   * One-shot guard for injectMembers across both attach callbacks.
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
    // A second attach must map back to the activity of the first; if the activity differs,
    // checkState throws IllegalStateException.
    ContextWrapper wrappedActivity = contextWrapper;
    Preconditions.checkState(
        wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureContextWrapper();
    injectMembers();
  }

  /**
   * Raw Function3: the binding lambda passes to PhotoFragment unchecked.
   */
  AmazonScanFragmentBase(Function3 fragmentContentLambda) {
    super(fragmentContentLambda);
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      // The base context comes from the superclass, bypassing the override below, which would
      // recurse into this method.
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
        // Rechecked under the lock so concurrent callers share one manager.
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
    // Hook called at most once per instance, from inside the lock in componentManager.
    return new FragmentComponentManager(this);
  }

  /**
   * Injects the members of this fragment once. This is called from {@code onAttach}.
   */
  protected void injectMembers() {
    if (!injected) {
      // Marked first, so a nested or repeated call during injection does nothing.
      injected = true;
      // The component must implement the scan entry point, or this cast fails.
      AmazonScanEntryPoint injector =
          ((AmazonScanEntryPoint) generatedComponent());
      injector.injectAmazonScan(UnsafeCasts.<AmazonScanFragment>unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Returns null only when the host context is gone and the fix is active; otherwise the cached
    // wrapper is returned, built now if missing.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    } else {
      ensureContextWrapper();
      return contextWrapper;
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory built around the superclass default.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context wrapper bound to this fragment rather than the plain inflater
    // context.
    return baseLayoutInflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(baseLayoutInflater, /* fragment= */ this));
  }

}
