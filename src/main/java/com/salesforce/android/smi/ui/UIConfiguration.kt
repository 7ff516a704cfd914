/*
 * Holds one conversation's UI settings: the core connection values it shares with Configuration,
 * plus the conversation id, URL display mode and nested remote configurations. The secondary
 * constructor derives one from an existing Configuration and fills in UI defaults. writeToParcel
 * and ParcelCreator.createFromParcel are a matched pair that must handle the fields in the same
 * order. This pairing lets the value travel as an Intent extra and be rebuilt on the other side.
 */
package com.salesforce.android.smi.ui

import android.os.Parcel
import android.os.Parcelable
import com.salesforce.android.smi.core.Configuration
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.AgentConfiguration
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.AttachmentConfiguration
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.ConversationOptionsConfiguration
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.TranscriptConfiguration
import java.net.URL
import java.util.LinkedHashMap
import java.util.UUID

/**
 * The configuration for the [UIClient]
 *
 * @param serviceAPI - the [URL] of the service
 * @param organizationId - the organization identifier
 * @param developerName - the developer name
 * @param conversationId - the [UUID] of the conversation
 * @param createConversationOnSubmit - whether the conversation is created on submit
 * @param isUserVerificationRequired - the flag that determines if user verification is required
 * @param urlDisplayMode - specifies how URL content should be displayed
 * @param remoteLocaleMap - a map of overrides used for localization
 * @param attachmentConfiguration - the configuration for the end user to Agent chat attachments
 * @param transcriptConfiguration - the instructions for transcripts
 * @param agentConfiguration - the instructions for agents
 * @param conversationOptionsConfiguration - the instructions for the conversation options
 * @param enableCustomizablePrechatApi - whether the app supplies the pre-chat values itself (hidden pre-chat only;
 * the app's entry points register their hidden values provider, so on by default)
 */
