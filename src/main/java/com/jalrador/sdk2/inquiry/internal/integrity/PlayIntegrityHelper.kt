package com.jalrador.sdk2.inquiry.internal.integrity

import android.content.Context
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.integrity.StandardIntegrityManager.PrepareIntegrityTokenRequest
import com.google.android.play.core.integrity.StandardIntegrityManager.StandardIntegrityTokenProvider
import com.google.android.play.core.integrity.StandardIntegrityManager.StandardIntegrityTokenRequest
import com.jalrador.sdk2.inquiry.logger.EventLogger
import com.jalrador.sdk2.inquiry.logger.LogLevel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * Gets Play Integrity tokens for the inquiry session (InquiryApiHelper): configure prepares the token
 * provider of the session's cloud project, requestToken asks it for a token. A failure is logged under
 * the integrity tag (sent with the error reports) and gives no token.
 */
class PlayIntegrityHelper(
  private val context: Context,
  eventLoggerFactory: EventLogger.EventLoggerFactory,
  private val integrityClientFactory: IntegrityClientFactory,
  private val dispatcher: CoroutineDispatcher,
) {
  private val logger = eventLoggerFactory.create("com.jalrador.sdk2.inquiry.integrity")
  private val scope = CoroutineScope(dispatcher + SupervisorJob())
  private var tokenProvider: Deferred<StandardIntegrityTokenProvider?>? = null

  fun configure(config: PlayIntegrityConfig) {
    tokenProvider = scope.async {
      try {
        val request = PrepareIntegrityTokenRequest.builder().setCloudProjectNumber(config.cloudProjectNumber).build()
        Tasks.await(integrityClientFactory.create(context).prepareIntegrityToken(request))
      } catch (e: Exception) {
        logger.log(LogLevel.Error, "Preparing the integrity token failed: $e")
        null
      }
    }
  }

  /** A token of this app on this phone, or null when none was configured or Play gave none. */
  suspend fun requestToken(): String? {
    val provider = tokenProvider?.await() ?: return null
    return withContext(dispatcher) {
      try {
        Tasks.await(provider.request(StandardIntegrityTokenRequest.builder().build())).token()
      } catch (e: Exception) {
        logger.log(LogLevel.Error, "Requesting an integrity token failed: $e")
        null
      }
    }
  }

  /** The server accepted the token. */
  fun onVerified() {
    logger.log(LogLevel.Info, "Device integrity verified.")
  }
}
