package com.talrador.drive.android.app.home;

import com.talrador.drive.android.app.di.FragmentScoped;
import com.talrador.drive.android.app.views.OrderVerifyDialog;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the subcomponent that injects OrderVerifyDialog. Because it adds no modules, every binding it uses
 * must come from its parent.
 */
@dagger.Module(subcomponents = HomeModule_OrderVerifyFragment.OrderVerifyDialogSubcomponent.class)
public abstract class HomeModule_OrderVerifyFragment {
  @FragmentScoped
  @Subcomponent(modules = {})
  public interface OrderVerifyDialogSubcomponent extends AndroidInjector<OrderVerifyDialog> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OrderVerifyDialog> {}
  }
}
