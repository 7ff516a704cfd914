/*
 * Fills a MenuPresenter in two ways. injectMembers works on a presenter someone else already
 * built: it asks every stored provider once and passes each value to the matching static setter.
 * Each static setter takes a ready value and writes one field, so MenuPresenter_Factory can call
 * them without an injector instance or any provider of its own. The setters assign the fields
 * directly, so those fields must stay visible from this package.
 */
package com.talrador.drive.android.app.menu;

import com.talrador.drive.android.app.data.local.PreferenceStore;
import com.talrador.drive.android.app.data.local.ProfileStore;
import com.talrador.drive.android.app.data.local.TalradorRoomRepository;
import com.talrador.drive.android.app.data.local.RouteStore;
import com.talrador.drive.android.app.data.remote.service.SchedulingWebService;
import com.talrador.drive.android.app.data.remote.service.WebService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills webService, schedulingWebService, preferenceStore, talradorRoomRepository, profileStore and
 * routeStore on an existing MenuPresenter. Its static helpers are also called by
 * MenuPresenter_Factory.
 */
public final class MenuPresenter_MembersInjector implements MembersInjector<MenuPresenter> {
  private final Provider<WebService> webServiceProvider;

  private final Provider<SchedulingWebService> schedulingWebServiceProvider;

  private final Provider<PreferenceStore> preferenceStoreProvider;

  private final Provider<TalradorRoomRepository> roomRepositoryProvider;

  private final Provider<ProfileStore> profileStoreProvider;

  private final Provider<RouteStore> routeStoreProvider;

  /**
   * The constructor only keeps references to the providers. Each value is fetched later, once per
   * injectMembers call.
   */
  public MenuPresenter_MembersInjector(Provider<WebService> webServiceProvider,
      Provider<SchedulingWebService> schedulingWebServiceProvider,
      Provider<PreferenceStore> preferenceStoreProvider,
      Provider<TalradorRoomRepository> roomRepositoryProvider,
      Provider<ProfileStore> profileStoreProvider, Provider<RouteStore> routeStoreProvider) {
    this.webServiceProvider = webServiceProvider;
    this.schedulingWebServiceProvider = schedulingWebServiceProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.roomRepositoryProvider = roomRepositoryProvider;
    this.profileStoreProvider = profileStoreProvider;
    this.routeStoreProvider = routeStoreProvider;
  }

  @Override
  public void injectMembers(MenuPresenter instance) {
    // The order here matches MenuPresenter_Factory.get(), so both paths ask their providers in the
    // same sequence.
    injectWebService(instance, webServiceProvider.get());
    injectSchedulingWebService(instance, schedulingWebServiceProvider.get());
    injectPreferenceStore(instance, preferenceStoreProvider.get());
    injectTalradorRoomRepository(instance, roomRepositoryProvider.get());
    injectProfileStore(instance, profileStoreProvider.get());
    injectRouteStore(instance, routeStoreProvider.get());
  }

  /**
   * Returns the MembersInjector interface rather than the concrete class, so callers depend only
   * on injectMembers.
   */
  public static MembersInjector<MenuPresenter> create(Provider<WebService> webServiceProvider,
      Provider<SchedulingWebService> schedulingWebServiceProvider,
      Provider<PreferenceStore> preferenceStoreProvider,
      Provider<TalradorRoomRepository> roomRepositoryProvider,
      Provider<ProfileStore> profileStoreProvider, Provider<RouteStore> routeStoreProvider) {
    return new MenuPresenter_MembersInjector(webServiceProvider, schedulingWebServiceProvider, preferenceStoreProvider, roomRepositoryProvider, profileStoreProvider, routeStoreProvider);
  }

  /**
   * Plain field assignment with no check, so a null value is stored as null.
   */
  public static void injectPreferenceStore(MenuPresenter instance,
      PreferenceStore preferenceStore) {
    instance.preferenceStore = preferenceStore;
  }

  public static void injectProfileStore(MenuPresenter instance, ProfileStore profileStore) {
    instance.profileStore = profileStore;
  }

  /**
   * roomRepositoryProvider feeds the field named talradorRoomRepository. Keep that pairing when
   * renaming either side.
   */
  public static void injectTalradorRoomRepository(MenuPresenter instance,
      TalradorRoomRepository talradorRoomRepository) {
    instance.talradorRoomRepository = talradorRoomRepository;
  }

  /**
   * Like the other setters, this overwrites whatever value the field held before.
   */
  public static void injectRouteStore(MenuPresenter instance, RouteStore routeStore) {
    instance.routeStore = routeStore;
  }

  public static void injectSchedulingWebService(MenuPresenter instance,
      SchedulingWebService schedulingWebService) {
    instance.schedulingWebService = schedulingWebService;
  }

  /**
   * Both injectMembers and MenuPresenter_Factory.get() call this first.
   */
  public static void injectWebService(MenuPresenter instance, WebService webService) {
    instance.webService = webService;
  }
}
