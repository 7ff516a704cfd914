/*
 * Sets dependencies on an existing DriverActionsFragment. injectMembers fetches a presenter and a
 * TalradorRoomRepository from the two stored providers and passes them to injectPresenter and
 * injectTalradorRoomRepository. A third static setter, injectNetworkInfoRepository, assigns
 * networkConnectivityRepository only when a caller invokes it directly, because the injector holds
 * no provider for that type.
 */
package com.talrador.drive.android.app.views.actions.driver;

import com.talrador.drive.android.app.data.local.TalradorRoomRepository;
import com.talrador.drive.android.app.home.HomeContract;

import dagger.MembersInjector;

import javax.inject.Provider;
import com.talrador.drive.android.app.data.repositories.NetworkConnectivityRepository;
import com.talrador.drive.android.app.home.HomeView;

public final class DriverActionsFragment_MembersInjector implements MembersInjector<DriverActionsFragment> {
  private final Provider<HomeContract.Presenter> presenterProvider;

  private final Provider<TalradorRoomRepository> talradorRoomRepositoryProvider;

  public DriverActionsFragment_MembersInjector(Provider<HomeContract.Presenter> presenterProvider,
      Provider<TalradorRoomRepository> talradorRoomRepositoryProvider) {
    this.presenterProvider = presenterProvider;
    this.talradorRoomRepositoryProvider = talradorRoomRepositoryProvider;
  }

  public static MembersInjector<DriverActionsFragment> create(
      Provider<HomeContract.Presenter> presenterProvider,
      Provider<TalradorRoomRepository> talradorRoomRepositoryProvider) {
    return new DriverActionsFragment_MembersInjector(presenterProvider, talradorRoomRepositoryProvider);
  }

  @Override
  public void injectMembers(DriverActionsFragment instance) {
    // The presenter is set before the room repository. The two setters are independent, so the
    // order only decides which provider is queried first.
    injectPresenter(instance, presenterProvider.get());
    injectTalradorRoomRepository(instance, talradorRoomRepositoryProvider.get());
  }

  public static void injectPresenter(DriverActionsFragment instance,
      HomeContract presenter) {
    instance.presenter = presenter;
  }

  public static void injectTalradorRoomRepository(DriverActionsFragment instance,
      TalradorRoomRepository talradorRoomRepository) {
    instance.talradorRoomRepository = talradorRoomRepository;
  }

  /**
   * The repository comes in as an argument rather than from a stored provider, so the caller
   * decides where the value comes from and when it is set.
   */
  public static void injectNetworkInfoRepository(DriverActionsFragment instance, NetworkConnectivityRepository networkInfoRepository) {
    instance.networkConnectivityRepository = networkInfoRepository;
  }
}
