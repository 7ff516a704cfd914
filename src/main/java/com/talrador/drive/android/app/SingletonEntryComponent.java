package com.talrador.drive.android.app;

import com.talrador.drive.android.app.data.notification.TalradorNotificationActionReceiver_GeneratedInjector;
import com.talrador.drive.android.app.di.AnalyticsManagerEntryPoint;
import com.talrador.drive.android.app.service.BlockGeofenceReceiverEntryPoint;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Application-wide component type. It includes ApplicationInjector, the type BaseTalradorApplication
 * casts to before injecting, and the notification-receiver and geofence-receiver injectors.
 */
public abstract class SingletonEntryComponent implements ApplicationInjector, AnalyticsManagerEntryPoint, TalradorNotificationActionReceiver_GeneratedInjector, BlockGeofenceReceiverEntryPoint, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
}
