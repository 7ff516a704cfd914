/*
 * Supplies the AndroidX SavedStateHandle held by a FallbackModule, read from the module again on
 * each call. SessionCreator in this package takes a provider of this type for every session it
 * builds. A null from the module throws NullPointerException from checkNotNullFromProvides.
 */
package com.jalrador.sdk2.inquiry.internal.fallbackmode;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SavedStateHandleFactory
implements Factory<SavedStateHandle> {
    private final FallbackModule module;

    public SavedStateHandleFactory(FallbackModule fallbackModule) {
        this.module = fallbackModule;
    }

    @Override
    public SavedStateHandle get() {
        return SavedStateHandleFactory.provideSavedStateHandle(this.module);
    }

    public static SavedStateHandleFactory create(FallbackModule fallbackModule) {
        return new SavedStateHandleFactory(fallbackModule);
    }

    public static SavedStateHandle provideSavedStateHandle(FallbackModule fallbackModule) {
        return Preconditions.checkNotNullFromProvides(fallbackModule.savedStateHandle());
    }
}
