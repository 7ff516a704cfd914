/*
 * Base application that builds the app-wide AppComponent lazily through Hilt's
 * ApplicationComponentManager, then injects its own TalradorApplication fields through
 * ApplicationInjector. onCreate runs injection before the superclass onCreate, so injected fields
 * are set before DaggerApplication's setup runs.
 */
package com.talrador.drive.android.app;

import dagger.android.DaggerApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseTalradorApplication extends DaggerApplication implements GeneratedComponentManagerHolder {
    /**
     * The supplier binds this application as the context module; the manager calls it when a
     * component is first requested.
     */
    private final ApplicationComponentManager componentManagerHolder = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return AppComponent.builder().applicationContextModule(new ApplicationContextModule(BaseTalradorApplication.this)).build();
        }
    });
    private boolean injectionDone;

    @Override
    public final ApplicationComponentManager componentManager() {
        return this.componentManagerHolder;
    }

    protected void injectIfNeeded() {
        if (!this.injectionDone) {
            // The flag is set before injecting, so a second call, even one made during injection,
            // does nothing; the cast assumes this object is a TalradorApplication.
            this.injectionDone = true;
            ((ApplicationInjector)this.generatedComponent()).injectApplication((TalradorApplication)UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        this.injectIfNeeded();
        super.onCreate();
    }
}
