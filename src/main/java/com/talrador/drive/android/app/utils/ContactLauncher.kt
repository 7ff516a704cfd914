/*
 * Builds the chat SDK objects and the Android intents behind each support action. Both chat entry
 * points build the same core configuration from three string resources. openSupportChat also
 * creates a core client, registers a hidden pre-chat provider holding the driver and gig values,
 * and picks a conversation id before it starts the chat UI. openConversation only reopens the UI
 * for an id saved earlier. The phone, SMS and e-mail helpers each start one intent on the given
 * context and do nothing when that context is null.
 */
package com.talrador.drive.android.app.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.telephony.TelephonyManager
import android.util.Log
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
 * Opens the driver support channels: in-app chat, phone, SMS and feedback e-mail.
 */
object ContactLauncher {

    fun openSupportChat(
        context: Context?,
        profile: ProfileLite?,
        isActiveDriver: Boolean,
        locationType: String?,
        gigCategory: String?,
        gigStatus: String?,
        supportId: String?,
        gigId: String?,
        consolidationDescription: String?,
        pharmacy: Boolean?,
        blueCircle: Boolean?,
        consolidationId: String?,
        userId: String?,
        appConfigId: String?,
        deliveryInstructions: String? = "",
    ) {
        // A null context ends the call before any SDK object is created, so no chat opens.
        context ?: return

        // The endpoint path, org id and developer name come from string resources, and
        // openConversation builds the same three-part configuration from the same resources.
        val coreConfiguration = CoreConfiguration(
            context.getString(R.string.salesforce_messaging_core_endpoint_path),
            context.getString(R.string.salesforce_messaging_core_org_id),
            context.getString(R.string.salesforce_messaging_core_esdeveloper_name),
        )
        val coreClient = CoreClient.factory.create(context, coreConfiguration)
        // The provider is registered on this client before the UI starts. It only stores the
        // values now, and they are written into fields later, when the SDK calls setValues.
        coreClient.registerHiddenPreChatValuesProvider(
            PreChatFieldFiller(
                profile = profile,
                isActiveDriver = isActiveDriver,
                gigId = supportId,
                gigStatus = locationType,
                gigCategory = gigCategory,
                gigNumber = gigId,
                blueCircle = blueCircle,
                pharmacy = pharmacy,
                consolidationId = consolidationId,
                userId = userId,
                appConfigId = appConfigId,
                deliveryInstructions = deliveryInstructions,
            )
        )

        // A non-empty consolidationDescription that parses as a UUID becomes the conversation id.
        // Null, empty or unparsable text gets a fresh random UUID. For example, "abc" makes
        // fromString throw IllegalArgumentException, and the catch returns randomUUID instead.
        val conversationId = consolidationDescription
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                try {
                    UUID.fromString(it)
                } catch (e: IllegalArgumentException) {
                    UUID.randomUUID()
                }
            }
            ?: UUID.randomUUID()
        // Binds the core client to the chosen id, and the UI configuration below is built with
        // that same id.
        coreClient.conversationClient(conversationId)

