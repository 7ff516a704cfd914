/*
 * Adapts SubmitVerificationWorkerFactory to the SubmitVerificationWorker.AssistedFactory
 * interface. createWorker forwards all seven caller values to the factory unchanged and in the
 * same order, and the factory adds the injected dependencies.
 */
package com.jalrador.sdk2.inquiry.governmentid.network;

import android.content.Context;

import repository.CameraRepository;

import com.jalrador.sdk2.camera.CameraProperties;

import dagger.internal.Provider;

import retry.RetryPolicy;

import upload.UploadRepository;

import verification.VerificationApi;

public final class SubmitVerificationWorkerFactory {
  /**
   * These six providers are stored at construction and not read until createWorker runs, so
   * building the factory resolves no dependency.
   */
  private final Provider contextProvider;

  private final Provider governmentIdNetworkServiceProvider;

  private final Provider verificationApiProvider;

  private final Provider retryPolicyProvider;

  private final Provider uploadRepositoryProvider;

  private final Provider cameraRepositoryProvider;

  public SubmitVerificationWorkerFactory(Provider contextProvider, Provider governmentIdNetworkServiceProvider, Provider verificationApiProvider, Provider retryPolicyProvider, Provider uploadRepositoryProvider, Provider cameraRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.governmentIdNetworkServiceProvider = governmentIdNetworkServiceProvider;
    this.verificationApiProvider = verificationApiProvider;
    this.retryPolicyProvider = retryPolicyProvider;
    this.uploadRepositoryProvider = uploadRepositoryProvider;
    this.cameraRepositoryProvider = cameraRepositoryProvider;
  }

  /**
   * Static equivalent of the constructor; the providers must keep this order, since all share the
   * raw Provider type and a swap shows up only as a cast failure later.
   */
  public static SubmitVerificationWorkerFactory create(Provider contextProvider, Provider governmentIdNetworkServiceProvider, Provider verificationApiProvider, Provider retryPolicyProvider, Provider uploadRepositoryProvider, Provider cameraRepositoryProvider) {
    return new SubmitVerificationWorkerFactory(contextProvider, governmentIdNetworkServiceProvider, verificationApiProvider, retryPolicyProvider, uploadRepositoryProvider, cameraRepositoryProvider);
  }

  /**
   * The argument order must match the SubmitVerificationWorker constructor exactly. Five
   * parameters are Strings, so swapping sessionToken, inquiryId, fromStep, fromComponent or
   * webRtcObjectId still compiles but passes the wrong values. Injected and caller values
   * alternate: context comes first and governmentIdNetworkService sixth.
   */
  public static SubmitVerificationWorker newInstance(Context context, String sessionToken, String inquiryId, String fromStep, String fromComponent, GovernmentIdNetworkService governmentIdNetworkService, GovernmentIdRequestArguments governmentIdRequestArguments, VerificationApi verificationApi, RetryPolicy retryPolicy, UploadRepository uploadRepository, String webRtcObjectId, CameraProperties cameraProperties, CameraRepository cameraRepository) {
    return new SubmitVerificationWorker(context, sessionToken, inquiryId, fromStep, fromComponent, governmentIdNetworkService, governmentIdRequestArguments, verificationApi, retryPolicy, uploadRepository, webRtcObjectId, cameraProperties, cameraRepository);
  }

  /**
   * Caller values go to newInstance with webRtcObjectId and cameraProperties as its eleventh and
   * twelfth arguments, between uploadRepository and cameraRepository.
   */
  public SubmitVerificationWorker createWorker(String sessionToken, String inquiryId, String fromStep, String fromComponent, GovernmentIdRequestArguments governmentIdRequestArguments, String webRtcObjectId, CameraProperties cameraProperties) {
    // Every call reads each provider again. The governmentIdNetworkServiceProvider value is cast to
    // GovernmentIdNetworkService, and the cameraRepositoryProvider value to CameraRepository. Those
    // bindings must supply those types, or a ClassCastException is thrown here.
    return newInstance((Context) this.contextProvider.get(), sessionToken, inquiryId, fromStep, fromComponent, (GovernmentIdNetworkService) this.governmentIdNetworkServiceProvider.get(), governmentIdRequestArguments, (VerificationApi) this.verificationApiProvider.get(), (RetryPolicy) this.retryPolicyProvider.get(), (UploadRepository) this.uploadRepositoryProvider.get(), webRtcObjectId, cameraProperties, (CameraRepository) this.cameraRepositoryProvider.get());
  }
}
