/*
 * Collapses the internal error hierarchy into the coarser ErrorRequest.ErrorType categories.
 */
package com.jalrador.sdk2.inquiry.internal.network

import com.jalrador.sdk2.inquiry.network.core.InternalErrorInfo

/**
 * Only network, permission and camera errors keep their own category; every other case maps to
 * Other. The when is an expression with no else branch, so each new InternalErrorInfo subtype
 * needs a branch here before it compiles.
 */
internal fun InternalErrorInfo.toErrorType(): ErrorRequest.ErrorType =
  when (this) {
    is InternalErrorInfo.NetworkErrorInfo -> ErrorRequest.ErrorType.Network
    is InternalErrorInfo.IntegrationErrorInfo -> ErrorRequest.ErrorType.Other
    is InternalErrorInfo.PermissionErrorInfo -> ErrorRequest.ErrorType.Permissions
    is InternalErrorInfo.CameraErrorInfo -> ErrorRequest.ErrorType.Camera
    is InternalErrorInfo.ConfigurationErrorInfo -> ErrorRequest.ErrorType.Other
    is InternalErrorInfo.NoDiskSpaceErrorInfo -> ErrorRequest.ErrorType.Other
    is InternalErrorInfo.WebRtcIntegrationErrorInfo -> ErrorRequest.ErrorType.Other
    is InternalErrorInfo.UnknownErrorInfo -> ErrorRequest.ErrorType.Other
    is InternalErrorInfo.InvalidOneTimeLinkCode -> ErrorRequest.ErrorType.Other
  }
