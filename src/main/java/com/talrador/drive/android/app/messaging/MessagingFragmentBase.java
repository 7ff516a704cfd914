/*
 * Hilt support for a dialog fragment bound to SearchListBinding. It wraps the host context in a
 * component context, creates a single FragmentComponentManager lazily, and injects the concrete
 * MessagingFragment on attach. Both onAttach overloads build the wrapper before injecting, and the
 * injected flag stops a second injection. getContext, the view model factory and the layout
 * inflater all route through this component, so they only work after attach.
 */
package com.talrador.drive.android.app.messaging;

import app.binding.SearchListBinding;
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

public abstract class MessagingFragmentBase extends BaseDialogFragment<SearchListBinding> implements GeneratedComponentManagerHolder {
   /**
    * Taken from FragmentGetContextFix at the same moment the wrapper is made; when true,
    * getContext keeps returning that wrapper after detach.
    */
   private boolean fixDisabled;
   private final Object componentManagerLock = new Object();
   private boolean injected;
   private ContextWrapper componentContextWrapper;
   /**
    * Volatile so that readers outside the lock in componentManager see the manager only once it is
    * fully constructed.
    */
   private volatile FragmentComponentManager fragmentComponentManager;

   MessagingFragmentBase(Function3 activityProvider) {
      super(activityProvider);
      this.injected = false;
   }

   /**
    * Does work only while no wrapper exists, so the first call permanently sets the wrapper and
    * the flag.
    */
   private final void ensureContextWrapper() {
      if(this.componentContextWrapper == null) {
         this.componentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.fixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContextWrapper();
      this.injectIfNeeded();
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.componentContextWrapper;
      // The wrapper stays tied to its first activity, so attaching a retained fragment to another
      // activity fails here rather than injecting with the old one.
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContextWrapper();
      this.injectIfNeeded();
   }

   @Override
   public final FragmentComponentManager componentManager() {
      if(this.fragmentComponentManager == null) {
         synchronized(this.componentManagerLock) {
            // The null check is repeated inside the lock so that two racing threads produce a
            // single manager.
            if(this.fragmentComponentManager == null) {
               this.fragmentComponentManager = this.createComponentManager();
            }
         }
      }

      return this.fragmentComponentManager;
   }

   protected FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   protected void injectIfNeeded() {
      if(!this.injected) {
         // Raised before injecting so that a re-entrant call is ignored; the cast throws if this
         // object is not a MessagingFragment.
         this.injected = true;
         ((MessagingFragmentInjector)this.generatedComponent())
               .injectMessagingFragment((MessagingFragment)UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public Context getContext() {
      // Once detached, report no context unless the Hilt context fix is disabled
      if(super.getContext() != null || this.fixDisabled) {
         this.ensureContextWrapper();
         return this.componentContextWrapper;
      } else {
         return null;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }
}
