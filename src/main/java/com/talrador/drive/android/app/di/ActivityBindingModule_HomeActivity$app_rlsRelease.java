/*
 * Declares the activity-scoped Dagger subcomponent that injects HomeActivity. It combines the
 * bindings of the home, signature, menu, web view and debug modules into one graph for that
 * activity. Because it is registered through the subcomponents attribute, a parent component can
 * create an instance for each HomeActivity through the nested Factory.
 */
package com.talrador.drive.android.app.di;

import com.talrador.drive.android.app.debug.DebugModule;
import com.talrador.drive.android.app.home.HomeActivity;
import com.talrador.drive.android.app.home.HomeModule;
import com.talrador.drive.android.app.menu.MenuModule;
import com.talrador.drive.android.app.route.active.signature.SignatureModule;
import com.talrador.drive.android.app.webview.WebViewModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = ActivityBindingModule_HomeActivity$app_rlsRelease.HomeActivitySubcomponent.class)
public abstract class ActivityBindingModule_HomeActivity$app_rlsRelease {

  /**
   * ActivityScoped bindings from these five modules are shared for the lifetime of one
   * subcomponent instance.
   */
  @ActivityScoped
  @Subcomponent(modules = {
      HomeModule.class,
      SignatureModule.class,
      MenuModule.class,
      WebViewModule.class,
      DebugModule.class
  })
  public interface HomeActivitySubcomponent extends AndroidInjector<HomeActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HomeActivity> { }
  }
}
