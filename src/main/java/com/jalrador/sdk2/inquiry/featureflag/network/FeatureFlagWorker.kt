/*
 * Runs one feature-flag fetch as a workflow Worker: run() builds the gate list from the manager's
 * configured features, sends it through the retrying request helper, and emits at most one Output.
 * On success, the manager is updated with the response before Success is emitted, so anyone
 * reading the manager after that output sees the new flags. On failure, only Error is emitted,
 * with no error details. The creator interface builds a worker from a session token.
 */
package com.jalrador.sdk2.inquiry.featureflag.network

import com.squareup.workflow1.Worker
import com.jalrador.sdk2.inquiry.network.core.NetworkCallResult
import com.jalrador.sdk2.inquiry.network.core.enqueueVerificationRequestWithRetry
import com.jalrador.sdk2.inquiry.featureflag.FeatureFlagApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class FeatureFlagWorker(
  private val sessionToken: String,
  private val featureFlagManager: FeatureFlagApi,
  private val featureFlagService: FeatureFlagNetworkService
) : Worker<FeatureFlagWorker.Output> {

  sealed class Output {
    data class Success(val data: FeatureFlagResponse?) : Output()
    data object Error : Output()
  }

  override fun run(): Flow<Output> = flow {
    val result = enqueueVerificationRequestWithRetry(
      call = {
        featureFlagService.fetchFeatureFlags(
          sessionToken = sessionToken,
          gateId = featureFlagManager.featureFlagConfig().features.toTypedArray()
        )
      }
    )

    // Storing the flags comes before emitting, so the manager is already updated when Success is
    // observed.
    if (result is NetworkCallResult.Success) {
      featureFlagManager.updateFeatureFlags(result.response)
      emit(Output.Success(result.response))
    }

    // Error carries nothing, so collectors cannot tell one failure cause from another.
    if (result is NetworkCallResult.Failure) {
      result.networkErrorInfo
      emit(Output.Error)
    }
  }

  /**
   * Only the session token is supplied per worker; the implementation has to provide the manager
   * and service.
   */
  interface FeatureFlagWorkerCreator {
    fun create(sessionToken: String): FeatureFlagWorker
  }
}
