/*
 * Builds FallbackModeEntry objects that combine graph-supplied dependencies with a per-call int.
 * The three providers hold Moshi, the Android Context and the session factory. createEntry
 * resolves them and adds the caller's listSize, so one creator can make entries of different
 * sizes. FallbackModeEntryFactoryImpl delegates to this class.
 */
package com.jalrador.sdk2.inquiry.internal.fallbackmode;

import android.content.Context;

import com.squareup.moshi.Moshi;

import dagger.internal.Provider;

public final class FallbackModeEntryCreator {
    private final Provider<Moshi> moshiProvider;
    private final Provider<Context> contextProvider;
    private final Provider<FallbackModeSession.FallbackModeSessionFactory> factoryProvider;

    public FallbackModeEntryCreator(Provider<Moshi> moshiProvider, Provider<Context> contextProvider, Provider<FallbackModeSession.FallbackModeSessionFactory> factoryProvider) {
        this.moshiProvider = moshiProvider;
        this.contextProvider = contextProvider;
        this.factoryProvider = factoryProvider;
    }

    /**
     * Each call resolves all three providers and constructs a new entry. listSize is passed
     * through without a range check, so any limit on it is enforced, if at all, by
     * FallbackModeEntry.
     */
    public FallbackModeEntry createEntry(int listSize) {
        return FallbackModeEntryCreator.newInstance(this.moshiProvider.get(), this.contextProvider.get(), this.factoryProvider.get(), listSize);
    }

    public static FallbackModeEntryCreator create(Provider<Moshi> moshiProvider, Provider<Context> contextProvider, Provider<FallbackModeSession.FallbackModeSessionFactory> factoryProvider) {
        return new FallbackModeEntryCreator(moshiProvider, contextProvider, factoryProvider);
    }

    public static FallbackModeEntry newInstance(Moshi moshi, Context context, FallbackModeSession.FallbackModeSessionFactory sessionFactory, int listSize) {
        return new FallbackModeEntry(moshi, context, sessionFactory, listSize);
    }
}
