/*
 * Registers Dagger-generated subcomponents for the three app activities, each activity-scoped and
 * given its own feature modules. Home and login share the web view and debug modules, so both
 * screens can host the debug fragments. Splash gets only its splash module.
 */
package com.talrador.drive.android.app.di

import com.talrador.drive.android.app.debug.DebugModule
import com.talrador.drive.android.app.home.HomeActivity
import com.talrador.drive.android.app.home.HomeModule
import com.talrador.drive.android.app.login.LoginActivity
import com.talrador.drive.android.app.login.LoginModule
import com.talrador.drive.android.app.menu.MenuModule
import com.talrador.drive.android.app.route.active.signature.SignatureModule
import com.talrador.drive.android.app.splash.SplashActivity
import com.talrador.drive.android.app.splash.SplashModule
import com.talrador.drive.android.app.webview.WebViewModule
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
internal abstract class ActivityBindingModule {

    /**
     * Home also pulls in signature and menu bindings, which the other activities cannot inject.
     */
    @ActivityScoped
    @ContributesAndroidInjector(modules = [HomeModule::class, SignatureModule::class, MenuModule::class, WebViewModule::class, DebugModule::class])
    internal abstract fun homeActivity(): HomeActivity

    @ActivityScoped
    @ContributesAndroidInjector(modules = [LoginModule::class, WebViewModule::class, DebugModule::class])
    internal abstract fun loginActivity(): LoginActivity

    @ActivityScoped
    @ContributesAndroidInjector(modules = [SplashModule::class])
    internal abstract fun splashActivity(): SplashActivity

}
