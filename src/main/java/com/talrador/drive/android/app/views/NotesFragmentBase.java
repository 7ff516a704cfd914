/*
 * Supplies Hilt dependencies to a fragment with a generic view binding. Attaching builds one
 * context wrapper and injects once, passing the fragment to NotesFragmentGeneratedInjector.inject
 * through the component of a FragmentComponentManager that is created on first use. That wrapper
 * then stands in as the fragment's context and underlies its inflater, and view models are built
 * through a Hilt-wrapped factory.
 */
package com.talrador.drive.android.app.views;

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

public abstract class NotesFragmentBase<VB extends ViewBinding> extends BaseFragment<VB>
    implements GeneratedComponentManagerHolder {
  /**
   * Null before the first attach; afterwards, getContext returns this instead of the raw host
   * context.
   */
  private ContextWrapper contextWrapper;

  private boolean contextFixDisabled;

  /**
   * Volatile, so the fast path in componentManager, which reads it without the lock, sees a
   * complete object.
   */
  private volatile FragmentComponentManager cachedComponentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards injectOnce; once true it stays true for the fragment's lifetime.
   */
  private boolean injectionDone = false;

  NotesFragmentBase(
      Function3 function) {
    super(function);
  }

  @Override
  public void onAttach(Context context) {
    // When an activity hosts the fragment, AndroidX's super.onAttach(context) has already called
    // onAttach(Activity), so both calls below are normally no-ops.
    super.onAttach(context);
    ensureContextWrapper();
    injectOnce();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws IllegalStateException if a fragment attached to one activity is attached to another,
    // since the wrapper and injected fields still belong to the first.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectOnce();
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      // Takes the host context from super, because calling this class's getContext here would
      // recurse through this method.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    // Goes through componentManager, so the first call here also creates the manager.
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // With the getContext fix enabled, a detached fragment reports no context.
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

  /**
   * Returns an inflater whose context carries this fragment's component.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Returns the {@link FragmentComponentManager} used to inject this Fragment, creating it on
   * first use.
   */
  @Override
  public final FragmentComponentManager componentManager() {
    if (cachedComponentManager == null) {
      synchronized (componentManagerLock) {
        // The repeated check under the lock makes concurrent first calls share one manager.
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  /**
   * Creates the {@link FragmentComponentManager}.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Injects the fragment if it has not yet been injected. Called from both onAttach overloads.
   */
  protected void injectOnce() {
    if (!injectionDone) {
      // Marked before injecting, so any later or nested attach returns without injecting again.
      injectionDone = true;
      ((NotesFragmentGeneratedInjector) generatedComponent()).inject(UnsafeCasts.<NotesFragment>unsafeCast(this));
    }
  }
}
