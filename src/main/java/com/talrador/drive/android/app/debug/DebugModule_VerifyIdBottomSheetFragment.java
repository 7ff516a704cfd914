/*
 * Declares a fragment-scoped Dagger subcomponent that injects VerifyIdBottomSheetFragment. Naming
 * it in the module's subcomponents attribute lets the installing parent component create it
 * through the nested Factory.
 */
package com.talrador.drive.android.app.debug;

import com.talrador.drive.android.app.di.FragmentScoped;
import com.talrador.drive.android.app.views.VerifyIdBottomSheetFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = DebugModule_VerifyIdBottomSheetFragment.VerifyIdBottomSheetFragmentSubcomponent.class)
public abstract class DebugModule_VerifyIdBottomSheetFragment {

    @FragmentScoped
    @Subcomponent
    public interface VerifyIdBottomSheetFragmentSubcomponent extends AndroidInjector<VerifyIdBottomSheetFragment> {

        /**
         * The Factory receives the bottom sheet fragment being injected and builds one
         * subcomponent for it.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VerifyIdBottomSheetFragment> { }
    }
}
