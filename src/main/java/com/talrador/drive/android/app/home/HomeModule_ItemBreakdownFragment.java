package com.talrador.drive.android.app.home;

import com.talrador.drive.android.app.di.FragmentScoped;
import com.talrador.drive.android.app.views.ItemBreakdownFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the subcomponent that injects ItemBreakdownFragment. Because it adds no modules, every binding it uses
 * must come from its parent.
 */
@dagger.Module(subcomponents = HomeModule_ItemBreakdownFragment.ItemBreakdownFragmentSubcomponent.class)
public abstract class HomeModule_ItemBreakdownFragment {
  @FragmentScoped
  @Subcomponent(modules = {})
  public interface ItemBreakdownFragmentSubcomponent extends AndroidInjector<ItemBreakdownFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ItemBreakdownFragment> {}
  }
}
