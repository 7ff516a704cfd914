/*
 * Implements SelfieAnalyzeWorker.Factory2 by forwarding the live pose and capture flag to a
 * SelfieAnalyzeWorkerFactory, which supplies the feed and frame processor. create wraps one
 * instance in Dagger's InstanceFactory, so its Provider returns that same object every time.
 */
package com.jalrador.sdk2.inquiry.selfie;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class SelfieAnalyzeWorkerAssistedFactoryImpl implements SelfieAnalyzeWorker.Factory2 {

    private final SelfieAnalyzeWorkerFactory factory;

    SelfieAnalyzeWorkerAssistedFactoryImpl(SelfieAnalyzeWorkerFactory factory) {
        this.factory = factory;
    }

    public static Provider create(SelfieAnalyzeWorkerFactory factory) {
        return InstanceFactory.create(new SelfieAnalyzeWorkerAssistedFactoryImpl(factory));
    }

    @Override
    public SelfieAnalyzeWorker create(Selfie.Pose livePose, boolean captureOnPoseDetected) {
        return factory.createWorker(livePose, captureOnPoseDetected);
    }
}
