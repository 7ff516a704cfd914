/*
 * Entry point installed in the singleton component. Hilt_TalradorNotificationActionReceiver casts
 * that component to this interface and fills the receiver's fields through
 * injectTalradorNotificationActionReceiver.
 */
package com.talrador.drive.android.app.data.notification;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TalradorNotificationActionReceiver.class
)
@InstallIn({
    SingletonComponent.class})
@GeneratedEntryPoint
public interface TalradorNotificationActionReceiver_GeneratedInjector {
  void injectTalradorNotificationActionReceiver(TalradorNotificationActionReceiver talradorNotificationActionReceiver);
}
