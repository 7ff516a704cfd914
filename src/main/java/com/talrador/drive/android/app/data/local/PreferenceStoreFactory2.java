/*
 * Supplies a LocalStore to dependency injection by passing the Context and the kotlinx Json codec
 * to PreferenceStoreFactory.createLocalStore.
 */
package com.talrador.drive.android.app.data.local;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.serialization.json.Json;

public abstract class PreferenceStoreFactory2 implements Factory {

    public static LocalStore providePreferenceStore(
            PreferenceStoreFactory preferenceStoreFactory,
            Context context,
            Json jsonCodec
    ) {
        // A null result from createLocalStore fails fast here with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(preferenceStoreFactory.createLocalStore(context, jsonCodec));
    }
}
