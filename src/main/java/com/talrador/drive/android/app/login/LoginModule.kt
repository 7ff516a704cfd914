/*
 * This Dagger module wires the login activity's graph. It binds LoginPresenter as the contract's
 * presenter. It also declares one generated injector per fragment or dialog shown in the login
 * flow, so each can receive dependencies from the activity's component, including that shared
 * presenter.
 */
package com.talrador.drive.android.app.login

import com.talrador.drive.android.app.di.ActivityScoped
import com.talrador.drive.android.app.di.FragmentScoped
import com.talrador.drive.android.app.permission.PermissionFragment
import com.talrador.drive.android.app.views.PleaseWaitDialog

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class LoginModule {

    @ActivityScoped
    @Binds
    abstract fun loginPresenter(presenter: LoginPresenter): LoginContract.Presenter

    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun loginFragment(): LoginFragment

    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun mfaFragment(): MfaFragment

    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun signedOutFragment(): SignedOutFragment

    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun signUpFragment(): SignUpFragment

    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun permissionFragment(): PermissionFragment

    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun pleaseWaitDialog(): PleaseWaitDialog

    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun envFragment(): EnvFragment

}
