/*
 * Supplies Hilt wiring for DebugFragment. The first attach builds a context wrapper and then
 * injects members through DebugFragmentEntryPoint, once per instance. The component manager is
 * created lazily under double-checked locking and backs generatedComponent, which inject reads.
 * getContext, the default ViewModel factory and the layout inflater are each routed through Hilt's
 * fragment helpers.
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
import com.talrador.drive.android.app.databinding.FragmentDebugBinding;

/**
 * Hilt base class for {@link DebugFragment}: wraps the context and injects members on attach.
 */
public abstract class HiltDebugFragment extends BaseDialogFragment<FragmentDebugBinding>
    implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  /**
   * Read together with the wrapper; when true and the wrapper exists, getContext returns it even
   * after super.getContext() becomes null.
   */
  private boolean contextFixDisabled;

  /**
   * volatile, so the unlocked null check in componentManager sees a fully built manager that
   * another thread published.
   */
  private volatile FragmentComponentManager cachedComponentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the injection call, so a second attach does nothing, even if the first injection
   * threw.
   */
  private boolean injected = false;

  /**
   * Package-private, so only classes in this package can extend it; the binding function goes
   * straight to BaseDialogFragment.
   */
  HiltDebugFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends FragmentDebugBinding> triFunction) {
    super(triFunction);
  }

  /**
   * The parent attach runs first so super.getContext() is set by the time the wrapper is built
   * from it.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  /**
   * A first attach has no wrapper and passes; a later attach must use the same activity the
   * wrapper was built around, or checkState throws.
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
      // Built from the parent's context rather than the overridden getContext, which calls this
      // method and would recurse.
      contextWrapper =
          FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment=*/ this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * The outer check skips the lock once the manager is set; the inner one stops two threads that
   * both saw null from each creating a manager.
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
   * The (DebugFragment) cast throws if this object is not a DebugFragment.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((DebugFragmentEntryPoint) generatedComponent())
          .inject(
              ((DebugFragment) UnsafeCasts.<DebugFragment>unsafeCast(this)));
    }
  }

  /**
   * Goes through componentManager, so the first call here creates the manager.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Unless the fix is disabled, a fragment whose parent context is null reports null instead of
    // the retained wrapper.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  /**
   * Passes the parent's default factory to Hilt as the fallback it wraps.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        /* fragment=*/ this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Each call builds a new wrapper around the inflater and clones the inflater with it, so
   * inflated views get the wrapper as their context.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, /* fragment=*/ this));
  }
}
