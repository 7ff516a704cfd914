/*
 * Opens support contact channels (phone dialer, SMS, email chooser and the in-app messaging chat)
 * from a possibly null Context, so callers need no checks. Call, text and email methods each build
 * an implicit Intent from a URI scheme prefix plus a number or address and start it; when the
 * Context is null, no activity is started. chatSupport builds a CoreConfiguration from string
 * resources, registers a provider that fills hidden pre-chat fields matched by the SFS_ name
 * constants, picks a conversation UUID and opens the chat UI. resumeChatSupport reopens a known
 * conversation with the same configuration but no pre-chat provider.
 */
package com.talrador.drive.android.app.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.telephony.TelephonyManager
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.model.ProfileLite
import com.salesforce.android.smi.core.CoreClient
import com.salesforce.android.smi.core.CoreConfiguration
import com.salesforce.android.smi.core.PreChatValuesProvider
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.ui.UIClient
import com.salesforce.android.smi.ui.UIConfiguration
import java.util.UUID

/**
 * Stateless holder; every member is a constant or a function of its arguments.
 */
object ContactUtils {

  const val SUPPORT_PHONE_NUMBER = "5550100123"

  /**
   * Used only by textBlockSupport; SUPPORT_TEXT_NUMBER below is the same value as
   * SUPPORT_PHONE_NUMBER.
   */
  const val BLOCK_SUPPORT_TEXT_NUMBER = "5550100456"
  const val SUPPORT_TEXT_NUMBER = "5550100123"

  // Phone number prefix applied to phone number parameter
  const val PHONE_NUMBER_PREFIX_CALL = "tel:"
  /**
   * smsto: with ACTION_SENDTO routes the intent to messaging apps rather than the dialer.
   */
  const val PHONE_NUMBER_PREFIX_SMS = "smsto:"

  // SFS constants
  const val SFS_APP_VERSION = "App_Version"
  /**
   * Each SFS_ value must match a pre-chat field name exactly as the chat service sends it;
   * unmatched fields are left alone.
   */
  const val SFS_OS_VERSION = "OS_Version"
  const val SFS_PROFILE_ID = "Profile_ID"
  const val SFS_DRIVER_PHONE = "Driver_Phone_Number"
  const val SFS_ACTIVE_DRIVER = "Active_Driver"
  const val SFS_EMAIL = "Email"
  const val SFS_NAME = "Name"
  const val SFS_FIRST_NAME = "_FirstName"
  const val SFS_LAST_NAME = "_LastName"
  const val SFS_LOCATION_TYPE = "Location_Type"
  const val SFS_SUPPORT_ID = "Support_ID"
  const val SFS_GIG_ID = "GIG_ID"
  const val SFS_PHARMACY_GIG = "pharmacy_gig"
  const val SFS_CONSOLIDATION_ID = "consolidation_id"
  const val SFS_SENDER_ID = "sender_id"
  const val SFS_APP_MENU_PATH = "app_menu_path"
  const val SFS_PREMIER_SUPPORT = "premier_support"
  const val SFS_UUID = "Ixreno_Conversation_ID"

  fun callSupport(context: Context?) {
    dialUser(context, SUPPORT_PHONE_NUMBER)
  }

