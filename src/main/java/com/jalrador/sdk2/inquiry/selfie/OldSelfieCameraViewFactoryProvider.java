/*
 * Supplies OldSelfieCameraScreenViewFactory objects to Dagger, building each one from a
 * CameraPreview and a SelfieDirectionFeed. get reads both providers, casts their values, and
 * passes them to the static newInstance, which constructs a new view factory on every call. create
 * and the public constructor build this provider in the same way.
 */
package com.jalrador.sdk2.inquiry.selfie;

import com.jalrador.sdk2.camera.CameraPreview;
import com.jalrador.sdk2.camera.SelfieDirectionFeed;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OldSelfieCameraViewFactoryProvider implements Factory {
    private final Provider previewProvider;

    private final Provider feedProvider;

    public OldSelfieCameraViewFactoryProvider(Provider previewProvider,
            Provider feedProvider) {
        this.previewProvider = previewProvider;
        this.feedProvider = feedProvider;
    }

    @Override
    public OldSelfieCameraScreenViewFactory get() {
        // A provider of the wrong type throws ClassCastException here.
        return newInstance(((CameraPreview) previewProvider.get()), ((SelfieDirectionFeed) (feedProvider.get())));
    }

    public static OldSelfieCameraViewFactoryProvider create(Provider previewProvider,
            Provider feedProvider) {
        return new OldSelfieCameraViewFactoryProvider(previewProvider, feedProvider);
    }

    public static OldSelfieCameraScreenViewFactory newInstance(CameraPreview preview,
            SelfieDirectionFeed feed) {
        return new OldSelfieCameraScreenViewFactory(preview, feed);
    }
}
