/*
 * Base bottom sheet that connects a GigTagBottomSheetFragment to the Hilt fragment component.
 * Either onAttach overload first builds the context wrapper, then injects once through
 * GigTagBottomSheetEntryPoint using the lazily created component manager. The same wrapper is
 * returned from getContext and wraps the layout inflater, and view models are created through
 * Hilt's default fragment factory.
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

public abstract class GigTagBottomSheetHiltBase<VB extends ViewBinding> extends BaseBottomSheetFragment<VB>
    implements GeneratedComponentManagerHolder {
  /**
   * Created once by ensureContextWrapper and kept for the fragment's lifetime; reattachment never
   * replaces it.
   */
  private ContextWrapper contextWrapper;

  /**
   * Captured from the host context at the same moment as the wrapper; getContext reads it after
   * detach.
   */
  private boolean contextFixDisabled;

  private volatile FragmentComponentManager componentManagerCache;

  private final Object componentManagerLock = new Object();

  /**
   * Shared by both onAttach overloads so the entry point injects only once.
   */
  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Fails fast when the existing wrapper belongs to another activity, since neither the wrapper
    // nor the injected members are rebuilt for the new host.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureContextWrapper();
    inject();
  }

  GigTagBottomSheetHiltBase(Function3 fragmentCreator) {
      super(fragmentCreator);
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      // Both values come from the raw super context, never from the wrapper this class returns.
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
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so view models can be built by Hilt, with the given factory as
    // the fallback.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Checked once without the lock and again inside it, so at most one manager is ever created.
    if (componentManagerCache == null) {
      synchronized (componentManagerLock) {
        if (componentManagerCache == null) {
          componentManagerCache = createComponentManager();
        }
      }
    }
    return componentManagerCache;
  }

  /** Creates the component manager. This method can be overridden. */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      // Throws ClassCastException unless the component implements
      // GigTagBottomSheetEntryPoint.
      GigTagBottomSheetEntryPoint injector = (GigTagBottomSheetEntryPoint) generatedComponent();
      // Only a GigTagBottomSheetFragment subclass passes this cast; any other subclass fails here
      // with ClassCastException.
      GigTagBottomSheetFragment fragm = UnsafeCasts.unsafeCast(this);
      injector.injectGigTag(fragm);
    }
  }
}
