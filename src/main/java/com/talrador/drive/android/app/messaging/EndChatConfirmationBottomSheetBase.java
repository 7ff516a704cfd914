/*
 * Hilt support for a bottom sheet fragment. It wraps the host context in a component context,
 * creates one FragmentComponentManager lazily, and injects the concrete
 * EndChatConfirmationBottomSheet on attach. Each onAttach overload builds the wrapper before
 * injecting. The injected flag limits injection to a single run per instance. getContext, the view
 * model factory and the layout inflater all depend on that component, so they are only meaningful
 * once the sheet is attached.
 */
package com.talrador.drive.android.app.messaging;

import androidx.viewbinding.ViewBinding;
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

public abstract class EndChatConfirmationBottomSheetBase<VB extends ViewBinding> extends BaseBottomSheetFragment2<VB> implements GeneratedComponentManagerHolder {
   /**
    * Captured from FragmentGetContextFix together with the wrapper; when true, getContext still
    * returns the stale wrapper after detach instead of null.
    */
   private boolean fixDisabled;
   private final Object componentManagerLock = new Object();
   private boolean injected;
   private ContextWrapper componentContextWrapper;
   /**
    * Volatile so that the unlocked read in componentManager never observes a half-constructed
    * manager published by another thread.
    */
   private volatile FragmentComponentManager fragmentComponentManager;

   EndChatConfirmationBottomSheetBase(Function3 activityProvider) {
      super(activityProvider);
      this.injected = false;
   }

   /**
    * Only acts while the wrapper is null, so whichever call comes first decides the wrapper and
    * the flag for this instance.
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
      // Because the wrapper is kept for good, re-attaching a retained sheet to a different
      // activity would leave it bound to the old one; this check throws instead.
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContextWrapper();
      this.injectIfNeeded();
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

   @Override
   public final FragmentComponentManager componentManager() {
      if(this.fragmentComponentManager == null) {
         synchronized(this.componentManagerLock) {
            // Rechecked under the lock so that concurrent first calls still build exactly one
            // manager.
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
         // Flag goes up before the inject call so that re-entry does nothing; the checked cast
         // throws unless this really is an EndChatConfirmationBottomSheet.
         this.injected = true;
         ((EndChatConfirmationBottomSheetInjector)this.generatedComponent())
               .injectEndChatConfirmationBottomSheet((EndChatConfirmationBottomSheet)UnsafeCasts.unsafeCast(this));
      }

   }
}
