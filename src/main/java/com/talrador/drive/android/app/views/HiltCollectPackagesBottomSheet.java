/*
 * Connects a bottom sheet to Hilt's fragment component. On attach it wraps the host context and
 * then injects fields once, by casting the component to CollectPackagesBottomSheetInjector and
 * passing this object as a CollectPackagesBottomSheet. The component manager is created lazily
 * under a lock and shared. getContext, the inflater and the default view-model factory route
 * through the same wrapper or component.
 */
package com.talrador.drive.android.app.views;

import androidx.viewbinding.ViewBinding;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import kotlin.jvm.functions.Function3;

public abstract class HiltCollectPackagesBottomSheet<VB extends ViewBinding> extends BaseBottomSheetFragment2<VB> implements GeneratedComponentManagerHolder {
   /**
    * Built on the first attach or getContext call; onAttach(Activity) uses it to detect a change
    * of host activity.
    */
   private ContextWrapper contextWrapper;
   private boolean contextFixDisabled;
   private volatile FragmentComponentManager componentManagerCache;
   private final Object componentLock = new Object();
   /**
    * Guards injectDependencies, since both onAttach overloads call it on the same attach.
    */
   private boolean injected = false;

   /**
    * Calling super first gives super.getContext() a value before the wrapper is made, and the
    * wrapper is made before injection needs the component.
    */
   @Override
   @CallSuper
   public void onAttach(@NonNull Context context) {
       super.onAttach(context);
       initContextWrapper();
       injectDependencies();
   }

   @Override
   @Deprecated
   @CallSuper
   public void onAttach(@NonNull Activity activity) {
       super.onAttach(activity);
       ContextWrapper wrapper = this.contextWrapper;
       // Fails with this message if an earlier attach wrapped another activity; a first attach
       // passes since the wrapper is null.
       Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
       this.initContextWrapper();
       this.injectDependencies();
   }

   HiltCollectPackagesBottomSheet(Function3 function) {
        super(function);
   }

   private void initContextWrapper() {
       if (this.contextWrapper == null) {
           this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
           this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
       }

   }

   @Override
   @NonNull
   public final Object generatedComponent() {
       return this.componentManager().generatedComponent();
   }

   @Override
   @Nullable
   public Context getContext() {
       // Null comes back only for a detached fragment while the flag is false; otherwise the
       // caller gets the wrapper, built on demand.
       if (super.getContext() == null && !this.contextFixDisabled) {
           return null;
       } else {
           this.initContextWrapper();
           return this.contextWrapper;
       }
   }

   @Override
   @NonNull
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
       return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   @NonNull
   public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
       LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
       // Cloning onto a wrapper makes views inflated for this sheet see a context tied to it.
       return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final FragmentComponentManager componentManager() {
       // The first check avoids the lock once a manager exists, and the second stops a thread that
       // was blocked on the lock from making another one.
       if (this.componentManagerCache == null) {
           Object lock = this.componentLock;
           synchronized(lock) {
               if (this.componentManagerCache == null) {
                   this.componentManagerCache = this.createComponentManager();
               }
           }
       }

       return this.componentManagerCache;
   }

   protected FragmentComponentManager createComponentManager() {
       return new FragmentComponentManager(this);
   }

   protected void injectDependencies() {
       if (!this.injected) {
           this.injected = true;
           CollectPackagesBottomSheetInjector injector = (CollectPackagesBottomSheetInjector)this.generatedComponent();
           // Requires the runtime object to be a CollectPackagesBottomSheet; any other subclass
           // throws ClassCastException here.
           CollectPackagesBottomSheet sheet = (CollectPackagesBottomSheet)UnsafeCasts.unsafeCast(this);
           injector.injectCollectPackagesBottomSheet(sheet);
       }
   }
}
