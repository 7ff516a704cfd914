package com.talrador.drive.android.app.data.local;

import android.content.Context;

import androidx.room.Room;

/**
 * The Room database of the singleton graph (DatabaseModule_ProvideTalradorDatabaseFactory). The graph
 * wraps its provider in DoubleCheck, so the app opens the database file once.
 */
public final class DatabaseModule {
    static final String DATABASE_NAME = "talrador.db";

    public final TalradorDatabase provideTalradorDatabase(Context context) {
        return Room.databaseBuilder(context, TalradorDatabase.class, DATABASE_NAME).build();
    }
}
