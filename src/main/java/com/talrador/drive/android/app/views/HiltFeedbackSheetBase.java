/*
 * Adds Hilt field injection to a BaseFragment bound to FragmentFeedbackBinding, whose concrete
 * type is FeedbackFragment. Attaching builds a context wrapper, then injects once by casting the
 * lazily created fragment component to FeedbackFragmentGeneratedInjector. That wrapper is also
 * returned by getContext and used to clone the layout inflater, and ViewModels come through Hilt's
 * fragment factory. The wrapper must exist before injection, and a flag stops a second attach from
 * repeating it.
 */
package com.talrador.drive.android.app.views;

import com.talrador.drive.android.app.databinding.FragmentFeedbackBinding;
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

public abstract class HiltFeedbackSheetBase extends BaseFragment<FragmentFeedbackBinding> implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  /**
   * Read once with the wrapper and used by getContext when there is no base context.
   */
  private boolean contextFixDisabled;

  /**
   * Volatile for the lazy double-checked creation in componentManager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * Both overloads may fire on one attach; the injected flag makes the duplicate a no-op.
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
    // Throws if a previously built wrapper points at another activity.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    injectDependencies();
  }

  /**
   * Package-private constructor; setupUI goes unchanged to BaseFragment.
   */
  HiltFeedbackSheetBase(Function3 setupUI) {
    super(setupUI);
  }

  private void initContextWrapper() {
    // Body runs only while the wrapper is null, so the first attach fixes it.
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
    // Before the first attach the flag is false and the base context null, so the result is null.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory is given the base factory as its delegate.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater li = super.onGetLayoutInflater(savedInstanceState);
    // Clones onto the wrapper so inflated views can reach the component.
    return li.cloneInContext(FragmentComponentManager.createContextWrapper(li, this));
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Locks only while null and rechecks inside, so one manager is created.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void injectDependencies() {
    if (!injected) {
      // Marked first so this runs once per instance even across repeated attaches.
      injected = true;
      ((FeedbackFragmentGeneratedInjector) generatedComponent()).inject(UnsafeCasts.<FeedbackFragment>unsafeCast(this));
    }
  }
}
