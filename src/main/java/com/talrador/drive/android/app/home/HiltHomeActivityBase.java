/*
 * Base activity that connects HomeActivity to Hilt. The constructor registers a listener so
 * injection runs once the activity's context is available, which in androidx happens inside
 * super.onCreate, before onCreate here sets up the saved-state holder. A lazily built component
 * manager serves both injection and generatedComponent(). The saved-state handle holder is fetched
 * in onCreate and cleared in onDestroy, and view models come from Hilt's activity factory wrapped
 * around the default one.
 */
package com.talrador.drive.android.app.home;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltHomeActivityBase extends AppCompatActivity implements GeneratedComponentManagerHolder {

    private volatile ActivityComponentManager activityComponentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Keeps inject() to a single run even if context-available events repeat; it is set before the
     * entry point is called.
     */
    private boolean injected = false;
    private SavedStateHandleHolder savedStateHandleHolder;

    HiltHomeActivityBase() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context aContext) {
                HiltHomeActivityBase.this.inject();
            }
        });
    }

    private void initSavedStateHandle() {
        // Only runs when the application hosts a Hilt component; otherwise savedStateHandleHolder
        // stays null and onDestroy skips clearing it.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder savedStateHandleHolderExtras = componentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = savedStateHandleHolderExtras;
            // An invalid holder receives this activity's default view-model creation extras; a
            // valid one is left as it is.
            if (savedStateHandleHolderExtras.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the volatile field plus the lock mean only one manager is
        // created even if two threads make the first call at the same time.
        if (this.activityComponentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.activityComponentManager == null) {
                    this.activityComponentManager = createComponentManager();
                }
            }
        }
        return this.activityComponentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((HomeActivityEntryPoint) generatedComponent()).injectHomeActivity((HomeActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle aSavedInstanceState) {
        super.onCreate(aSavedInstanceState);
        initSavedStateHandle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
