package com.talrador.drive.android.app.apollo;

import com.talrador.drive.android.app.data.local.LocalStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

/**
 * Provides the {@link ApolloClientController} created by {@link ApolloClientProvider}.
 */
public abstract class ApolloClientControllerFactory implements Factory {

    public static ApolloClientController provideApolloClientController(
            ApolloClientProvider apolloClientProvider,
            LocalStore localStore,
            OkHttpClient okHttpClient
    ) {
        // A null from createApolloClientController throws NullPointerException here, so injection
        // fails at once instead of later.
        return Preconditions.checkNotNullFromProvides(
                apolloClientProvider.createApolloClientController(localStore, okHttpClient));
    }
}
