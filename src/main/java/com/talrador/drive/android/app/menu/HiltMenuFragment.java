/*
 * Base class that links MenuFragment to Hilt. Attaching sets up a context wrapper and injects once
 * through MenuFragmentEntryPoint, backed by a lazily created, lock-guarded component manager that
 * generatedComponent reads through. Wrapped contexts are returned from getContext and used for
 * layout inflation, and attaching to a different activity a second time fails.
 */
package com.talrador.drive.android.app.menu;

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
import android.view.ViewGroup;
import com.talrador.drive.android.app.databinding.MenuScreenBinding;

@SuppressWarnings("deprecation")
public abstract class HiltMenuFragment extends BaseDialogFragment<MenuScreenBinding> implements GeneratedComponentManagerHolder {
  private boolean disableGetContextFix;

  /**
   * Marked volatile so the first, unlocked null check in componentManager is sound across threads.
   */
  private volatile FragmentComponentManager fragmentComponentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public final FragmentComponentManager componentManager() {
    if (fragmentComponentManager == null) {
      synchronized (componentManagerLock) {
        if (fragmentComponentManager == null) {
          // Created at most once: a thread that loses the race finds the field already set on its
          // second check.
          fragmentComponentManager = createComponentManager();
        }
      }
    }
    return fragmentComponentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectFragment() {
    // Setting the flag before inject runs keeps a second onAttach call from injecting again.
    if (!injected) {
      injected = true;
      ((MenuFragmentEntryPoint) generatedComponent()).inject(UnsafeCasts.<MenuFragment>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private ContextWrapper contextWrapper;

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
      // Read once, together with the wrapper, so getContext uses a stable value for the rest of
      // the fragment's life.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // A detached fragment has no context unless the get-context fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Injection follows wrapper setup because it runs through the component reached from this
    // fragment.
    initContextWrapper();
    injectFragment();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Retaining the fragment and re-attaching it to a new activity would trip this check, because
    // the stored wrapper still points to the old activity.
    Preconditions.checkState(
    contextWrapper == null
        || FragmentComponentManager.findActivity(contextWrapper) == activity,
    "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    injectFragment();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories
        .getFragmentFactory(/* fragment= */ this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
    final LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater's own context, so inflated views see this fragment's dependencies.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, /* fragment= */ this));
  }

  /**
   * The binding inflater function for MenuScreenBinding is passed through unchanged to
   * BaseDialogFragment.
   */
  HiltMenuFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends MenuScreenBinding> bindingInflater) {
    super(bindingInflater);
  }
}
