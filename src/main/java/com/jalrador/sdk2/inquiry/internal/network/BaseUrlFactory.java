/*
 * Supplies the String from NetworkServiceModule.Companion.getBaseUrl(), which needs no module
 * instance. One factory object, kept in a lazily initialized holder, serves every create() call. A
 * null base URL throws NullPointerException.
 */
package com.jalrador.sdk2.inquiry.internal.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseUrlFactory
implements Factory<String> {
    @Override
    public String get() {
        return BaseUrlFactory.newInstance();
    }

    public static BaseUrlFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String newInstance() {
        return Preconditions.checkNotNullFromProvides(NetworkServiceModule.Companion.getBaseUrl());
    }

    private static final class InstanceHolder {
        private static final BaseUrlFactory INSTANCE = new BaseUrlFactory();

        private InstanceHolder() {
        }
    }
}
