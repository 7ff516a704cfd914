/*
 * Adapts FallbackModeEntryCreator to the FallbackModeEntry.FallbackModeEntryFactory interface,
 * forwarding create(listSize) unchanged. The static create wraps one instance in an
 * InstanceFactory, so the graph hands out that same factory object on every request.
 */
package com.jalrador.sdk2.inquiry.internal.fallbackmode;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class FallbackModeEntryFactoryImpl
implements FallbackModeEntry.FallbackModeEntryFactory {
    private final FallbackModeEntryCreator creator;

    FallbackModeEntryFactoryImpl(FallbackModeEntryCreator creator) {
        this.creator = creator;
    }

    @Override
    public FallbackModeEntry create(int listSize) {
        return this.creator.createEntry(listSize);
    }

    public static Provider<FallbackModeEntry.FallbackModeEntryFactory> create(FallbackModeEntryCreator fallbackModeEntryCreator) {
        return InstanceFactory.create(new FallbackModeEntryFactoryImpl(fallbackModeEntryCreator));
    }
}
