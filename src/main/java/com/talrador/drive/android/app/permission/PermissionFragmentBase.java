/*
 * Base for the permission dialog fragment that wires it into Hilt and passes the view-binding
 * lambda on to BaseDialogFragment. On attach it builds a context wrapper bound to this fragment,
 * then injects dependencies once. Injection casts the component from a lazily created
 * FragmentComponentManager to PermissionFragmentEntryPoint. getContext, the layout inflater and
 * the default view-model factory all route through that same wrapper and component.
 * ensureContextWrapper runs on attach and again on demand, so the wrapper exists before anything
 * hands it out.
 */
package com.talrador.drive.android.app.permission;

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
import androidx.viewbinding.ViewBinding;

import com.talrador.drive.android.app.permission.PermissionFragmentEntryPoint;

public abstract class PermissionFragmentBase<VB extends ViewBinding> extends BaseDialogFragment<VB> implements GeneratedComponentManagerHolder {
  /**
   * Fragment-bound wrapper of the host context, built once and reused by getContext; it is never
   * cleared, so it outlives a detach.
   */
  private ContextWrapper contextWrapper;
  /**
   * Read only when the wrapper is first built; when true, getContext keeps returning the old
   * wrapper after the host context is gone.
   */
  private boolean contextFixDisabled;

  /**
   * Volatile so the unlocked first check in componentManager sees a fully built manager published
   * by another thread.
   */
  private volatile FragmentComponentManager cachedComponentManager;
  private final Object componentManagerLock = new Object();
  /**
   * Keeps injection to one pass per instance, since both onAttach overloads call injectMembers.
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
    // If a wrapper exists from an earlier attach, it must resolve to this same activity; a
    // different activity means the fragment was kept across hosts, and checkState throws with the
    // message below.
    ContextWrapper wrappedActivity = contextWrapper;
    Preconditions.checkState(
        wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureContextWrapper();
    injectMembers();
  }

  /**
   * Package-private, so only same-package subclasses can extend it; the lambda turns inflater,
   * parent and attach flag into the view binding.
   */
  PermissionFragmentBase(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> fragmentContentLambda) {
    super(fragmentContentLambda);
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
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
        // Second check inside the lock, so a thread that waited here does not create a second
        // manager.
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
    return new FragmentComponentManager(this);
  }

  /**
   * Injects the members of this fragment once. This is called from {@code onAttach}.
   */
  protected void injectMembers() {
    if (!injected) {
      // The flag is set before the call, so a repeated onAttach during injection skips it and an
      // injector that throws is not retried.
      injected = true;
      // Works only if the component built by the manager implements this entry point; otherwise
      // the cast throws ClassCastException.
      PermissionFragmentEntryPoint injector =
          ((PermissionFragmentEntryPoint) generatedComponent());
      // unsafeCast passes this base as the concrete fragment whose fields the injector fills.
      injector.injectPermissionFragment(UnsafeCasts.<PermissionFragment>unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Example: after detach super.getContext() is null; with the fix active this returns null, and
    // with it disabled the earlier wrapper comes back.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    } else {
      ensureContextWrapper();
      return contextWrapper;
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands the superclass factory to Hilt so view models can be built from this fragment's
    // component.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with a fragment-bound wrapper lets views inflated here reach the same
    // component.
    return baseLayoutInflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(baseLayoutInflater, /* fragment= */ this));
  }

}
