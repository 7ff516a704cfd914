/*
 * Base fragment for SplashFragment that wraps its Context so Hilt's fragment component can be
 * found from it, and injects the fragment when it attaches. Both onAttach overloads build the
 * wrapper once and then inject once. getContext and onGetLayoutInflater hand out wrapped contexts,
 * and view models come from Hilt's fragment factory wrapped around the superclass one. The binding
 * inflater is passed unchanged to BaseLoadingFragment.
 */
package com.talrador.drive.android.app.splash;

import com.talrador.drive.android.app.databinding.FragmentSplashBinding;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.talrador.drive.android.app.BaseLoadingFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import kotlin.jvm.functions.Function3;

import com.talrador.drive.android.app.splash.SplashFragmentEntryPoint;

public abstract class SplashFragmentBase extends BaseLoadingFragment<FragmentSplashBinding> implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  /**
   * Read from the context when the wrapper is first made. When true, getContext keeps returning
   * the wrapper after detach.
   */
  private boolean fragmentGetContextFixDisabled;

  private volatile FragmentComponentManager componentManagerInstance;

  private final Object lock = new Object();

  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    createContextWrapperIfNeeded();
    injectIfNecessary();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A repeat attach must be to the activity already behind the wrapper, because the wrapper is
    // never rebuilt; attaching to a different activity fails this check.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    createContextWrapperIfNeeded();
    injectIfNecessary();
  }

  SplashFragmentBase(Function3 bindingInflater) {
    super(bindingInflater);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManagerInstance == null) {
      synchronized (lock) {
        if (componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  private void createContextWrapperIfNeeded() {
    // Only the first call builds the wrapper, so every later call reuses the same object.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected void injectIfNecessary() {
    if (!injected) {
      injected = true;
      ((SplashFragmentEntryPoint) generatedComponent()).injectSplashFragment((SplashFragment) UnsafeCasts.<SplashFragment>unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // After detach super.getContext() is null. By default this then returns null, and only when
    // the fix flag is disabled does it return the old wrapper.
    if (super.getContext() == null && !fragmentGetContextFixDisabled) {
      return null;
    }
    createContextWrapperIfNeeded();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater into a fresh wrapper on each call, so views inflated from it get this
    // fragment's wrapped context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