data class UIConfiguration (
    override val serviceAPI: URL,
    override val organizationId: String,
    override val developerName: String,
    val conversationId: UUID,
    val createConversationOnSubmit: Boolean,

    override val isUserVerificationRequired: Boolean,

    val urlDisplayMode: UrlDisplayMode,
    override val remoteLocaleMap: Map<String, String>,
    val attachmentConfiguration : AttachmentConfiguration,
    val transcriptConfiguration : TranscriptConfiguration,
    val agentConfiguration: AgentConfiguration,
    val conversationOptionsConfiguration: ConversationOptionsConfiguration,
    val enableCustomizablePrechatApi: Boolean = true

    ) : Configuration, Parcelable {

    /**
     * Copies the service URL, organization id, developer name, verification flag and locale map
     * from an existing Configuration. For example, passing only a configuration and a new UUID
     * gives createConversationOnSubmit true, InlineBrowser, default nested configurations, and
     * enableCustomizablePrechatApi true from the primary constructor's default.
     */
    constructor(configuration: Configuration,
                conversationId: UUID,
                createConversationOnSubmit: Boolean = true,

                urlDisplayMode: UrlDisplayMode = UrlDisplayMode.InlineBrowser,
                attachmentConfiguration : AttachmentConfiguration = AttachmentConfiguration(),
                transcriptConfiguration : TranscriptConfiguration = TranscriptConfiguration(),
                agentConfiguration: AgentConfiguration = AgentConfiguration(),
                conversationOptionsConfiguration: ConversationOptionsConfiguration = ConversationOptionsConfiguration()
    ) : this(
                serviceAPI = configuration.serviceAPI,
                organizationId = configuration.organizationId,
                developerName = configuration.developerName,
                conversationId = conversationId,
                createConversationOnSubmit = createConversationOnSubmit,
                isUserVerificationRequired = configuration.isUserVerificationRequired,

                urlDisplayMode = urlDisplayMode,
                remoteLocaleMap = configuration.remoteLocaleMap,
                attachmentConfiguration = attachmentConfiguration,
                transcriptConfiguration = transcriptConfiguration,
                agentConfiguration = agentConfiguration,
                conversationOptionsConfiguration = conversationOptionsConfiguration
            )

    /**
     * Reports no special contents such as file descriptors.
     */
    override fun describeContents() = 0

    /**
     * Writes the fields in a fixed order that createFromParcel reads back one for one. Adding,
     * removing or moving a write without the matching read shifts every later value and corrupts
     * the rebuilt configuration.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(serviceAPI)
        out.writeString(organizationId)
        out.writeString(developerName)
        out.writeSerializable(conversationId)
        // Booleans go out as ints, 1 for true and 0 for false, and the reader treats any nonzero
        // value as true.
        out.writeInt(if (createConversationOnSubmit) { 1 } else { 0 })
        out.writeInt(if (isUserVerificationRequired) { 1 } else { 0 })

        // The display mode is stored by its enum constant name, so the reader needs a constant
        // with that exact name.
        out.writeString(urlDisplayMode.name)

        // The entry count comes first so the reader knows how many key/value string pairs follow.
        // An empty map writes just 0, and a two-entry map writes 2, then key1, value1, key2,
        // value2.
        out.writeInt(remoteLocaleMap.count())
        remoteLocaleMap.entries.forEach {
            out.writeString(it.key)
            out.writeString(it.value)
        }

        out.writeParcelable(attachmentConfiguration, flags)
        out.writeParcelable(transcriptConfiguration, flags)
        out.writeParcelable(agentConfiguration, flags)
        out.writeParcelable(conversationOptionsConfiguration, flags)
        // Written last, after the nested configurations, to match the final read in
        // createFromParcel.
        out.writeInt(if (enableCustomizablePrechatApi) { 1 } else { 0 })
    }

    /**
     * Builds a multi-line summary. From the nested configurations it shows only endUserToAgent and
     * allowTranscriptDownload, and it leaves out the agent, options and pre-chat settings.
     */
    override fun toString(): String {
        val prettyString = """
            UIConfiguration:
            serviceAPI: $serviceAPI
            organizationId: $organizationId
            developerName: $developerName
            conversationId: $conversationId
            createConversationOnSubmit: $createConversationOnSubmit
            urlDisplayMode: ${urlDisplayMode.name}
            isUserVerificationRequired: $isUserVerificationRequired
            remoteLocaleMap: $remoteLocaleMap
            attachmentConfiguration: ${attachmentConfiguration.endUserToAgent},
            transcriptConfiguration: ${transcriptConfiguration.allowTranscriptDownload}
    """

        // trimIndent strips the shared leading indent and the blank first and last lines.
        return prettyString.trimIndent()
    }


    /**
     * Rebuilds a UIConfiguration from a parcel written by writeToParcel, reading each value in the
     * order it was written.
     */
    class ParcelCreator : Parcelable.Creator<UIConfiguration> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): UIConfiguration {
            // The cast assumes the same Serializable type that writeToParcel stored in this
            // position.
            val serviceAPI = parcel.readSerializable() as URL
            val organizationId = parcel.readString()!!
            val developerName = parcel.readString()!!
            val conversationId = parcel.readSerializable() as UUID
            val createConversationOnSubmit = parcel.readInt() != 0
            val isUserVerificationRequired = parcel.readInt() != 0

            // valueOf throws IllegalArgumentException if the stored name matches no UrlDisplayMode
            // constant.
            val urlDisplayMode = UrlDisplayMode.valueOf(parcel.readString()!!)

            val localeCount = parcel.readInt()
            // LinkedHashMap keeps the entries in the order they were written, and the count
            // presizes it. A count of 0 skips the loop and yields an empty map.
            val remoteLocaleMap = LinkedHashMap<String?, String?>(localeCount)
            for (x in 0 until localeCount) {
                val key = parcel.readString()
                val value = parcel.readString()

                remoteLocaleMap[key] = value
            }

            // UIConfiguration's class loader is used to resolve the nested Parcelable classes. The
            // non-null assertion turns a missing value into a NullPointerException.
            val attachmentConfiguration = parcel.readParcelable<AttachmentConfiguration>(UIConfiguration::class.java.classLoader)!!
            val transcriptConfiguration = parcel.readParcelable<TranscriptConfiguration>(UIConfiguration::class.java.classLoader)!!
            val agentConfiguration = parcel.readParcelable<AgentConfiguration>(UIConfiguration::class.java.classLoader)!!
            val conversationOptionsConfiguration = parcel.readParcelable<ConversationOptionsConfiguration>(UIConfiguration::class.java.classLoader)!!
            val enableCustomizablePrechatApi = parcel.readInt() != 0

            // The locale map is typed nullable because readString returns String?. The unchecked
            // cast to Map<String, String> relies on writeToParcel having written only non-null
            // keys and values.
            return UIConfiguration(
                serviceAPI = serviceAPI,
                organizationId = organizationId,
                developerName = developerName,
                conversationId = conversationId,
                createConversationOnSubmit = createConversationOnSubmit,
                isUserVerificationRequired = isUserVerificationRequired,
                urlDisplayMode = urlDisplayMode,
                remoteLocaleMap = remoteLocaleMap as Map<String, String>,
                attachmentConfiguration = attachmentConfiguration,
                transcriptConfiguration = transcriptConfiguration,
                agentConfiguration = agentConfiguration,
                conversationOptionsConfiguration = conversationOptionsConfiguration,
                enableCustomizablePrechatApi = enableCustomizablePrechatApi
            )
        }

        /**
         * Returns an array of the requested size with every slot null, as Parcelable.Creator
         * expects.
         */
        override fun newArray(size: Int): Array<UIConfiguration?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UIConfiguration> = ParcelCreator()
    }

}
