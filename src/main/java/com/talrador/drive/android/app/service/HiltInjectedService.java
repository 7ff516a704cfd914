/*
 * Base Android service that lazily creates one ServiceComponentManager and, in onCreate, injects
 * the concrete ActiveTrackingService through that manager's component before Service.onCreate
 * runs. Fetching the component goes through componentManager, so the first injection also builds
 * the manager.
 */
package com.talrador.drive.android.app.service;

import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base class that injects {@link ActiveTrackingService} when the service is created.
 */
public abstract class HiltInjectedService extends Service implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManagerInstance;

  private final Object lock = new Object();

  /**
   * Set before the injection call and read without the lock, so a second onCreate or a failed
   * injection never injects again.
   */
  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Only componentManager calls this, inside its lock, so it runs at most once per instance;
   * overriding it swaps the manager.
   */
  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  /**
   * Lazily creates the component manager using double-checked locking.
   */
  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManagerInstance == null) {
      synchronized (lock) {
        if (componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }

  /**
   * Injects this service's members once, before {@code super.onCreate()} runs.
   */
  protected void injectIfNecessary() {
    if (!injected) {
      injected = true;
      ((ActiveTrackingServiceEntryPoint) generatedComponent()).injectActiveTrackingService((ActiveTrackingService) UnsafeCasts.<ActiveTrackingService>unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    injectIfNecessary();
    super.onCreate();
  }
}
