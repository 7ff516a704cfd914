/*
 * Builds SelfieAnalyzeWorker objects from an injected SelfieDirectionFeed and FrameProcessor, plus
 * a pose and capture flag chosen on each call. createWorker casts the provider values and hands
 * all four to the static newInstance, which can also be called directly with ready-made
 * dependencies.
 */
package com.jalrador.sdk2.inquiry.selfie;

import files.FrameProcessor;

import com.jalrador.sdk2.camera.SelfieDirectionFeed;

import dagger.internal.Provider;

public final class SelfieAnalyzeWorkerFactory {

    private final Provider feedProvider;

    /**
     * Its value must be a FrameProcessor, or createWorker throws ClassCastException.
     */
    private final Provider sdkFilesManagerProvider;

    public SelfieAnalyzeWorkerFactory(
        Provider feedProvider,
        Provider sdkFilesManagerProvider) {
        this.feedProvider = feedProvider;
        this.sdkFilesManagerProvider = sdkFilesManagerProvider;
    }

    public static SelfieAnalyzeWorkerFactory create(Provider feedProvider,
        Provider sdkFilesManagerProvider) {
        return new SelfieAnalyzeWorkerFactory(feedProvider, sdkFilesManagerProvider);
    }

    /**
     * The pose and flag sit between the feed and the processor, unlike the order of the instance's
     * two providers.
     */
    public static SelfieAnalyzeWorker newInstance(SelfieDirectionFeed selfieDirectionFeed,
        Selfie.Pose pose,
        boolean captureOnPoseDetected, FrameProcessor sdkFilesManager) {
        return new SelfieAnalyzeWorker(selfieDirectionFeed, pose, captureOnPoseDetected, sdkFilesManager);
    }

    public SelfieAnalyzeWorker createWorker(Selfie.Pose pose, boolean captureOnPoseDetected) {
        // The processor from sdkFilesManagerProvider goes last, after the per-call pose and flag,
        // and both providers are queried on every call.
        return newInstance(((SelfieDirectionFeed) (feedProvider.get())), pose,
            captureOnPoseDetected,
            ((FrameProcessor) (sdkFilesManagerProvider.get())));
    }
}
