/*
 * Adds Hilt field injection to a BaseDialogFragment whose concrete type is GigDetailDialog. The
 * first attach wraps the host context and then injects the dialog through the
 * GigDetailDialogInjector view of a lazily created fragment component. Later calls to getContext,
 * the layout inflater and the ViewModel factory all go through that same component. The wrapper
 * has to be built before injection, and the injected flag ensures injection happens only once per
 * instance.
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

public abstract class GigDetailDialogHiltBase<VB extends ViewBinding> extends BaseDialogFragment<VB> implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  /**
   * Set alongside the wrapper; when true, getContext still returns the wrapper after the base
   * context is gone.
   */
  private boolean contextFixDisabled;

  /**
   * Volatile so another thread never sees a half-built manager from the double-checked lock.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * One attach may invoke both overloads, so injection is guarded rather than repeated.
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
    // Passes on first attach since the wrapper is null; fails if a later attach names a different
    // activity.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    injectDependencies();
  }

  /**
   * Package-private constructor; setupUI is forwarded to BaseDialogFragment as is.
   */
  GigDetailDialogHiltBase(Function3 setupUI) {
    super(setupUI);
  }

  private void initContextWrapper() {
    // Runs its body once; later calls keep the first wrapper and flag.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked creation so the manager is built once even under concurrent calls.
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
      // Marked before injecting so repeated attach callbacks do nothing.
      injected = true;
      ((GigDetailDialogInjector) generatedComponent()).injectGigDetailDialog(UnsafeCasts.<GigDetailDialog>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Returns null with no base context unless the fix flag was found disabled on an earlier
    // attach.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The base factory is the delegate passed to Hilt's fragment factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater li = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get the wrapped context so they can reach this fragment's component.
    return li.cloneInContext(FragmentComponentManager.createContextWrapper(li, this));
  }
}
