/*
 * Static setters that each copy one dependency into a field of a DebugFragment. None checks for
 * null or a repeat call, so a later call overwrites the field. Three method names differ from the
 * field they fill: injectLocalPrefs sets preferenceStore, injectLocalCache sets profileStore and
 * injectApiService sets secondaryStore.
 */
package com.talrador.drive.android.app.debug;

import com.talrador.drive.android.app.analytics.AnalyticsManager;
import com.talrador.drive.android.app.data.local.DriverDataCache;
import com.talrador.drive.android.app.data.local.PreferenceStore;
import com.talrador.drive.android.app.data.local.TalradorRoomRepository;

import api.TalradorApi;
import api.VehicleInfoApi;

import kotlinx.serialization.json.Json;

import dagger.MembersInjector;

/**
 * The class is abstract and has only static methods, so callers use it without creating an
 * instance.
 */
public abstract class DebugFragmentMembersInjector implements MembersInjector {
  public static void injectAnalyticsManager(DebugFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectJson(DebugFragment instance, Json json) {
    instance.json = json;
  }

  public static void injectLocalPrefs(DebugFragment instance, PreferenceStore preferenceStore) {
    instance.preferenceStore = preferenceStore;
  }

  public static void injectPresenter(DebugFragment instance,
      DebugContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectLocalCache(DebugFragment instance, DriverDataCache profileStore) {
    instance.profileStore = profileStore;
  }

  public static void injectRepository(DebugFragment instance,
      TalradorRoomRepository talradorRoomRepository) {
    instance.talradorRoomRepository = talradorRoomRepository;
  }

  public static void injectApiService(DebugFragment instance, VehicleInfoApi secondaryStore) {
    instance.secondaryStore = secondaryStore;
  }

  /**
   * Fills webService. The presenter field is set by injectPresenter.
   */
  public static void injectWebService(DebugFragment instance, TalradorApi webService) {
    instance.webService = webService;
  }
}
