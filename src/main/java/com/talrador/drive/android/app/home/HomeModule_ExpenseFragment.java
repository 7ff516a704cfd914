package com.talrador.drive.android.app.home;

import com.talrador.drive.android.app.di.FragmentScoped;
import com.talrador.drive.android.app.views.ExpenseFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the subcomponent that injects ExpenseFragment. Because it adds no modules, every binding it uses
 * must come from its parent.
 */
@dagger.Module(subcomponents = HomeModule_ExpenseFragment.ExpenseFragmentSubcomponent.class)
public abstract class HomeModule_ExpenseFragment {
  @FragmentScoped
  @Subcomponent(modules = {})
  public interface ExpenseFragmentSubcomponent extends AndroidInjector<ExpenseFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ExpenseFragment> {}
  }
}
