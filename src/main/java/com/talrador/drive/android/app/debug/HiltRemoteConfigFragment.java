/*
 * Gives RemoteConfigFragment the same Hilt wiring as HiltDebugFragment, but injects through
 * RemoteConfigFragmentEntryPoint. On attach, the wrapper is created before injection, and
 * injection runs at most once. componentManager builds its manager on first use, and
 * generatedComponent, which inject depends on, reads from it. Context lookups, the ViewModel
 * factory and layout inflation all pass through Hilt's fragment helpers.
 */
package com.talrador.drive.android.app.debug;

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
import com.talrador.drive.android.app.databinding.FragmentRemoteConfigBinding;

/**
 * Hilt base class for {@link RemoteConfigFragment}: wraps the context and injects members on
 * attach.
 */
public abstract class HiltRemoteConfigFragment extends BaseDialogFragment<FragmentRemoteConfigBinding>
    implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  /**
   * When true and a wrapper is already built, getContext keeps returning it after the host context
   * is lost.
   */
  private boolean contextFixDisabled;

  /**
   * volatile makes the manager written inside the lock visible to threads that read it without
   * locking.
   */
  private volatile FragmentComponentManager cachedComponentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Flipped to true before injecting, so repeated attaches, or a retry after a failed injection,
   * skip the work.
   */
  private boolean injected = false;

  /**
   * The constructor is package-private, so subclasses must sit in this package; the inflating
   * function is handed to BaseDialogFragment.
   */
  HiltRemoteConfigFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends FragmentRemoteConfigBinding> triFunction) {
    super(triFunction);
  }

  /**
   * super.onAttach runs before the wrapper is built, because the wrapper is made from
   * super.getContext().
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  /**
   * Passes on the first attach, when no wrapper exists yet; afterwards checkState throws unless
   * the wrapper's activity is this activity.
   */
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureContextWrapper();
    inject();
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      // Uses super.getContext() because the overriding getContext calls back into this method.
      contextWrapper =
          FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment=*/ this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Two null checks: the first avoids locking after creation, and the second, under the lock,
   * keeps racing threads to a single manager.
   */
  @Override
  public final FragmentComponentManager componentManager() {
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
   * Creates the component manager. Subclasses may override this to supply a different one.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(/* fragment=*/ this);
  }

  /**
   * Throws ClassCastException from the (RemoteConfigFragment) cast if this object is not a
   * RemoteConfigFragment.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((RemoteConfigFragmentEntryPoint) generatedComponent())
          .inject(
              ((RemoteConfigFragment) UnsafeCasts.<RemoteConfigFragment>unsafeCast(this)));
    }
  }

  /**
   * Delegates to componentManager, which creates the manager on the first call.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Unless the fix is disabled, a fragment that has lost its host returns null rather than the
    // old wrapper.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  /**
   * Hilt receives the parent's default factory as the fallback inside the factory it returns.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        /* fragment=*/ this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * A fresh wrapper is made per call and the inflater is cloned onto it, so views inflated here
   * see the wrapper as their context.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, /* fragment=*/ this));
  }
}
