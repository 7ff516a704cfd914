/*
 * Supplies a ProfileStore to dependency injection from
 * WebServiceClientModule.provideWebServiceClient, and throws a NullPointerException if that
 * returns null.
 */
package com.talrador.drive.android.app.data.local;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class WebServiceClientFactory implements Factory {

    public static ProfileStore provideWebServiceClientInstance(WebServiceClientModule webServiceClientModule) {
        return Preconditions.checkNotNullFromProvides(webServiceClientModule.provideWebServiceClient());
    }
}
