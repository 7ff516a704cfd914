/*
 * Lets Dagger build an injector for SignatureFragment and supply SignaturePresenter wherever
 * SignatureContract.Presenter is requested, one instance per activity scope.
 */
package com.talrador.drive.android.app.route.active.signature

import com.talrador.drive.android.app.di.ActivityScoped
import com.talrador.drive.android.app.di.FragmentScoped

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class SignatureModule {

  @FragmentScoped
  @ContributesAndroidInjector
  abstract fun signatureFragment(): SignatureFragment

  @ActivityScoped
  @Binds
  abstract fun signaturePresenter(presenter: SignaturePresenter): SignatureContract.Presenter
}
