/*
 * Dagger module installed by each activity that lists it. It binds the debug presenter to its
 * contract and generates injectors for the debug fragment and three verification fragments.
 */
package com.talrador.drive.android.app.debug

import com.talrador.drive.android.app.di.ActivityScoped
import com.talrador.drive.android.app.di.FragmentScoped
import com.talrador.drive.android.app.views.FacialVerificationResultFragment
import com.talrador.drive.android.app.views.IDVHelperFragment
import com.talrador.drive.android.app.views.VerifyIdBottomSheetFragment
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class DebugModule {

    /**
     * Activity-scoped, so every injection within one activity shares a single DebugPresenter
     * instance.
     */
    @ActivityScoped
    @Binds
    abstract fun debugPresenter(presenter: DebugPresenter): DebugContract.Presenter

    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun debugFragment(): DebugFragment

    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun facialVerificationResultFragment(): FacialVerificationResultFragment

    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun verifyIdBottomSheetFragment(): VerifyIdBottomSheetFragment

    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun IDVHelperFragment(): IDVHelperFragment
}
