/*
 * Hilt scaffolding beneath the photo fragments. On attach it wraps the host context and then
 * injects fields once through ScannerPhotoEntryPoint. The component manager is created lazily,
 * cached under a lock and read by generatedComponent. getContext, the layout inflater and the
 * default view model factory all go through Hilt wrappers, so views and view models see the
 * fragment's component. ensureContextWrapper must run before inject, and no shown code resets
 * injected or contextFixDisabled.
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

/**
 * Base class for hilt fragments.
 */
public abstract class HiltPhotoFragmentBase<VB extends ViewBinding> extends PhotoFragment<VB> implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that a thread seeing a non-null value also sees a fully built manager; it is
   * written only inside componentManager.
   */
  private volatile FragmentComponentManager cachedComponentManager;
  private final Object componentLock = new Object();

  private ContextWrapper contextWrapper;

  /**
   * Both onAttach overloads call inject, so this flag limits injection to the first call.
   */
  private boolean injected = false;

  /**
   * Read when the wrapper is built; when true, getContext keeps returning the wrapper even after
   * the superclass context becomes null.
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
    // Fails when a wrapper already exists for a different activity, that is, when the same
    // instance is attached to a second host.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  /**
   * Ensures {@code contextWrapper} is initialized.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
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
    // When detached and the fix is not disabled, this returns null, as the superclass would.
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
    // The unlocked read skips the lock once the manager exists; the locked re-check stops two
    // threads from creating two managers.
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
      // Set before injecting so a repeated call cannot inject twice; the cast requires this
      // instance to be a ScannerPhotoFragment.
      injected = true;
      ((ScannerPhotoEntryPoint) generatedComponent()).injectScannerPhoto(((ScannerPhotoFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning with a component-aware wrapper lets views inflated by this fragment reach its
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  HiltPhotoFragmentBase(Function3 triFunction) {
    super(triFunction);
  }
}
