/*
 * Gives an access-key bottom sheet Hilt injection while staying generic over its view binding
 * type. Attaching creates one context wrapper around the host context, then injects the fragment
 * once through a lazily built component manager. getContext, the layout inflater and the default
 * view model factory are routed through Hilt, so code in the fragment sees the wrapped context and
 * its bindings.
 */
package com.talrador.drive.android.app.route.active.key;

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

import kotlin.jvm.functions.Function3;

import com.talrador.drive.android.app.route.active.key.AccessKeyComponent;

// Hilt base for AccessKeyBottomsheet: wraps the context and injects members on attach.
public abstract class AccessKeyFragmentBase<VB extends ViewBinding> extends BaseBottomSheetFragment2<VB> implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  private boolean contextFixDisabled;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean membersInjected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectMembers();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws IllegalStateException when a wrapper from an earlier attach points at a different
    // activity, because ensureContextWrapper never rebuilds an existing wrapper.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectMembers();
  }

  AccessKeyFragmentBase(Function3 bindingInflater) {
    super(bindingInflater);
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      // Uses super.getContext() because this.getContext() would call back into this method; the
      // fix flag is read once, together with the wrapper.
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
    // Before any attach the flag is still false, so a missing host context gives null; with the
    // fix disabled, a detached fragment still gets the cached wrapper.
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
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The volatile read skips the lock once the field is set; the second check under the lock
    // keeps two threads from both creating a manager.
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

  protected void injectMembers() {
    if (!membersInjected) {
      // Set before injecting and never cleared, so when both onAttach overloads run for one
      // attach, or the instance is attached again, injection happens only once.
      membersInjected = true;
      ((AccessKeyComponent) generatedComponent()).injectAccessKeyBottomsheet(UnsafeCasts.<AccessKeyBottomsheet>unsafeCast(this));
    }
  }
}
