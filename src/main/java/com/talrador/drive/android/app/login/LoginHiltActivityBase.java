/*
 * Connects the login activity to Hilt. A context-available listener registered in the constructor
 * triggers a single injection of the LoginActivity subclass through the activity component. One
 * lazily created component manager backs injection, generatedComponent and the saved-state holder.
 * onCreate fetches that holder and, if it is invalid, seeds it with the default ViewModel creation
 * extras; onDestroy clears it.
 */
package com.talrador.drive.android.app.login;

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

public abstract class LoginHiltActivityBase extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that componentManager's first check, made without the lock, reads a fully
     * constructed manager.
     */
    private volatile ActivityComponentManager activityComponentManager;
    private final Object componentLock = new Object();
    /**
     * Stays null when the application does not hold a Hilt component, a case onDestroy allows for.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    /**
     * Keeps injectMembers to one injection per instance, whether it is reached from the listener
     * or from a subclass.
     */
    private boolean injected = false;

    /**
     * The listener is registered before any lifecycle callback, so injection happens as soon as a
     * context becomes available, during super.onCreate.
     */
    LoginHiltActivityBase() {
        registerOnContextAvailableListener();
    }

    private void registerOnContextAvailableListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectMembers();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        // Without an application that holds a Hilt component, the holder is not set up at all.
        if (getApplication() instanceof GeneratedComponentManager) {
            this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // Extras are applied only to an invalid holder, so a valid holder keeps the extras it
            // already has.
            if (this.savedStateHandleHolder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: once the manager exists the lock is bypassed, and the inner
        // check prevents two creations.
        if (this.activityComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.activityComponentManager == null) {
                    this.activityComponentManager = createComponentManager();
                }
            }
        }
        return this.activityComponentManager;
    }

    /**
     * Overridable hook. componentManager calls it at most once per instance.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * The flag is set before the call, so a failed injection is not retried. The casts need the
     * runtime object to be a LoginActivity and the component to implement LoginActivityEntryPoint.
     */
    protected void injectMembers() {
        if (!this.injected) {
            this.injected = true;
            ((LoginActivityEntryPoint) generatedComponent()).injectLoginActivity((LoginActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory uses the superclass factory as its fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, by which point the context listener has already done the
        // injection.
        initSavedStateHandleHolder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Read into a local first. It is null when onCreate skipped the holder because the
        // application holds no Hilt component.
        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
