/*
 * Creates a new DriverDataCache, typed as ProfileStore, on every call.
 */
package com.talrador.drive.android.app.data.local;

public final class WebServiceClientModule {

    public final ProfileStore provideWebServiceClient() {
        return new DriverDataCache();
    }
}
