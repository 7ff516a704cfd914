/*
 * Two static setters store driver preferences and the Room repository in a TestUiFragment; unlike
 * every other DriverPreferences setter shown, this one fills localDataSource rather than
 * preferenceStore. Neither setter checks for null.
 */
package com.talrador.drive.android.app.views;

import com.talrador.drive.android.app.data.local.TalradorRoomRepository;
import com.talrador.drive.android.app.data.local.DriverPreferences;

import dagger.MembersInjector;

public abstract class TestUiFragmentMembersInjector implements MembersInjector<TestUiFragment> {

    /**
     * The DriverPreferences is stored in localDataSource.
     */
    public static void injectLocalDataSource(TestUiFragment instance, DriverPreferences localDataSource) {
        instance.localDataSource = localDataSource;
    }

    /**
     * The TalradorRoomRepository is stored in roomRepository.
     */
    public static void injectRepository(TestUiFragment instance,
                                        TalradorRoomRepository roomRepository) {
        instance.roomRepository = roomRepository;
    }
}
