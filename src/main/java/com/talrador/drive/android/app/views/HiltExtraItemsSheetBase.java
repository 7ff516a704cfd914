/*
 * Adds Hilt field injection to a BaseFragment bound to FragmentExtraItemsBottomSheetBinding, whose
 * concrete type is ExtraItemsBottomSheet. Attaching builds a context wrapper around the host, then
 * injects once through the ExtraItemsComponent view of a lazily created fragment component. The
 * wrapper also backs getContext and the cloned layout inflater, and ViewModels come from Hilt's
 * fragment factory. The wrapper must exist before injection, and a flag stops a second attach from
 * injecting again.
 */
package com.talrador.drive.android.app.views;

import com.talrador.drive.android.app.databinding.FragmentExtraItemsBottomSheetBinding;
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

public abstract class HiltExtraItemsSheetBase extends BaseFragment<FragmentExtraItemsBottomSheetBinding> implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  /**
   * Read once with the wrapper; controls whether getContext may return the wrapper when the base
   * context is null.
   */
  private boolean contextFixDisabled;

  /**
   * Volatile for the double-checked lock in componentManager further down.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * Both attach overloads call the same two steps; injectDependencies tolerates being called
   * twice.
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
    // Rejects reuse of this instance under a different activity than the one its wrapper was built
    // for.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    injectDependencies();
  }

  /**
   * Package-private; setupUI passes unchanged to BaseFragment.
   */
  HiltExtraItemsSheetBase(Function3 setupUI) {
    super(setupUI);
  }

  private void initContextWrapper() {
    // Only the first call builds the wrapper; subsequent calls keep it.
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
    // With no base context and the flag still false, as before the first attach, this returns
    // null.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory wraps the base one, which it receives as its delegate.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater li = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater onto the wrapped context so inflated views see the component.
    return li.cloneInContext(FragmentComponentManager.createContextWrapper(li, this));
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Lock only on the null path; the inner check prevents a second manager.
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
      // Set first, so this body runs at most once per instance.
      injected = true;
      ((ExtraItemsComponent) generatedComponent()).injectExtraItems(UnsafeCasts.<ExtraItemsBottomSheet>unsafeCast(this));
    }
  }
}
