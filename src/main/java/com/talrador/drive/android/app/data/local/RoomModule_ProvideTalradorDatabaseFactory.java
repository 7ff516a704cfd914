/*
 * Supplies the TalradorRoomRepository by handing a Context from its provider to the module's
 * provideTalradorDatabase. get runs the static helper each time, and the helper rejects a null
 * repository with the message shown.
 */
package com.talrador.drive.android.app.data.local;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RoomModule_ProvideTalradorDatabaseFactory implements Factory<TalradorRoomRepository> {
  private final RoomModule roomModule;

  private final Provider<Context> contextProvider;

  public RoomModule_ProvideTalradorDatabaseFactory(RoomModule roomModule,
      Provider<Context> contextProvider) {
    this.roomModule = roomModule;
    this.contextProvider = contextProvider;
  }

  @Override
  public TalradorRoomRepository get() {
    // Each call repeats the module work, so if that method opens a database, sharing one instance
    // depends on scoping outside this class.
    return provideTalradorDatabase(roomModule, contextProvider.get());
  }

  public static RoomModule_ProvideTalradorDatabaseFactory create(RoomModule roomModule,
      Provider<Context> contextProvider) {
    return new RoomModule_ProvideTalradorDatabaseFactory(roomModule, contextProvider);
  }

  public static TalradorRoomRepository provideTalradorDatabase(RoomModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideTalradorDatabase(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
