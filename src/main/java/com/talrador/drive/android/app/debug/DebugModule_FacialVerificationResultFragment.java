/*
 * Declares a fragment-scoped Dagger subcomponent that injects FacialVerificationResultFragment, a
 * fragment from the views package. Listing it in the module's subcomponents attribute makes its
 * Factory available to the parent component that installs this module.
 */
package com.talrador.drive.android.app.debug;

import com.talrador.drive.android.app.di.FragmentScoped;
import com.talrador.drive.android.app.views.FacialVerificationResultFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = DebugModule_FacialVerificationResultFragment.FacialVerificationResultFragmentSubcomponent.class)
public abstract class DebugModule_FacialVerificationResultFragment {

    @FragmentScoped
    @Subcomponent
    public interface FacialVerificationResultFragmentSubcomponent extends AndroidInjector<FacialVerificationResultFragment> {

        /**
         * The Factory takes the fragment instance and creates the subcomponent that injects it.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FacialVerificationResultFragment> { }
    }
}