  // Opens the in-app support chat, resuming savedConversationId when it is a valid UUID
  fun chatSupport(
    context: Context?,
    profileLite: ProfileLite?,
    isActive: Boolean,
    locationType: String?,
    supportIssue: String?,
    supportId: String?,
    gigId: String?,
    savedConversationId: String?,
    isPremierSupport: Boolean?,
    isPharmacyGig: Boolean?,
    consolidationId: String?,
    senderId: String?,
    appMenuPath: String?,
    uuid: String? = ""
  ) {
    // A null context returns before any chat client is created, so nothing opens.
    context ?: return
    // Create configuration
    val configuration = CoreConfiguration(
      baseUrl = context.getString(R.string.salesforce_url),
      organizationId = context.getString(R.string.salesforce_org_id),
      developerName = context.getString(R.string.salesforce_dev_name)
    )

    // The client is created on every call from the same resource-based configuration.
    val coreClient = CoreClient.factory.create(
      context = context,
      configuration = configuration
    )

    // Default values to pre-populate for prechat fields
    coreClient.registerHiddenPreChatValuesProvider(
      preChatValuesProvider = object : PreChatValuesProvider {
        // Called by the SDK with the hidden pre-chat fields; each field is mutated in place and
        // the same list is returned.
        override suspend fun setValues(
          input: List<PreChatField>
        ): List<PreChatField> {
          input.forEach {
            it.apply {
              // Null arguments mostly become an empty string, so the field is still sent.
              userInput = when (name) {
                SFS_APP_VERSION -> "5800"
                SFS_ACTIVE_DRIVER -> if (isActive) "True" else "False"
                SFS_EMAIL -> profileLite?.email ?: ""
                SFS_FIRST_NAME -> profileLite?.firstName ?: ""
                SFS_LAST_NAME -> profileLite?.lastName ?: ""
                SFS_LOCATION_TYPE -> locationType ?: ""
                SFS_DRIVER_PHONE -> profileLite?.phoneNumber ?: ""
                SFS_PROFILE_ID -> profileLite?.id.toString()
                SFS_OS_VERSION -> Build.VERSION.SDK_INT.toString()
                SFS_SUPPORT_ID -> supportId ?: ""
                SFS_GIG_ID -> gigId ?: ""
                SFS_NAME -> profileLite?.preferredName ?: ""
                SFS_UUID -> uuid ?: ""
                // Only an explicit true gives the label; false and null both give an empty string.
                SFS_PREMIER_SUPPORT -> if (isPremierSupport == true) "premier-support" else ""
                // Null stays empty, so the service can tell an unknown value from "false".
                SFS_PHARMACY_GIG -> isPharmacyGig?.toString() ?: ""
                // Unlike the other ids, a missing consolidation id is sent as the text None.
                SFS_CONSOLIDATION_ID -> consolidationId ?: "None"
                SFS_SENDER_ID -> senderId ?: ""
                SFS_APP_MENU_PATH -> appMenuPath ?: ""
                // Unknown fields are left untouched
                else -> return@forEach
              }
            }
          }
          return input
        }
      }
    )

    // Create ConversationId
    val conversationId = if (savedConversationId.isNullOrEmpty()) {
      // If saved conversationId is null or empty, create a new conversationId
      UUID.randomUUID()
    } else {
      // A malformed saved id, such as "abc", falls back to a fresh random UUID instead of
      // throwing.
      try {
        UUID.fromString(savedConversationId)
      } catch (e: IllegalArgumentException) {
        // in case saved conversationId cannot be converted to a UUID
        // return a randomUUID instead
        UUID.randomUUID()
      }
    }

    coreClient.conversationClient(conversationId)

    // UIConfiguration which uses the same configuration as coreClient
    val uiConfig = UIConfiguration(
      configuration = configuration,
      conversationId = conversationId
    )

    // UI client shares the configuration and conversation id with the core client, so the screen
    // shows the conversation set up above.
    val uiClient = UIClient.factory().create(uiConfig)

    // Open the Activity with the provided parameters
    uiClient.initialize(context = context)
  }

  /**
   * With no context the cast yields null, the SIM check is skipped and startActivity is never
   * reached.
   */
  fun dialUser(context: Context?, phoneNumber: String) {
    // If a TelephonyManager exists but the SIM is not ready (absent, locked and so on), the method
    // returns without opening the dialer.
    val telephonyManager = context?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
    if (telephonyManager != null && telephonyManager.simState != TelephonyManager.SIM_STATE_READY) return

    val dialIntent = Intent(Intent.ACTION_DIAL)
    // NEW_TASK lets the dialer start from a non-Activity context such as the application context.
    dialIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    // ACTION_DIAL only fills the dialer with the number; the user still places the call.
    dialIntent.data = Uri.parse(PHONE_NUMBER_PREFIX_CALL + phoneNumber)
    context?.startActivity(dialIntent)
  }

