package com.jalrador.sdk2.inquiry.governmentid.network;

import android.content.Context;

import repository.CameraRepository;

import com.jalrador.sdk2.camera.CameraProperties;

import dagger.internal.Provider;

import retry.RetryPolicy;

import upload.UploadRepository;

import verification.VerificationApi;

/**
 * Builds a SubmitVerificationWorker from seven caller arguments and six injected dependencies. It
 * holds only the providers.
 */
public final class SubmitVerificationWorkerFactory {
  private final Provider contextProvider;

  private final Provider browserWorkerFactoryProvider;

  private final Provider verificationApiProvider;

  private final Provider retryPolicyProvider;

  private final Provider uploadRepositoryProvider;

  private final Provider fileStorageProvider;

  /**
   * Parameter position decides which provider fills which field, and create passes them through in
   * the same order.
   */
  public SubmitVerificationWorkerFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6) {
    this.contextProvider = provider;
    this.browserWorkerFactoryProvider = provider2;
    this.verificationApiProvider = provider3;
    this.retryPolicyProvider = provider4;
    this.uploadRepositoryProvider = provider5;
    this.fileStorageProvider = provider6;
  }

  public static SubmitVerificationWorkerFactory create(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6) {
    return new SubmitVerificationWorkerFactory(provider, provider2, provider3, provider4, provider5, provider6);
  }

  /**
   * Arguments must match the SubmitVerificationWorker constructor by position. The five strings
   * share a type, so swapping two of them still compiles.
   */
  public static SubmitVerificationWorker newInstance(Context context, String str, String str2, String str3, String str4, GovernmentIdNetworkService governmentIdNetworkService, GovernmentIdRequestArguments governmentIdRequestArguments, VerificationApi verificationApi, RetryPolicy retryPolicy, UploadRepository uploadRepository, String str5, CameraProperties cameraProperties, CameraRepository cameraRepository) {
    return new SubmitVerificationWorker(context, str, str2, str3, str4, governmentIdNetworkService, governmentIdRequestArguments, verificationApi, retryPolicy, uploadRepository, str5, cameraProperties, cameraRepository);
  }

  public SubmitVerificationWorker createWorker(String str, String str2, String str3, String str4, GovernmentIdRequestArguments governmentIdRequestArguments, String str5, CameraProperties cameraProperties) {
    // Every call reads each provider again. The browserWorkerFactoryProvider value is cast to
    // GovernmentIdNetworkService, and the fileStorageProvider value to CameraRepository. Those
    // bindings must supply those types, or a ClassCastException is thrown here.
    return newInstance((Context) this.contextProvider.get(), str, str2, str3, str4, (GovernmentIdNetworkService) this.browserWorkerFactoryProvider.get(), governmentIdRequestArguments, (VerificationApi) this.verificationApiProvider.get(), (RetryPolicy) this.retryPolicyProvider.get(), (UploadRepository) this.uploadRepositoryProvider.get(), str5, cameraProperties, (CameraRepository) this.fileStorageProvider.get());
  }
}
