package com.talrador.drive.android.app.debug;

import com.talrador.drive.android.app.data.remote.service.WebService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets webService on a DebugPresenter that already exists.
 */
public final class DebugPresenter_MembersInjector implements MembersInjector<DebugPresenter> {
  private final Provider<WebService> webServiceProvider;

  public DebugPresenter_MembersInjector(Provider<WebService> webServiceProvider) {
    this.webServiceProvider = webServiceProvider;
  }

  public static MembersInjector<DebugPresenter> create(
      Provider<WebService> webServiceProvider) {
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
  public static void injectWebService(DebugPresenter instance, WebService webService) {
    instance.webService = webService;
  }
}