  fun emailDarkModeFeedback(context: Context?, subject: String? = null) {
    val emailIntent = Intent(Intent.ACTION_SENDTO)
    // A bare mailto: URI with ACTION_SENDTO limits the chooser to email apps; the recipient comes
    // from EXTRA_EMAIL.
    emailIntent.data = Uri.parse("mailto:")
    emailIntent.putExtra(
      Intent.EXTRA_EMAIL,
      arrayOf(context?.getString(R.string.driver_feedback_email_address)))

    // A null subject leaves the subject line empty rather than adding a null extra.
    if (subject != null) {
      emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
    }

    // The chooser title and startActivity are only evaluated when context is non-null.
    context?.startActivity(Intent.createChooser(emailIntent, context.getString(R.string.send_email)))
  }

  /**
   * Same flow as emailDarkModeFeedback, sent to the support address resource.
   */
  fun emailSupport(context: Context?, subject: String? = null) {
    val emailIntent = Intent(Intent.ACTION_SENDTO)
    emailIntent.data = Uri.parse("mailto:")
    emailIntent.putExtra(
      Intent.EXTRA_EMAIL,
      arrayOf(context?.getString(R.string.support_email_address)))

    if (subject != null) {
      emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
    }

    context?.startActivity(Intent.createChooser(emailIntent, context.getString(R.string.send_email)))
  }

  /**
   * Same flow again, sent to the trust-and-safety address resource.
   */
  fun emailTrustAndSafety(context: Context?, subject: String? = null) {
    val emailIntent = Intent(Intent.ACTION_SENDTO)
    emailIntent.data = Uri.parse("mailto:")
    emailIntent.putExtra(
      Intent.EXTRA_EMAIL,
      arrayOf(context?.getString(R.string.trust_and_safety_email_address)))

    if (subject != null) {
      emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
    }

    context?.startActivity(Intent.createChooser(emailIntent, context.getString(R.string.send_email)))
  }

  /**
   * savedConversationId must be a well-formed UUID string; UUID.fromString throws
   * IllegalArgumentException here because, unlike chatSupport, there is no random fallback.
   */
  fun resumeChatSupport(context: Context, savedConversationId: String) {
    // Create configuration
    val configuration = CoreConfiguration(
      baseUrl = context.getString(R.string.salesforce_url),
      organizationId = context.getString(R.string.salesforce_org_id),
      developerName = context.getString(R.string.salesforce_dev_name)
    )

    val conversationId = UUID.fromString(savedConversationId)

    // UIConfiguration built on the core configuration
    val uiConfig = UIConfiguration(
      configuration = configuration,
      conversationId = conversationId
    )

    // No pre-chat provider is registered on this path, since no CoreClient is created.
    val uiClient = UIClient.factory().create(uiConfig)

    // Open the Activity with the provided parameters
    uiClient.initialize(context = context)
  }

  fun sendDriverFeedback(context: Context?) {
    val feedbackIntent = Intent(Intent.ACTION_SENDTO)
    // Subject carries the platform release, e.g. on Android 14 it reads "[Parcel Courier 5800 - AN
    // 14] Feedback".
    val subject = "[Parcel Courier 5800 - AN ${Build.VERSION.RELEASE}] Feedback"
    feedbackIntent.data = Uri.parse("mailto:")
    feedbackIntent.putExtra(
      Intent.EXTRA_EMAIL,
      arrayOf(context?.getString(R.string.driver_feedback_email_address)))
    feedbackIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
    // Subject is always set here, unlike the other email helpers.
    context?.startActivity(Intent.createChooser(feedbackIntent, context.getString(R.string.send_feedback)))
  }

  fun smsUser(
    context: Context?,
    phoneNumber: String,
    text: String
  ) {
    val textIntent = Intent(Intent.ACTION_SENDTO)
    textIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    textIntent.data = Uri.parse(PHONE_NUMBER_PREFIX_SMS + phoneNumber)
    // sms_body is the extra key messaging apps read to prefill the message text.
    textIntent.putExtra("sms_body", text)
    context?.startActivity(textIntent)
  }

  /**
   * Prefills text to the block-support number; the user still presses send.
   */
  fun textBlockSupport(context: Context?, text: String) {
    smsUser(context, BLOCK_SUPPORT_TEXT_NUMBER, text)
  }

  fun textSupport(context: Context?, text: String) {
    smsUser(context, SUPPORT_TEXT_NUMBER, text)
  }
}
