/*
 * Base activity for SplashActivity that injects it through Hilt's activity component as soon as a
 * Context becomes available, using a listener added in the constructor. componentManager creates a
 * single ActivityComponentManager on first use, and generatedComponent reads through it. After
 * super.onCreate, initSavedStateHandle takes that manager's SavedStateHandleHolder and seeds it
 * with the default view model creation extras, and onDestroy clears the holder. View models come
 * from Hilt's activity factory, wrapped around the superclass factory.
 */
package com.talrador.drive.android.app.splash;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import com.talrador.drive.android.app.splash.SplashActivityEntryPoint;

public abstract class SplashActivityBase extends AppCompatActivity implements GeneratedComponentManagerHolder {
  private SavedStateHandleHolder savedStateHandleHolder;

  private volatile ActivityComponentManager componentManagerInstance;

  private final Object lock = new Object();

  private boolean injected = false;

  /**
   * Registering in the constructor puts the listener in place before the activity can receive any
   * context.
   */
  SplashActivityBase() {
    addContextAvailableListener();
  }

  /**
   * Watches for the first available {@link android.content.Context} and then calls
   * {@link #injectIfNecessary()}.
   */
  private void addContextAvailableListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectIfNecessary();
      }
    });
  }

  /**
   * Passes the default view model creation extras to the {@link SavedStateHandleHolder}
   * when the holder is invalid.
   */
  private void initSavedStateHandle() {
    // When the Application does not implement GeneratedComponentManager, the holder stays null and
    // onDestroy skips clearing it.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Extras are set only on an invalid holder, and a valid holder keeps what it already has.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManagerInstance == null) {
      synchronized (lock) {
        if (componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void injectIfNecessary() {
    if (!injected) {
      // The flag is set before injecting, so repeated context callbacks or a failed injection
      // never inject twice.
      injected = true;
      ((SplashActivityEntryPoint) generatedComponent()).injectSplashActivity((SplashActivity) UnsafeCasts.<SplashActivity>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandle();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
