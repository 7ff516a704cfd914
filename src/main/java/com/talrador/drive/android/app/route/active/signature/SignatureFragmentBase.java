/*
 * Gives the signature bottom sheet Hilt injection for its FragmentSignatureBinding layout. On
 * attach the host context is wrapped once, and the fragment is injected through a component
 * manager that is built lazily under componentLock. The overridden getContext and
 * onGetLayoutInflater hand out contexts tied to this fragment, and view models come from Hilt's
 * factory. Guards on the wrapper and on the injected flag make the repeated onAttach calls
 * harmless.
 */
package com.talrador.drive.android.app.route.active.signature;

import com.talrador.drive.android.app.databinding.FragmentSignatureBinding;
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

import com.talrador.drive.android.app.route.active.signature.SignatureComponent;

// Hilt base for SignatureFragment: wraps the context and injects members on attach.
public abstract class SignatureFragmentBase extends BaseBottomSheetFragment2<FragmentSignatureBinding> implements GeneratedComponentManagerHolder {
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
    // A second attach is allowed only if it targets the activity the existing wrapper was built
    // for; otherwise IllegalStateException is thrown.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectMembers();
  }

  SignatureFragmentBase(Function3 bindingInflater) {
    super(bindingInflater);
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      // Creates the wrapper at most once; later calls, including those made from getContext after
      // detach, keep the first one.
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
    // Example: a detached fragment with the fix on returns null here; with the fix disabled it
    // falls through and returns the stored wrapper.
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

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone is built around a wrapper of the inflater's context, so views inflated for this
    // sheet get a context tied to this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Rechecked under the lock so that two threads racing on a null field create only one
        // manager.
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
      // Marked before the injection call, so the duplicate call from the other onAttach overload
      // skips it.
      membersInjected = true;
      ((SignatureComponent) generatedComponent()).injectSignatureFragment(UnsafeCasts.<SignatureFragment>unsafeCast(this));
    }
  }
}
