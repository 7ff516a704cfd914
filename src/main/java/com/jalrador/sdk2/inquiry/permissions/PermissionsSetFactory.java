/*
 * Provides the set from PermissionUiContainers.getContainers to Dagger. Both get and the static
 * provideFeatureSet call getContainers anew each time and reject a null result with
 * NullPointerException. create returns the instance built when InstanceHolder is first used.
 */
package com.jalrador.sdk2.inquiry.permissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

/**
 * Stateless singleton factory over PermissionUiContainers.getContainers (the view containers of this package).
 */
public final class PermissionsSetFactory implements Factory {
    @Override
    public Set get() {
        return provideFeatureSet();
    }

    public static PermissionsSetFactory create() {
        return PermissionsSetFactory.InstanceHolder.INSTANCE;
    }

    public static Set provideFeatureSet() {
        return Preconditions.checkNotNullFromProvides(PermissionUiContainers.getContainers());
    }

    private static final class InstanceHolder {
        static final PermissionsSetFactory INSTANCE = new PermissionsSetFactory();
    }
}
