/*
 * Gives the secure handoff QR bottom sheet Hilt injection for its
 * BottomsheetSecureHandoffQrBinding layout. Attaching wraps the host context once and injects the
 * fragment through SecureHandoffQrEntryPoint, reached by casting the component that a lazily
 * created manager returns. That wrapper is what getContext returns, and inflation and view model
 * creation are also routed through Hilt.
 */
package com.talrador.drive.android.app.securehandoff;

import com.talrador.drive.android.app.databinding.BottomsheetSecureHandoffQrBinding;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.talrador.drive.android.app.views.BaseBottomSheetFragment2;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import kotlin.jvm.functions.Function3;

// Hilt base for SecureHandoffQrFragment: wraps the context and injects members on attach.
public abstract class SecureHandoffQrFragmentBase extends BaseBottomSheetFragment2<BottomsheetSecureHandoffQrBinding> implements GeneratedComponentManagerHolder {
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
    // super.onAttach runs first; the check then rejects a reattach to a different activity with
    // IllegalStateException.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectMembers();
  }

  SecureHandoffQrFragmentBase(Function3 bindingInflater) {
    super(bindingInflater);
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      // Built from the raw host context via super.getContext(), since the override would call back
      // into this method.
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
    // Null only when no host context exists and the fix is active; the flag defaults to false, so
    // this also holds before the first attach.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // View models that Hilt provides come from the wrapping factory; others fall back to the base
    // factory passed in.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning keeps the inflater's factories but swaps in a context wrapper tied to this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          // The volatile field plus the second check under the lock means concurrent callers share
          // one manager.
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
      // The flag is set first and never cleared, so injection runs once per instance.
      membersInjected = true;
      ((SecureHandoffQrEntryPoint) generatedComponent()).injectFragment(UnsafeCasts.<SecureHandoffQrFragment>unsafeCast(this));
    }
  }
}
