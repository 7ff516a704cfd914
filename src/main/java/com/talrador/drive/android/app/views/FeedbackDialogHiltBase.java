/*
 * Adds Hilt field injection to a BaseDialogFragment whose concrete type is FeedbackDialog. On
 * attach it first wraps the host context with FragmentComponentManager, then asks the lazily built
 * fragment component, cast to FeedbackDialogEntryPoint, to inject the dialog. getContext and
 * onGetLayoutInflater hand out that wrapped context, and the default ViewModel factory is routed
 * through Hilt. The wrapper must exist before injection runs, and the injected flag keeps repeated
 * attach callbacks from injecting twice.
 */
package com.talrador.drive.android.app.views;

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

public abstract class FeedbackDialogHiltBase<VB extends ViewBinding> extends BaseDialogFragment<VB> implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  /**
   * Read from the FragmentGetContextFix flag when the wrapper is first built; while false,
   * getContext reports null once the fragment has no base context.
   */
  private boolean contextFixDisabled;

  /**
   * Volatile so the double-checked lock in componentManager publishes a fully constructed manager
   * to other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * Both onAttach overloads may fire for one attach, which is why injectDependencies guards itself
   * with the injected flag.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    injectDependencies();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails if an earlier attach built the wrapper around a different activity; on the first
    // attach the wrapper is still null, so the check passes.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    injectDependencies();
  }

  /**
   * Package-private, so only classes in this package can extend it; the setupUI function goes
   * straight to BaseDialogFragment.
   */
  FeedbackDialogHiltBase(Function3 setupUI) {
    super(setupUI);
  }

  private void initContextWrapper() {
    // Only the first call builds the wrapper and reads the flag, so later attaches and getContext
    // calls reuse the same wrapper.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // First unlocked check avoids taking the lock once the manager exists; the second check inside
    // the lock stops two threads from each creating one.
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

  protected void injectDependencies() {
    if (!injected) {
      // Set before the inject call so a re-entrant or second attach cannot inject again.
      injected = true;
      ((FeedbackDialogEntryPoint) generatedComponent()).injectFeedbackDialog(UnsafeCasts.<FeedbackDialog>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Before any attach, contextFixDisabled is still false, so with no base context this returns
    // null rather than building a wrapper around null.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory receives the base factory as its delegate, so ViewModels can be
    // built with this fragment's bindings.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater li = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater see the wrapped context and so can reach the fragment
    // component.
    return li.cloneInContext(FragmentComponentManager.createContextWrapper(li, this));
  }
}
