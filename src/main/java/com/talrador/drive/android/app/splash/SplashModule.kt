/*
 * Dagger module that generates an injector for SplashFragment in fragment scope, and binds the
 * injected SplashPresenter as the activity-scoped SplashContract.Presenter wherever that contract
 * is requested.
 */
package com.talrador.drive.android.app.splash

import com.talrador.drive.android.app.di.ActivityScoped
import com.talrador.drive.android.app.di.FragmentScoped
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class SplashModule {

    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun splashFragment(): SplashFragment

    @ActivityScoped
    @Binds
    abstract fun splashPresenter(presenter: SplashPresenter): SplashContract.Presenter
}
