/*
 * Hilt support for a bottom sheet fragment. It wraps the host context in a component context,
 * builds one FragmentComponentManager on demand, and fills the concrete
 * ChatBotFeedbackBottomSheet's fields when the sheet is attached. Each onAttach overload first
 * builds the wrapper and then injects. A flag keeps injection to one run per instance. getContext,
 * the view model factory and the layout inflater all go through that component, so they are only
 * useful after attach.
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

public abstract class ChatBotFeedbackBottomSheetBase<VB extends ViewBinding> extends BaseBottomSheetFragment2<VB> implements GeneratedComponentManagerHolder {
   /**
    * Read from FragmentGetContextFix once, when the wrapper is built; when true, getContext keeps
    * handing out the old wrapper even after the host is gone.
    */
   private boolean fixDisabled;
   private final Object componentManagerLock = new Object();
   private boolean injected;
   private ContextWrapper componentContextWrapper;
   /**
    * Volatile so that a thread that skips the lock in componentManager sees a fully built manager
    * and never a partly set one.
    */
   private volatile FragmentComponentManager fragmentComponentManager;

   ChatBotFeedbackBottomSheetBase(Function3 activityProvider) {
      super(activityProvider);
      this.injected = false;
   }

   /**
    * The body runs only while the wrapper is null, so the first call fixes both the wrapper and
    * the flag for the life of this instance.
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
      // The wrapper is never rebuilt, so a retained sheet attached to a second activity would
      // still carry the first one; this check fails the attach rather than inject against the
      // wrong activity.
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
            // The second null check inside the lock means createComponentManager runs at most once
            // even if two threads arrive together.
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
         // Set before injecting so that a nested call cannot inject twice; the explicit cast
         // throws if this object is not a ChatBotFeedbackBottomSheet.
         this.injected = true;
         ((ChatBotFeedbackBottomSheetInjector)this.generatedComponent())
               .injectChatBotFeedbackBottomSheet((ChatBotFeedbackBottomSheet)UnsafeCasts.unsafeCast(this));
      }

   }
}
