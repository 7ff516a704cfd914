/*
 * Hilt's service component implements this interface. HiltInjectedService casts its component to
 * it and calls the single method during onCreate to inject an ActiveTrackingService.
 */
package com.talrador.drive.android.app.service;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
@OriginatingElement(
    topLevelClass = ActiveTrackingService.class
)
public interface ActiveTrackingServiceEntryPoint {
  void injectActiveTrackingService(ActiveTrackingService service);
}
