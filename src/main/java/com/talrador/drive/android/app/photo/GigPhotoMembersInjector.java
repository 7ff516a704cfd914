/*
 * Static setters that each assign one injected object (analytics, upload API, settings,
 * preferences, Room repository) straight into a GigPhotoFragment field. Each one is a plain
 * assignment with no null check, so a null argument clears that field.
 */
package com.talrador.drive.android.app.photo;

import com.talrador.drive.android.app.analytics.AnalyticsManager;
import com.talrador.drive.android.app.data.local.DriverPreferences;
import com.talrador.drive.android.app.data.local.MapPosition;
import com.talrador.drive.android.app.data.local.TalradorRoomRepository;

import api.ImageUploadApi;

import dagger.MembersInjector;

public abstract class GigPhotoMembersInjector implements MembersInjector<GigPhotoFragment> {
  public static void injectAnalyticsManager(GigPhotoFragment instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  /**
   * Stores the ImageUploadApi in the imageUploadApi field.
   */
  public static void injectImageUploadApi(GigPhotoFragment instance, ImageUploadApi imageUploadApi) {
    instance.imageUploadApi = imageUploadApi;
  }

  /**
   * The MapPosition argument lands in the appSettings field.
   */
  public static void injectLocalDatabaseHelper(GigPhotoFragment instance, MapPosition appSettings) {
    instance.appSettings = appSettings;
  }

  /**
   * The DriverPreferences argument lands in the appDatabase field.
   */
  public static void injectLocalStore(GigPhotoFragment instance, DriverPreferences appDatabase) {
    instance.appDatabase = appDatabase;
  }

  /**
   * The repository is stored under its own type name as talradorRoomRepository.
   */
  public static void injectRepository(GigPhotoFragment instance, TalradorRoomRepository talradorRoomRepository) {
    instance.talradorRoomRepository = talradorRoomRepository;
  }
}
