package com.jalrador.sdk2.inquiry.selfie;

import files.FrameProcessor;

import com.jalrador.sdk2.camera.SelfieDirectionFeed;

import dagger.internal.Provider;

/**
 * The pose and capture flag vary per worker, while the direction feed and frame processor come
 * from providers.
 */
public final class SelfieAnalyzeWorkerFactory {

    private final Provider feedProvider;

    private final Provider workerDependencyProvider;

    public SelfieAnalyzeWorkerFactory(
        Provider feedProvider,
        Provider workerDependencyProvider) {
        this.feedProvider = feedProvider;
        this.workerDependencyProvider = workerDependencyProvider;
    }

    public static SelfieAnalyzeWorkerFactory create(Provider feedProvider,
        Provider workerDependencyProvider) {
        return new SelfieAnalyzeWorkerFactory(feedProvider, workerDependencyProvider);
    }

    public static SelfieAnalyzeWorker newInstance(SelfieDirectionFeed selfieDirectionFeed,
        Selfie.Pose pose,
        boolean captureOnPoseDetected, FrameProcessor processor) {
        return new SelfieAnalyzeWorker(selfieDirectionFeed, pose, captureOnPoseDetected, processor);
    }

    public SelfieAnalyzeWorker createWorker(Selfie.Pose pose, boolean captureOnPoseDetected) {
        // The processor from workerDependencyProvider goes last, after the per-call pose and flag,
        // and both providers are queried on every call.
        return newInstance(((SelfieDirectionFeed) (feedProvider.get())), pose,
            captureOnPoseDetected,
            ((FrameProcessor) (workerDependencyProvider.get())));
    }
}
