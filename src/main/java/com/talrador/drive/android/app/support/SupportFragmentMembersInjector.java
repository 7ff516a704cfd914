/*
 * Static setters, one per dependency, that write straight into fields of a SupportFragment, so
 * those fields must be visible in this package. No method checks for null: whatever is passed,
 * null included, is stored, and a repeated call replaces the earlier value.
 */
package com.talrador.drive.android.app.support;

import com.talrador.drive.android.app.analytics.AnalyticsManager;
import com.talrador.drive.android.app.data.local.TalradorRoomRepository;
import com.talrador.drive.android.app.data.local.LocalStore;
import com.talrador.drive.android.app.data.local.ProfileStore;
import com.talrador.drive.android.app.home.HomeContract;

import dagger.MembersInjector;

public abstract class SupportFragmentMembersInjector implements MembersInjector<SupportFragment> {

    public static void injectAnalyticsManager(SupportFragment instance, AnalyticsManager analyticsManager) {
        instance.analyticsManager = analyticsManager;
    }

    public static void injectSupportDependency(SupportFragment instance, codec.JsonCodec json) {
        instance.json = json;
    }

    public static void injectLocalDataSource(SupportFragment instance, LocalStore localDataStore) {
        instance.localDataStore = localDataStore;
    }

    /**
     * The HomeContract lands in gigRepository, so match setters to fields by parameter type rather
     * than by name.
     */
    public static void injectHomeDependency(SupportFragment instance, HomeContract gigRepository) {
        instance.gigRepository = gigRepository;
    }

    public static void injectSessionStore(SupportFragment instance, ProfileStore localUserStore) {
        instance.localUserStore = localUserStore;
    }

    public static void injectRepository(SupportFragment instance, TalradorRoomRepository talradorRoomRepository) {
        instance.talradorRoomRepository = talradorRoomRepository;
    }
}
