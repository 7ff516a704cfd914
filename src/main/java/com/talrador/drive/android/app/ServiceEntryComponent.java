/*
 * Abstract service-level component type that joins the active-tracking and FCM listener service
 * entry points with Hilt's ServiceComponent. It adds no members.
 */
package com.talrador.drive.android.app;

import com.talrador.drive.android.app.service.ActiveTrackingServiceEntryPoint;
import com.talrador.drive.android.app.service.FcmListenerServiceEntryPoint;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ServiceEntryComponent implements ActiveTrackingServiceEntryPoint, FcmListenerServiceEntryPoint, ServiceComponent, GeneratedComponent {
}
