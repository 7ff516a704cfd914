package com.talrador.drive.android.app.debug;


import dagger.MembersInjector;

import javax.inject.Provider;
import api.TalradorApi;

/**
 * Sets webService on a DebugPresenter that already exists.
 */
public final class DebugPresenter_MembersInjector implements MembersInjector<DebugPresenter> {
  private final Provider<TalradorApi> webServiceProvider;

  public DebugPresenter_MembersInjector(Provider<TalradorApi> webServiceProvider) {
    this.webServiceProvider = webServiceProvider;
  }

  public static MembersInjector<DebugPresenter> create(
      Provider<TalradorApi> webServiceProvider) {
    return new DebugPresenter_MembersInjector(webServiceProvider);
  }

  @Override
  public void injectMembers(DebugPresenter instance) {
    // get() runs on every call, so injecting the same presenter twice replaces its webService.
    injectWebService(instance, webServiceProvider.get());
  }

  /**
   * Injects the webService into the presenter
   */
  public static void injectWebService(DebugPresenter instance, TalradorApi webService) {
    instance.dataSource = webService;
  }
}
