/*
 * Adds Hilt field injection to a BaseDialogFragment bound to FragmentGetHelpBinding, whose
 * concrete type is GetHelpFragment. Attaching builds a component-aware context wrapper, then
 * injects the fragment once through the GetHelpEntryPoint view of the lazily created fragment
 * component. The same wrapper backs getContext and the cloned layout inflater, and ViewModel
 * creation goes through Hilt's fragment factory. Injection depends on the wrapper existing first,
 * and a flag makes later attaches skip it.
 */
package com.talrador.drive.android.app.views;

import com.talrador.drive.android.app.databinding.FragmentGetHelpBinding;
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

public abstract class GetHelpFragmentHiltBase extends BaseDialogFragment<FragmentGetHelpBinding> implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  /**
   * Captured once with the wrapper; while false, getContext reports null whenever the fragment has
   * no base context.
   */
  private boolean contextFixDisabled;

  /**
   * Volatile field paired with componentLock for double-checked lazy creation.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * The Context and Activity overloads can both run during one attach; the injected flag below
   * absorbs the duplicate.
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
    // Throws when a wrapper already exists for another activity, which would mean this fragment
    // instance was kept across hosts.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    injectDependencies();
  }

  /**
   * Only package classes can subclass; setupUI is passed unchanged to the base dialog.
   */
  GetHelpFragmentHiltBase(Function3 setupUI) {
    super(setupUI);
  }

  private void initContextWrapper() {
    // Guard makes this idempotent: the wrapper and flag are set once and then reused.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Lock is taken only while the manager is still null; the inner recheck ensures a single
    // instance.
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
      // Flipped before injecting, so any later call returns immediately.
      injected = true;
      ((GetHelpEntryPoint) generatedComponent()).injectGetHelp(UnsafeCasts.<GetHelpFragment>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Example: before the first attach the flag is still false and the base context null, so this
    // returns null.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Base factory is handed to Hilt as the delegate for ViewModel creation.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater li = super.onGetLayoutInflater(savedInstanceState);
    // Cloning with the wrapped context lets inflated views resolve the fragment component.
    return li.cloneInContext(FragmentComponentManager.createContextWrapper(li, this));
  }
}
