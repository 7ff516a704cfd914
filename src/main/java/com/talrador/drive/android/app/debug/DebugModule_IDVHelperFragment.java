/*
 * Declares a fragment-scoped Dagger subcomponent that injects IDVHelperFragment. The module
 * registers it through its subcomponents attribute, so a parent that installs the module can look
 * up the Factory.
 */
package com.talrador.drive.android.app.debug;

import com.talrador.drive.android.app.di.FragmentScoped;
import com.talrador.drive.android.app.views.IDVHelperFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = DebugModule_IDVHelperFragment.IDVHelperFragmentSubcomponent.class)
public abstract class DebugModule_IDVHelperFragment {

    /**
     * Bindings marked FragmentScoped are shared within one subcomponent instance.
     */
    @FragmentScoped
    @Subcomponent
    public interface IDVHelperFragmentSubcomponent extends AndroidInjector<IDVHelperFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<IDVHelperFragment> { }
    }
}
