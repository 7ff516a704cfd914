/*
 * Base Firebase messaging service that creates one ServiceComponentManager on first use and, in
 * onCreate, injects the concrete FcmListenerService through that manager's component.
 * generatedComponent goes through componentManager, so the first injection is also what builds the
 * manager.
 */
package com.talrador.drive.android.app.service;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base class that injects {@link FcmListenerService} when the service is created.
 */
public abstract class HiltFcmListenerService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
  private final Object lock = new Object();

  /**
   * Not volatile and read without the lock. It is set before the injection call, so a failing
   * injection is not attempted again.
   */
  private boolean injected = false;

  private volatile ServiceComponentManager componentManagerInstance;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Only componentManager calls this, from inside its lock, so it runs at most once per instance;
   * an override can supply another manager.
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
      ((FcmListenerServiceEntryPoint) generatedComponent()).injectFcmListenerService((FcmListenerService) UnsafeCasts.<FcmListenerService>unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    injectIfNecessary();
    super.onCreate();
  }
}
