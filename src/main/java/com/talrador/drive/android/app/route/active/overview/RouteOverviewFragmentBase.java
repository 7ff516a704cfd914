/*
 * Gives the route overview dialog Hilt injection for its FragmentRouteOverviewBinding layout. On
 * attach a context wrapper is built from the host context, and a fragment component manager,
 * created once under a lock, supplies the component that injects the fragment. Context lookups,
 * layout inflation and default view model creation go through Hilt. Each onAttach overload runs
 * ensureContextWrapper then injectMembers, and both are guarded so repeats do nothing.
 */
package com.talrador.drive.android.app.route.active.overview;

import com.talrador.drive.android.app.databinding.FragmentRouteOverviewBinding;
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

import com.talrador.drive.android.app.route.active.overview.RouteOverviewComponent;

// Hilt base for RouteOverviewFragment: wraps the context and injects members on attach.
public abstract class RouteOverviewFragmentBase extends BaseDialogFragment<FragmentRouteOverviewBinding> implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  private boolean contextFixDisabled;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean membersInjected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectMembers();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Rejects re-attachment to another activity with IllegalStateException; the first attach
    // passes because no wrapper exists yet.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectMembers();
  }

  /**
   * Package-private, so only subclasses in this package can extend it; the inflater function is
   * handed unchanged to the base dialog.
   */
  RouteOverviewFragmentBase(Function3 bindingInflater) {
    super(bindingInflater);
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      // super.getContext() gives the raw host context and avoids recursing through the overridden
      // getContext.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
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

  protected void injectMembers() {
    if (!membersInjected) {
      // The flag is never reset, so the instance is injected at most once even across repeated
      // attaches; the cast assumes this object is a RouteOverviewFragment.
      membersInjected = true;
      ((RouteOverviewComponent) generatedComponent()).injectRouteOverviewFragment(UnsafeCasts.<RouteOverviewFragment>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Returns null only while the host context is absent and the fix is in effect; otherwise the
    // wrapper is built on demand if it does not exist yet.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory wraps the default one, which still serves view models that Hilt does not
    // provide.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
