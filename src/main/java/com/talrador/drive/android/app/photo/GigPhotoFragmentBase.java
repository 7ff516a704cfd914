/*
 * Generic base joining the gig photo PhotoFragment to Hilt. Attaching ensures one fragment-bound
 * context wrapper and then injects fields once through GigPhotoEntryPoint. That entry point is the
 * component of a FragmentComponentManager created on first request with double-checked locking.
 * The wrapper and component are shared by getContext, the layout inflater override and the default
 * view-model factory.
 */
package com.talrador.drive.android.app.photo;

import androidx.viewbinding.ViewBinding;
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

public abstract class GigPhotoFragmentBase<VB extends ViewBinding> extends PhotoFragment<VB> implements GeneratedComponentManagerHolder {
  /**
   * Created once and never reset, so getContext can still return it after detach.
   */
  private ContextWrapper contextWrapper;
  /**
   * Fixed at wrapper creation; it selects how getContext behaves when the host context is null.
   */
  private boolean contextFixDisabled;

  /**
   * Volatile so the lock-free read in componentManager never sees a half-built manager.
   */
  private volatile FragmentComponentManager cachedComponentManager;
  private final Object componentManagerLock = new Object();
  /**
   * Ensures GigPhotoMembersInjector-style field writes happen once, even with both attach
   * callbacks.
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
    // Existing wrapper from an earlier attach must belong to this activity; a mismatch throws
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
   * The raw binding lambda is passed through to PhotoFragment.
   */
  GigPhotoFragmentBase(Function3 fragmentContentLambda) {
    super(fragmentContentLambda);
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      // Uses the superclass context so the getContext override, which calls back here, is not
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
    if (cachedComponentManager == null) {
      synchronized (componentManagerLock) {
        // Repeated inside the lock so only one manager is ever stored.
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
    // Override point called at most once per instance, under the lock.
    return new FragmentComponentManager(this);
  }

  /**
   * Injects the members of this fragment once. This is called from {@code onAttach}.
   */
  protected void injectMembers() {
    if (!injected) {
      // Set before injecting, so re-entry or a failed injection does not inject again.
      injected = true;
      // ClassCastException here if the component lacks GigPhotoEntryPoint.
      GigPhotoEntryPoint injector =
          ((GigPhotoEntryPoint) generatedComponent());
      injector.injectGigPhotoFragment(UnsafeCasts.<GigPhotoFragment>unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Example: detached with the fix active returns null; detached with the fix disabled returns
    // the stale wrapper.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    } else {
      ensureContextWrapper();
      return contextWrapper;
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Lets Hilt build view models using the superclass factory as its base.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater uses a fragment-bound wrapper, so inflated views resolve against this
    // fragment.
    return baseLayoutInflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(baseLayoutInflater, /* fragment= */ this));
  }

}
