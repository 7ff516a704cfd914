/*
 * Adapts SessionCreator to FallbackModeSession.FallbackModeSessionFactory by forwarding
 * create(list, string) unchanged. The static create wraps one instance in an InstanceFactory, so
 * every request for the session factory receives that same object.
 */
package com.jalrador.sdk2.inquiry.internal.fallbackmode;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import java.util.List;

public final class SessionFactoryImpl
implements FallbackModeSession.FallbackModeSessionFactory {
    private final SessionCreator sessionCreator;

    SessionFactoryImpl(SessionCreator sessionCreator) {
        this.sessionCreator = sessionCreator;
    }

    @Override
    public FallbackModeSession create(List list, String string) {
        return this.sessionCreator.createSession(list, string);
    }

    public static Provider<FallbackModeSession.FallbackModeSessionFactory> create(SessionCreator sessionCreator) {
        return InstanceFactory.create(new SessionFactoryImpl(sessionCreator));
    }
}
