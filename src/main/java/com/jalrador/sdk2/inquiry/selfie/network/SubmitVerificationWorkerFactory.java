/*
 * Builds SubmitVerificationWorker objects by merging per-call values (inquiry and session ids,
 * input data, URLs, file size) with six shared dependencies held as injected providers. The
 * constructor or create() stores the providers, createWorker calls get() on each at build time,
 * and the static newInstance forwards everything to the worker's constructor. Because get() runs
 * once per worker, the provider bindings decide whether workers share one dependency instance or
 * get fresh ones.
 */
package com.jalrador.sdk2.inquiry.selfie.network;

import android.content.Context;

import camerainfo.CameraInfoRepository;

import com.jalrador.sdk2.camera.CameraProperties;
import com.jalrador.sdk2.inquiry.selfie.SelfieInputData;

import dagger.internal.Provider;

import java.util.List;

import com.jalrador.sdk2.inquiry.logger.EventLogger;
import repository.CameraRepository;
import upload.FileUploader;

public final class SubmitVerificationWorkerFactory {
  private final Provider<Context> contextProvider;

  private final Provider<SelfieNetworkService> selfieNetworkServiceProvider;

  /**
   * Supplies the CameraInfoRepository argument; the worker's CameraRepository argument comes from
   * cameraSettingsRepositoryProvider instead, so keep the two apart when rewiring.
   */
  private final Provider<CameraInfoRepository> cameraRepositoryProvider;

  private final Provider<FileUploader> fileUploaderProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<CameraRepository> cameraSettingsRepositoryProvider;

  public SubmitVerificationWorkerFactory(Provider<Context> contextProvider,
      Provider<SelfieNetworkService> selfieNetworkServiceProvider,
      Provider<CameraInfoRepository> cameraRepositoryProvider, Provider<FileUploader> fileUploaderProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<CameraRepository> cameraSettingsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.selfieNetworkServiceProvider = selfieNetworkServiceProvider;
    this.cameraRepositoryProvider = cameraRepositoryProvider;
    this.fileUploaderProvider = fileUploaderProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.cameraSettingsRepositoryProvider = cameraSettingsRepositoryProvider;
  }

  /**
   * Static twin of the constructor.
   */
  public static SubmitVerificationWorkerFactory create(Provider<Context> contextProvider,
      Provider<SelfieNetworkService> selfieNetworkServiceProvider,
      Provider<CameraInfoRepository> cameraRepositoryProvider, Provider<FileUploader> fileUploaderProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<CameraRepository> cameraSettingsRepositoryProvider) {
    return new SubmitVerificationWorkerFactory(contextProvider, selfieNetworkServiceProvider, cameraRepositoryProvider, fileUploaderProvider, eventLoggerProvider, cameraSettingsRepositoryProvider);
  }

  /**
   * Takes every dependency already resolved, so callers that hold instances can skip the
   * providers; externalRepos is passed as a raw List.
   */
  public static SubmitVerificationWorker newInstance(Context context, String inquiryId,
      String sessionToken, SelfieInputData inputData, List externalRepos,
      SelfieNetworkService selfieNetworkService, String accountId, String deviceFingerprint,
      String submitUrl, CameraInfoRepository cameraRepository, FileUploader fileUploader,
      EventLogger eventLogger, String inquiryType, CameraProperties cameraProperties,
      CameraRepository cameraSettingsRepository, long totalFileSize) {
    return new SubmitVerificationWorker(context, inquiryId, sessionToken, inputData, externalRepos, selfieNetworkService, accountId, deviceFingerprint, submitUrl, cameraRepository, fileUploader, eventLogger, inquiryType, cameraProperties, cameraSettingsRepository, totalFileSize);
  }

  /**
   * Argument order differs from the assisted-factory interface: here inputData and externalRepos
   * come before accountId and deviceFingerprint.
   */
  public SubmitVerificationWorker createWorker(String inquiryId, String sessionToken,
      SelfieInputData inputData, List externalRepos, String accountId,
      String deviceFingerprint, String submitUrl, String inquiryType,
      CameraProperties cameraProperties, long totalFileSize) {
    // Each provider is read during this call, once per worker and not when the factory is built.
    return newInstance(contextProvider.get(), inquiryId, sessionToken, inputData, externalRepos, selfieNetworkServiceProvider.get(), accountId, deviceFingerprint, submitUrl, cameraRepositoryProvider.get(), fileUploaderProvider.get(), eventLoggerProvider.get(), inquiryType, cameraProperties, cameraSettingsRepositoryProvider.get(), totalFileSize);
  }
}
