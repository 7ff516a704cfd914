package com.jalrador.sdk2.inquiry

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.IntentCompat
import kotlinx.parcelize.Parcelize

/**
 * An inquiry to run: an existing inquiry id and, when the host already holds one, its session
 * token. [serverEndpoint] is the inquiry server's base URL; null takes the app setting
 * (R.string.jalrador_inquiry_server_endpoint).
 */
@Parcelize
class Inquiry internal constructor(
  val inquiryId: String,
  val sessionToken: String?,
  val serverEndpoint: String?,
) : Parcelable {

  class InquiryBuilder internal constructor(private val inquiryId: String) {
    private var sessionToken: String? = null
    private var serverEndpoint: String? = null

    fun sessionToken(sessionToken: String): InquiryBuilder = apply { this.sessionToken = sessionToken }

    fun serverEndpoint(serverEndpoint: String): InquiryBuilder = apply { this.serverEndpoint = serverEndpoint }

    fun build(): Inquiry = Inquiry(inquiryId, sessionToken, serverEndpoint)
  }

  /**
   * Launches [InquiryActivity] for an [Inquiry] and reads back its [InquiryResponse]. An activity
   * that ends without a response (killed, finished by the system) reads as a cancel.
   */
  class Contract : ActivityResultContract<Inquiry, InquiryResponse>() {
    override fun createIntent(context: Context, input: Inquiry): Intent =
      Intent(context, InquiryActivity::class.java).putExtra(InquiryActivity.EXTRA_INQUIRY, input)

    override fun parseResult(resultCode: Int, intent: Intent?): InquiryResponse {
      val response = intent?.let {
        IntentCompat.getParcelableExtra(it, InquiryActivity.EXTRA_RESPONSE, InquiryResponse::class.java)
      }
      return when {
        resultCode == Activity.RESULT_OK && response != null -> response
        else -> InquiryResponse.Cancel(inquiryId = null, sessionToken = null)
      }
    }
  }

  companion object {
    @JvmStatic
    fun fromInquiry(inquiryId: String): InquiryBuilder = InquiryBuilder(inquiryId)
  }
}
