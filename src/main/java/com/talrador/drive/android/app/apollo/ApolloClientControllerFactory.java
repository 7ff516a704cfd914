/*
 * Supplies an ApolloClientController to dependency injection by handing the driver preferences and
 * OkHttpClient to ApolloClientProvider.createController.
 */
package com.talrador.drive.android.app.apollo;

import com.talrador.drive.android.app.data.local.DriverPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

/**
 * Provides the {@link ApolloClientController} created by {@link ApolloClientProvider}.
 */
public abstract class ApolloClientControllerFactory implements Factory {

    public static ApolloClientController provideApolloClientController(
            ApolloClientProvider apolloClientProvider,
            DriverPreferences localStore,
            OkHttpClient okHttpClient
    ) {
        // A null controller is not passed on to dependents; checkNotNullFromProvides throws a
        // NullPointerException instead.
        return Preconditions.checkNotNullFromProvides(
                apolloClientProvider.createController(localStore, okHttpClient));
    }
}
