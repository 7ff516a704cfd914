/*
 * Declares the activity-scoped subcomponent that injects SplashActivity with SplashModule's
 * bindings; dagger.android uses the Factory registered through this module to build one
 * subcomponent per injected activity.
 */
package com.talrador.drive.android.app.di;

import com.talrador.drive.android.app.splash.SplashActivity;
import com.talrador.drive.android.app.splash.SplashModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = ActivityBindingModule_SplashActivity$app_rlsRelease.SplashActivitySubcomponent.class)
public abstract class ActivityBindingModule_SplashActivity$app_rlsRelease {

    @ActivityScoped
    @Subcomponent(modules = {
            SplashModule.class
    })
    public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SplashActivity> { }
    }
}
