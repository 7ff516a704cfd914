/*
 * Builds FallbackModeSession objects from a caller's list and string plus a SavedStateHandle taken
 * from the graph. SessionFactoryImpl forwards its create calls to createSession.
 */
package com.jalrador.sdk2.inquiry.internal.fallbackmode;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Provider;

import java.util.List;

public final class SessionCreator {
    private final Provider<SavedStateHandle> savedStateHandleProvider;

    public SessionCreator(Provider<SavedStateHandle> savedStateHandleProvider) {
        this.savedStateHandleProvider = savedStateHandleProvider;
    }

    /**
     * The handle is fetched on each call, so whether sessions share one handle depends on how its
     * provider is bound. The list and string pass through without checks.
     */
    public FallbackModeSession createSession(List list, String string) {
        return SessionCreator.newInstance(list, string, this.savedStateHandleProvider.get());
    }

    public static SessionCreator create(Provider<SavedStateHandle> savedStateHandleProvider) {
        return new SessionCreator(savedStateHandleProvider);
    }

    public static FallbackModeSession newInstance(List list, String string, SavedStateHandle savedStateHandle) {
        return new FallbackModeSession(list, string, savedStateHandle);
    }
}
