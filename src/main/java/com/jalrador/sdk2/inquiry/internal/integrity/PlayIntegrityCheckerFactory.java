/*
 * Creates IntegrityChecker objects, which take no dependencies. create() returns one shared
 * factory held in a nested class that the JVM initializes only on first access. get() still
 * constructs a new checker on every call.
 */
package com.jalrador.sdk2.inquiry.internal.integrity;

import dagger.internal.Factory;

public final class PlayIntegrityCheckerFactory
implements Factory<IntegrityChecker> {
    @Override
    public IntegrityChecker get() {
        return PlayIntegrityCheckerFactory.newInstance();
    }

    public static PlayIntegrityCheckerFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static IntegrityChecker newInstance() {
        return new IntegrityChecker();
    }

    private static final class InstanceHolder {
        private static final PlayIntegrityCheckerFactory INSTANCE = new PlayIntegrityCheckerFactory();

        private InstanceHolder() {
        }
    }
}
