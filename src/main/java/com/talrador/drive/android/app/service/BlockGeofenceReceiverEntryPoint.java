/*
 * Hilt's singleton component implements this interface. HiltBlockGeofenceReceiver casts the
 * broadcast's component to it and calls the one method to fill a BlockGeofenceBroadcastReceiver's
 * fields.
 */
package com.talrador.drive.android.app.service;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = BlockGeofenceBroadcastReceiver.class
)
public interface BlockGeofenceReceiverEntryPoint {
  void injectBlockGeofenceReceiver(BlockGeofenceBroadcastReceiver receiver);
}
