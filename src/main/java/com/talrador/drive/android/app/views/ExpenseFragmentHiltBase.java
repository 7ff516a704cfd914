/*
 * Ties an ExpenseFragment, laid out with FragmentExpenseBinding, to its Hilt fragment component.
 * The first attach wraps the host context and then injects the fragment once through
 * ExpenseFragmentEntryPoint. generatedComponent and injection use one FragmentComponentManager
 * made on first use. Context, view-model factory and inflater lookups pass through this fragment
 * so they resolve against that component.
 */
package com.talrador.drive.android.app.views;

import com.talrador.drive.android.app.databinding.FragmentExpenseBinding;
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
 * Hilt base class of {@link ExpenseFragment}: wraps the fragment context and injects the
 * fragment once it is attached.
 */
public abstract class ExpenseFragmentHiltBase extends BaseFragment<FragmentExpenseBinding> implements GeneratedComponentManagerHolder {
  /**
   * If {@code true}, {@link #getContext()} keeps returning the wrapper even when the fragment is
   * not attached.
   */
  private boolean contextFixDisabled;

  private ContextWrapper contextWrapper;

  /**
   * Never reset, so a fragment that is attached, detached and attached again is injected only on
   * the first attach.
   */
  private boolean injectionDone = false;

  private final Object componentManagerLock = new Object();

  private volatile FragmentComponentManager cachedComponentManager;

  /**
   * Creates an ExpenseFragmentHiltBase instance.
   */
  ExpenseFragmentHiltBase(Function3 function) {
    super(function);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // super.onAttach runs first so the host context is available to wrap; injection follows the
    // wrapper.
    ensureContextWrapper();
    injectOnce();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Rejects a second attach to another activity, since the wrapper kept from the first attach
    // still points at the earlier one.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectOnce();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Taken from the host context at the same moment as the wrapper and not read again.
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Once the manager exists, the volatile read skips the lock; the lock is taken only while the
    // manager is still null.
    if (cachedComponentManager == null) {
      synchronized (componentManagerLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  /**
   * Creates the component manager. This method can be overridden to return a different component
   * manager if necessary.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectOnce() {
    if (!injectionDone) {
      injectionDone = true;
      ((ExpenseFragmentEntryPoint) this.generatedComponent())
          .injectExpense(UnsafeCasts.<ExpenseFragment>unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // With no host context and the flag false, for example before any attach, null is returned and
    // no wrapper is built.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone keeps the inflater's settings but inflates with a context wrapper that leads back
    // to this fragment.
    return layoutInflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }
}
