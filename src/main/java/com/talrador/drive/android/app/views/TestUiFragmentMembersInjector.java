package com.talrador.drive.android.app.views;

import com.talrador.drive.android.app.data.local.TalradorRoomRepository;
import com.talrador.drive.android.app.data.local.LocalStore;

import dagger.MembersInjector;

public abstract class TestUiFragmentMembersInjector implements MembersInjector<TestUiFragment> {

    /**
     * The LocalStore is stored in localDataSource.
     */
    public static void injectLocalDataSource(TestUiFragment instance, LocalStore localDataSource) {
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
