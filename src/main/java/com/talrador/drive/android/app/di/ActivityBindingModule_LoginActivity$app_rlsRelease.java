/*
 * Declares the activity-scoped Dagger subcomponent that injects LoginActivity, drawing its
 * bindings from the login, web view and debug modules. The module's subcomponents attribute makes
 * the nested Factory reachable from the parent component, which uses it to build a subcomponent
 * for each injected activity.
 */
package com.talrador.drive.android.app.di;

import com.talrador.drive.android.app.debug.DebugModule;
import com.talrador.drive.android.app.login.LoginActivity;
import com.talrador.drive.android.app.login.LoginModule;
import com.talrador.drive.android.app.webview.WebViewModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = ActivityBindingModule_LoginActivity$app_rlsRelease.LoginActivitySubcomponent.class)
public abstract class ActivityBindingModule_LoginActivity$app_rlsRelease {

    /**
     * ActivityScoped bindings are shared only within one such subcomponent.
     */
    @ActivityScoped
    @Subcomponent(modules = {
            LoginModule.class,
            WebViewModule.class,
            DebugModule.class
    })
    public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<LoginActivity> { }
    }
}
