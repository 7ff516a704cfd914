/*
 * This Dagger module binds MenuPresenter as the menu contract's presenter for the activity. It
 * also registers generated injectors for the menu's fragments and dialogs, including settings,
 * about, instant pay and message inbox screens. This lets each of them be injected from the
 * activity's component.
 */
package com.talrador.drive.android.app.menu

import com.talrador.drive.android.app.di.ActivityScoped
import com.talrador.drive.android.app.di.FragmentScoped
import com.talrador.drive.android.app.views.AboutDialog
import com.talrador.drive.android.app.views.AppSettingsFragment
import com.talrador.drive.android.app.views.InstantPayFragment

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class MenuModule {
    @ActivityScoped
    @Binds
    abstract fun menuPresenter(presenter: MenuPresenter): MenuContract.Presenter

    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun menuFragment(): MenuFragment

    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun instantPayFragment(): InstantPayFragment

    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun instantPayPayoutFragment(): InstantPayPayoutFragment

    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun appSettingsFragment(): AppSettingsFragment

    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun aboutDialog(): AboutDialog

    /**
     * Any new fragment hosted here that needs injection must get a similar entry.
     */
    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun brazeMessageInboxFragment(): BrazeMessageInboxFragment
}
