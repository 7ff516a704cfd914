/*
 * Generic base that connects the face capture PhotoFragment to Hilt. Each attach callback creates
 * a fragment-bound context wrapper if none exists, then runs one-time injection through
 * FaceCaptureEntryPoint. That entry point is obtained from a FragmentComponentManager built lazily
 * under a lock. getContext, the cloned layout inflater and the view-model factory all rely on this
 * shared wrapper and component, so attach must run before they give useful results.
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

public abstract class FaceCaptureFragmentBase<VB extends ViewBinding> extends PhotoFragment<VB> implements GeneratedComponentManagerHolder {
  /**
   * Wrapper around the host context, created on first need and reused afterwards.
   */
  private ContextWrapper contextWrapper;
  /**
   * Decides whether getContext returns null or the old wrapper once the host context is gone; it
   * is set only when the wrapper is first built.
   */
  private boolean contextFixDisabled;

  /**
   * Read without the lock on the fast path, hence volatile.
   */
  private volatile FragmentComponentManager cachedComponentManager;
  private final Object componentManagerLock = new Object();
  /**
   * Stays true after the first injection, so later attaches skip the entry point.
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
    // On a re-attach the existing wrapper's activity must equal the new one; otherwise checkState
    // throws.
    ContextWrapper wrappedActivity = contextWrapper;
    Preconditions.checkState(
        wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureContextWrapper();
    injectMembers();
  }

  /**
   * Raw binding lambda forwarded to PhotoFragment, which builds the view binding from it.
   */
  FaceCaptureFragmentBase(Function3 fragmentContentLambda) {
    super(fragmentContentLambda);
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      // Base context taken from super.getContext() to avoid looping through the override.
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
        // Inner recheck so two threads racing here end up with one shared manager.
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
    // Invoked at most once per instance, under the lock in componentManager.
    return new FragmentComponentManager(this);
  }

  /**
   * Injects the members of this fragment once. This is called from {@code onAttach}.
   */
  protected void injectMembers() {
    if (!injected) {
      // Set before injecting; a repeat call or a throwing injector will not inject again.
      injected = true;
      // The generated component must implement FaceCaptureEntryPoint, or the cast throws.
      FaceCaptureEntryPoint injector =
          ((FaceCaptureEntryPoint) generatedComponent());
      // Fills the fields written by FaceCaptureMembersInjector on the concrete fragment.
      injector.injectFaceCaptureFragment(UnsafeCasts.<FaceCaptureFragment>unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Null only when the host context is missing and the fix is active; in all other cases the
    // cached wrapper is returned.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    } else {
      ensureContextWrapper();
      return contextWrapper;
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt factory layered on the superclass default.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views see a wrapper bound to this fragment, not the bare inflater context.
    return baseLayoutInflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(baseLayoutInflater, /* fragment= */ this));
  }

}
