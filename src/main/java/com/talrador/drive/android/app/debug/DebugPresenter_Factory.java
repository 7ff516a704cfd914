package com.talrador.drive.android.app.debug;

import api.TalradorApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * This is a dagger Factory class which is used to know how to instantiate the
 * {@link DebugPresenter} instance.
 */
public final class DebugPresenter_Factory implements Factory<DebugPresenter> {
  private final Provider<TalradorApi> webServiceProvider;

  public DebugPresenter_Factory(Provider<TalradorApi> webServiceProvider) {
    this.webServiceProvider = webServiceProvider;
  }

  @Override
  public DebugPresenter get() {
    // The presenter is built before webService is set, so its constructor cannot use webService.
    DebugPresenter instance = newInstance();
    DebugPresenter_MembersInjector.injectWebService(instance, webServiceProvider.get());
    return instance;
  }

  public static DebugPresenter_Factory create(Provider<TalradorApi> webServiceProvider) {
    return new DebugPresenter_Factory(webServiceProvider);
  }

  /**
   * The returned presenter has a null webService until a members injector or injectWebService sets
   * it.
   */
  public static DebugPresenter newInstance() {
    return new DebugPresenter();
  }
}
