/*
 * Supplies MenuPresenter objects for Dagger. get() builds a presenter with the no-argument
 * constructor and then fills six fields through the static setters on
 * MenuPresenter_MembersInjector, asking each provider once. Each call therefore returns a new
 * presenter, and any sharing across screens has to come from scoping in the component that wraps
 * this factory. The constructor and create() take the same six providers in the same order.
 */
package com.talrador.drive.android.app.menu;

import com.talrador.drive.android.app.data.local.PreferenceStore;
import com.talrador.drive.android.app.data.local.ProfileStore;
import com.talrador.drive.android.app.data.local.TalradorRoomRepository;
import com.talrador.drive.android.app.data.local.RouteStore;
import com.talrador.drive.android.app.data.remote.service.SchedulingWebService;
import com.talrador.drive.android.app.data.remote.service.WebService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MenuPresenter_Factory implements Factory<MenuPresenter> {
  private final Provider<WebService> webServiceProvider;

  private final Provider<SchedulingWebService> schedulingWebServiceProvider;

  private final Provider<PreferenceStore> preferenceStoreProvider;

  private final Provider<TalradorRoomRepository> roomRepositoryProvider;

  private final Provider<ProfileStore> profileStoreProvider;

  private final Provider<RouteStore> routeStoreProvider;

  public MenuPresenter_Factory(Provider<WebService> webServiceProvider,
      Provider<SchedulingWebService> schedulingWebServiceProvider,
      Provider<PreferenceStore> preferenceStoreProvider,
      Provider<TalradorRoomRepository> roomRepositoryProvider,
      Provider<ProfileStore> profileStoreProvider, Provider<RouteStore> routeStoreProvider) {
    // The constructor only stores the providers. No service or store is created until get() is
    // called.
    this.webServiceProvider = webServiceProvider;
    this.schedulingWebServiceProvider = schedulingWebServiceProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.roomRepositoryProvider = roomRepositoryProvider;
    this.profileStoreProvider = profileStoreProvider;
    this.routeStoreProvider = routeStoreProvider;
  }

  @Override
  public MenuPresenter get() {
    // The fields are assigned after construction, so MenuPresenter's constructor sees all six as
    // null.
    MenuPresenter instance = newInstance();
    // The setters run in this fixed order. If a provider throws partway through, the presenter is
    // dropped with its later fields still unset.
    MenuPresenter_MembersInjector.injectWebService(instance, webServiceProvider.get());
    MenuPresenter_MembersInjector.injectSchedulingWebService(instance, schedulingWebServiceProvider.get());
    MenuPresenter_MembersInjector.injectPreferenceStore(instance, preferenceStoreProvider.get());
    // roomRepositoryProvider goes to injectTalradorRoomRepository, the same pairing the members
    // injector uses.
    MenuPresenter_MembersInjector.injectTalradorRoomRepository(instance, roomRepositoryProvider.get());
    MenuPresenter_MembersInjector.injectProfileStore(instance, profileStoreProvider.get());
    MenuPresenter_MembersInjector.injectRouteStore(instance, routeStoreProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor. It returns an equivalent factory for the same provider
   * list.
   */
  public static MenuPresenter_Factory create(Provider<WebService> webServiceProvider,
      Provider<SchedulingWebService> schedulingWebServiceProvider,
      Provider<PreferenceStore> preferenceStoreProvider,
      Provider<TalradorRoomRepository> roomRepositoryProvider,
      Provider<ProfileStore> profileStoreProvider, Provider<RouteStore> routeStoreProvider) {
    return new MenuPresenter_Factory(webServiceProvider, schedulingWebServiceProvider, preferenceStoreProvider, roomRepositoryProvider, profileStoreProvider, routeStoreProvider);
  }

  /**
   * Bare construction with no fields set. A presenter taken from here needs injectMembers or the
   * six setters before it is used.
   */
  public static MenuPresenter newInstance() {
    return new MenuPresenter();
  }
}
