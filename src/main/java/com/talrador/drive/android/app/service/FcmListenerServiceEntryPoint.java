/*
 * Hilt's service component implements this interface. HiltFcmListenerService calls it through that
 * component during onCreate to inject an FcmListenerService.
 */
package com.talrador.drive.android.app.service;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
@OriginatingElement(
    topLevelClass = FcmListenerService.class
)
public interface FcmListenerServiceEntryPoint {
  void injectFcmListenerService(FcmListenerService service);
}