        val uiConfiguration = UIConfiguration(coreConfiguration, conversationId)
        UIClient.factory()
            .create(uiConfiguration)
            .initialize(context)
    }

    /**
     * Reopens a chat by its stored id without registering any pre-chat provider.
     * savedConversationId must be in UUID form, because UUID.fromString throws
     * IllegalArgumentException otherwise and, unlike openSupportChat, nothing here catches it.
     */
    fun openConversation(
        context: Context,
        savedConversationId: String,
    ) {
        val coreConfiguration = CoreConfiguration(
            context.getString(R.string.salesforce_messaging_core_endpoint_path),
            context.getString(R.string.salesforce_messaging_core_org_id),
            context.getString(R.string.salesforce_messaging_core_esdeveloper_name),
        )

        val conversationId = UUID.fromString(savedConversationId)
        val uiConfiguration = UIConfiguration(coreConfiguration, conversationId)
        UIClient.factory()
            .create(uiConfiguration)
            .initialize(context)
    }

    /**
     * Fills the hidden pre-chat fields from the driver's profile and gig details.
     */
    private class PreChatFieldFiller(
        private val profile: ProfileLite?,
        private val isActiveDriver: Boolean,
        private val gigId: String?,
        private val gigStatus: String?,
        private val gigCategory: String?,
        private val gigNumber: String?,
        private val blueCircle: Boolean?,
        private val pharmacy: Boolean?,
        private val consolidationId: String?,
        private val userId: String?,
        private val appConfigId: String?,
        private val deliveryInstructions: String?,
    ) : PreChatValuesProvider {

        /**
         * Sets userInput on every field the SDK supplies by matching the field name. A name that
         * is not listed keeps its existing userInput, because return@forEach skips the assignment
         * for that field. The same list is returned, changed in place. Most nulls become empty
         * strings through orEmpty, with some exceptions: consolidation_id falls back to "None",
         * premier_support is "premier-support" only when pharmacy is exactly true, and
         * pharmacy_gig is "true", "false" or empty.
         */
        override suspend fun setValues(fields: List<PreChatField>): List<PreChatField> {
            fields.forEach { field ->
                field.userInput = when (field.name) {
                    "Gig_Category" -> gigCategory.orEmpty()
                    "App_Version" -> "7594"
                    "Active_Driver" -> if (isActiveDriver) "True" else "False"
                    "_LastName" -> profile?.lastName.orEmpty()
                    "consolidation_id" -> consolidationId ?: "None"
                    "Location_Type" -> gigStatus.orEmpty()
                    "premier_support" -> if (pharmacy == true) "premier-support" else ""
                    "Ixreno_Conversation_ID" -> deliveryInstructions.orEmpty()
                    "Name" -> profile?.preferredName.orEmpty()
                    "sender_id" -> userId.orEmpty()
                    "Email" -> profile?.email.orEmpty()
                    "_FirstName" -> profile?.firstName.orEmpty()
                    "app_menu_path" -> appConfigId.orEmpty()
                    "Profile_ID" -> profile?.id.toString()
                    "Support_ID" -> gigId.orEmpty()
                    "pharmacy_gig" -> blueCircle?.toString().orEmpty()
                    "Driver_Phone_Number" -> profile?.phoneNumber.orEmpty()
                    "OS_Version" -> Build.VERSION.SDK_INT.toString()
                    "GIG_ID" -> gigNumber.orEmpty()
                    else -> return@forEach
                }
            }
            return fields
        }
    }

    /** Opens the dialer with the support number. */
    fun dialSupportNumber(context: Context?) {
        // Delegates to dialPhone, so the same SIM check and null handling apply.
        dialPhone(context, "5555550100")
    }

    /**
     * Opens the dialer prefilled with the number rather than placing a call, so the user still has
     * to press call.
     */
    fun dialPhone(context: Context?, phoneNumber: String) {
        try {
            // The dialer opens only when the SIM reports SIM_STATE_READY or when no
            // TelephonyManager is available. Any other SIM state, such as absent or locked,
            // returns without a message.
            val telephonyManager =
                context?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
            if (telephonyManager == null || telephonyManager.simState == TelephonyManager.SIM_STATE_READY) {
                context?.startActivity(
                    Intent(Intent.ACTION_DIAL).apply {
                        // NEW_TASK lets the dialer start from a non-activity context such as the
                        // application context.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        data = Uri.parse("tel:$phoneNumber")
                    }
                )
            }
        } catch (exception: Exception) {
            // Any failure, such as ActivityNotFoundException when no app handles tel: URIs, is
            // only logged at debug level and is not rethrown.
            Log.d("DIAL_USER", exception.localizedMessage ?: exception.message.orEmpty())
        }
    }

    /** Opens an e-mail chooser addressed to the feedback address. */
    fun sendFeedbackEmail(context: Context?) {
        // ACTION_SENDTO with a bare mailto: URI limits the chooser to e-mail apps, and the address
        // is passed in EXTRA_EMAIL as a one-element array.
        val intent = Intent(Intent.ACTION_SENDTO)
        // The subject embeds Build.VERSION.RELEASE, the Android release string, for example "14"
        // on an Android 14 device.
        val subject = "[Acme Courier 7594 - AN ${Build.VERSION.RELEASE}] Feedback"

        intent.data = Uri.parse("mailto:")
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(context?.getString(R.string.help_email_address)))
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)

        // This chooser intent has no NEW_TASK flag, unlike the dial and SMS intents, so the
        // context must be one that can start activities itself, such as an activity.
        context?.startActivity(Intent.createChooser(intent, context?.getString(R.string.help_send_feedback)))
    }

    /** Composes a prefilled SMS in the native messaging app. */
    fun sendSms(context: Context?, phoneNumber: String, text: String) {
        // The smsto: URI carries the number, and the "sms_body" extra carries the prefilled text.
        // The messaging app only opens a draft, and nothing is sent until the user confirms.
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            data = Uri.parse("smsto:$phoneNumber")
            putExtra("sms_body", text)
        }
        // No exception is caught here, so a device without an SMS app passes
        // ActivityNotFoundException to the caller.
        context?.startActivity(intent)
    }

    /**
     * This helper and the next one pass a fixed number to sendSms, so they share its null-context
     * handling and intent setup.
     */
    fun sendSmsToSupport(context: Context?, text: String) {
        sendSms(context, "5555550100", text)
    }

    fun sendSmsToAlternate(context: Context?, text: String) {
        sendSms(context, "5555550101", text)
    }
}
