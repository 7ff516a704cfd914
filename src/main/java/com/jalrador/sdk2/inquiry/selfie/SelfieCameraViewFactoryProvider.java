/*
 * Supplies SelfieCameraScreenViewFactory objects to Dagger from a CameraPreview provider and a
 * SelfieDirectionFeed provider. Each get reads both providers and builds a new view factory
 * through the static newInstance, so nothing is cached here. Whether instances share a preview or
 * feed depends on the providers given to create.
 */
package com.jalrador.sdk2.inquiry.selfie;

import com.jalrador.sdk2.camera.CameraPreview;
import com.jalrador.sdk2.camera.SelfieDirectionFeed;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SelfieCameraViewFactoryProvider implements Factory {
    private final Provider previewProvider;

    private final Provider feedProvider;

    public SelfieCameraViewFactoryProvider(Provider previewProvider,
            Provider feedProvider) {
        this.previewProvider = previewProvider;
        this.feedProvider = feedProvider;
    }

    @Override
    public SelfieCameraScreenViewFactory get() {
        return newInstance(((CameraPreview) previewProvider.get()), ((SelfieDirectionFeed) (feedProvider.get())));
    }

    public static SelfieCameraViewFactoryProvider create(Provider previewProvider,
            Provider feedProvider) {
        return new SelfieCameraViewFactoryProvider(previewProvider, feedProvider);
    }

    public static SelfieCameraScreenViewFactory newInstance(CameraPreview preview,
            SelfieDirectionFeed feed) {
        return new SelfieCameraScreenViewFactory(preview, feed);
    }
}
