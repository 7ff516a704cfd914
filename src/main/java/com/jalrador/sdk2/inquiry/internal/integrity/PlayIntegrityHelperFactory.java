/*
 * Each get() resolves four providers in constructor order and constructs a new
 * PlayIntegrityHelper; the static newInstance does the same from values already resolved. The
 * helper receives an IntegrityClientFactory, whose create(Context) yields a
 * StandardIntegrityManager, rather than the manager itself. Likewise it gets an
 * EventLogger.EventLoggerFactory rather than a logger.
 */
package com.jalrador.sdk2.inquiry.internal.integrity;

import android.content.Context;

import com.jalrador.sdk2.inquiry.logger.EventLogger;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Builds PlayIntegrityHelper from the context, the logger factory, the integrity client factory
 * and a CoroutineDispatcher.
 */
public final class PlayIntegrityHelperFactory
implements Factory<PlayIntegrityHelper> {
    private final Provider<Context> contextProvider;
    private final Provider<EventLogger.EventLoggerFactory> loggerProvider;
    private final Provider<IntegrityClientFactory> clientFactoryProvider;
    /**
     * The dispatcher comes from the graph rather than a fixed value, so a different
     * CoroutineDispatcher can be bound without changing this class.
     */
    private final Provider<CoroutineDispatcher> dispatcherProvider;

    public PlayIntegrityHelperFactory(Provider<Context> contextProvider, Provider<EventLogger.EventLoggerFactory> loggerProvider, Provider<IntegrityClientFactory> clientFactoryProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
        this.contextProvider = contextProvider;
        this.loggerProvider = loggerProvider;
        this.clientFactoryProvider = clientFactoryProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public PlayIntegrityHelper get() {
        // No null checks are made here; the four resolved values go straight to the constructor.
        return PlayIntegrityHelperFactory.newInstance(this.contextProvider.get(), this.loggerProvider.get(), this.clientFactoryProvider.get(), this.dispatcherProvider.get());
    }

    public static PlayIntegrityHelperFactory create(Provider<Context> contextProvider, Provider<EventLogger.EventLoggerFactory> loggerProvider, Provider<IntegrityClientFactory> clientFactoryProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
        return new PlayIntegrityHelperFactory(contextProvider, loggerProvider, clientFactoryProvider, dispatcherProvider);
    }

    public static PlayIntegrityHelper newInstance(Context context, EventLogger.EventLoggerFactory eventLoggerFactory, IntegrityClientFactory integrityClientFactory, CoroutineDispatcher coroutineDispatcher) {
        return new PlayIntegrityHelper(context, eventLoggerFactory, integrityClientFactory, coroutineDispatcher);
    }
}
