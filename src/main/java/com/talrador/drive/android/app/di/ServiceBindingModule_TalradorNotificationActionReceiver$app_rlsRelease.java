/*
 * Declares a Dagger subcomponent that injects TalradorNotificationActionReceiver, a receiver from
 * the notification package. The module's subcomponents attribute registers it with the parent
 * component, which creates it through the nested Factory.
 */
package com.talrador.drive.android.app.di;

import com.talrador.drive.android.app.data.notification.TalradorNotificationActionReceiver;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = ServiceBindingModule_TalradorNotificationActionReceiver$app_rlsRelease.TalradorNotificationActionReceiverSubcomponent.class)
public abstract class ServiceBindingModule_TalradorNotificationActionReceiver$app_rlsRelease {

  /**
   * It is unscoped, so any state shared between receiver injections has to come from scoped
   * bindings in an ancestor component.
   */
  @Subcomponent
  public interface TalradorNotificationActionReceiverSubcomponent extends AndroidInjector<TalradorNotificationActionReceiver> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TalradorNotificationActionReceiver> { }
  }
}
