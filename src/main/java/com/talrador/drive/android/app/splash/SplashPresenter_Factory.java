/*
 * Hands out new SplashPresenter objects: create returns one shared factory, held lazily in
 * InstanceHolder, and each get call builds a fresh presenter through newInstance.
 */
package com.talrador.drive.android.app.splash;

import dagger.internal.Factory;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private static final class InstanceHolder {
    private static final SplashPresenter_Factory INSTANCE = new SplashPresenter_Factory();
  }

  @Override
  public SplashPresenter get() {
    return newInstance();
  }

  public static SplashPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SplashPresenter newInstance() {
    return new SplashPresenter();
  }
}
