/*
 * Converts SessionStatusChangedPayload to and from JSON; its last three constructor parameters are
 * optional. fromJson reads fields into locals and uses an int mask to track which of those
 * optional keys appeared, while required keys throw if they are null or absent. If every optional
 * key appeared, the primary constructor is called. Otherwise, the defaults constructor is looked
 * up by reflection, cached in constructorRef, and given the mask so it fills defaults only for
 * absent keys. In both paths, entryType is copied onto serializableEntryType after construction.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor
import java.util.UUID

class EntryPayload_SessionStatusChangedPayloadJsonAdapter(
        moshi: Moshi
) : JsonAdapter<EntryPayload.SessionStatusChangedPayload>() {

    @Volatile
    private var constructorRef: Constructor<EntryPayload.SessionStatusChangedPayload>? = null

    /**
     * Name indexes 0 to 9 drive the when in fromJson; the UUID property conversationId is read and
     * written under the key "conversationIdentifier", at index 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "sessionId",
            "channelAddressIdentifier", "conversationIdentifier", "sessionStatus",
            "sessionStartTime", "sessionStatusPrev", "sessionEndTime", "sessionEndedByRole",
            "entryType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val uuidAdapter: JsonAdapter<UUID> = moshi.adapter(UUID::class.java, emptySet(),
            "conversationId")

    private val sessionStatusAdapter: JsonAdapter<SessionStatus> =
            moshi.adapter(SessionStatus::class.java, emptySet(), "sessionStatus")

    /**
     * Long::class.java is the primitive long type, used for the required sessionStartTime;
     * nullableLongAdapter uses the boxed type so that a JSON null can come back as null.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "sessionStartTime")

    /**
     * This is the same SessionStatus adapter as above, typed as nullable so a JSON null for
     * sessionStatusPrev is accepted rather than rejected.
     */
    private val nullableSessionStatusAdapter: JsonAdapter<SessionStatus?> =
            moshi.adapter(SessionStatus::class.java, emptySet(), "sessionStatusPrev")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "sessionEndTime")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "sessionEndedByRole")

    private val conversationEntryTypeAdapter: JsonAdapter<ConversationEntryType> =
            moshi.adapter(ConversationEntryType::class.java, emptySet(), "serializableEntryType")

    /**
     * The capacity of 62 matches the result: 21 for the prefix, 40 for the type name and 1 for
     * ')'.
     */
    override fun toString(): String = buildString(62) {
        append("GeneratedJsonAdapter(").append("EntryPayload.SessionStatusChangedPayload")
                .append(')')
    }

    override fun fromJson(reader: JsonReader): EntryPayload.SessionStatusChangedPayload {
        var id: String? = null
        var sessionId: String? = null
        var channelAddressIdentifier: String? = null
        var conversationId: UUID? = null
        var sessionStatus: SessionStatus? = null
        var sessionStartTime: Long? = null
        var sessionStatusPrev: SessionStatus? = null
        var sessionEndTime: Long? = null
        var sessionEndedByRole: String? = null
        var entryType: ConversationEntryType? = null
        // Bits cleared here mark optional parameters that were present in the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Required keys reject an explicit null here, while the optional keys at
                    // indexes 6 to 8 accept it.
                    id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                }
                1 -> {
                    sessionId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("sessionId",
                            "sessionId", reader)
                }
                2 -> {
                    channelAddressIdentifier = stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("channelAddressIdentifier",
                                    "channelAddressIdentifier", reader)
                }
                3 -> {
                    // The error names the Kotlin property conversationId first and the JSON key
                    // conversationIdentifier second.
                    conversationId = uuidAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "conversationId", "conversationIdentifier", reader)
                }
                4 -> {
                    sessionStatus = sessionStatusAdapter.fromJson(reader)
                            ?: throw unexpectedNull("sessionStatus", "sessionStatus", reader)
                }
                5 -> {
                    sessionStartTime = longAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "sessionStartTime", "sessionStartTime", reader)
                }
                6 -> {
                    sessionStatusPrev = nullableSessionStatusAdapter.fromJson(reader)
                    // Bit 6 stands for the seventh constructor parameter, sessionStatusPrev. It is
                    // cleared even when the value read is null, because an explicit JSON null must
                    // replace the default; bits 7 and 8 (0x80, 0x100) work the same way for
                    // sessionEndTime and sessionEndedByRole.
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    sessionEndTime = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    sessionEndedByRole = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    entryType = conversationEntryTypeAdapter.fromJson(reader)
                            ?: throw unexpectedNull("serializableEntryType", "entryType", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -449 is -1 with 0x40, 0x80 and 0x100 cleared (together 0x1C0 = 448), meaning all three
        // optional keys were seen. If, for example, only sessionEndTime was present, the mask is
        // -1 and 0x80.inv() = -129, and the reflective path runs.
        if (mask == -449) {
            // All optional parameters were present, so the primary constructor is called directly
            return EntryPayload.SessionStatusChangedPayload(
                    id = id ?: throw missingProperty("id", "id", reader),
                    sessionId = sessionId ?: throw missingProperty("sessionId", "sessionId", reader),
                    channelAddressIdentifier = channelAddressIdentifier ?: throw
                    missingProperty("channelAddressIdentifier", "channelAddressIdentifier", reader),
                    conversationId = conversationId ?: throw missingProperty("conversationId",
                            "conversationIdentifier", reader),
                    sessionStatus = sessionStatus ?: throw missingProperty("sessionStatus",
                            "sessionStatus", reader),
                    sessionStartTime = sessionStartTime ?: throw missingProperty("sessionStartTime",
                            "sessionStartTime", reader),
                    sessionStatusPrev = sessionStatusPrev,
                    sessionEndTime = sessionEndTime,
                    sessionEndedByRole = sessionEndedByRole
            ).apply {
                serializableEntryType = entryType ?: this.serializableEntryType
            }
        } else {
            // The synthetic defaults constructor fills in the parameters whose mask bit is still set
            val localConstructor: Constructor<EntryPayload.SessionStatusChangedPayload> =
                    this.constructorRef ?: EntryPayload.SessionStatusChangedPayload::class.java
                            .getDeclaredConstructor(String::class.java, String::class.java,
                                    String::class.java, UUID::class.java, SessionStatus::class.java,
                                    Long::class.javaPrimitiveType, SessionStatus::class.java,
                                    Long::class.javaObjectType, String::class.java,
                                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            // The parameter types must match the defaults constructor exactly: the nine declared
            // parameters, with sessionStartTime as primitive long and sessionEndTime as boxed
            // Long, then the int mask and the DEFAULT_CONSTRUCTOR_MARKER slot, which receives
            // null. Required values are still null-checked as arguments, so a missing one throws
            // missingProperty before the constructor runs.
            return localConstructor.newInstance(
                    id ?: throw missingProperty("id", "id", reader),
                    sessionId ?: throw missingProperty("sessionId", "sessionId", reader),
                    channelAddressIdentifier ?: throw missingProperty("channelAddressIdentifier",
                            "channelAddressIdentifier", reader),
                    conversationId ?: throw missingProperty("conversationId",
                            "conversationIdentifier", reader),
                    sessionStatus ?: throw missingProperty("sessionStatus", "sessionStatus", reader),
                    sessionStartTime ?: throw missingProperty("sessionStartTime",
                            "sessionStartTime", reader),
                    sessionStatusPrev,
                    sessionEndTime,
                    sessionEndedByRole,
                    mask,
                    null
            ).apply {
                // This is the same step as on the direct path, so serializableEntryType behaves
                // the same whichever constructor was used.
                serializableEntryType = entryType ?: this.serializableEntryType
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: EntryPayload.SessionStatusChangedPayload?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("sessionId")
        stringAdapter.toJson(writer, value.sessionId)
        writer.name("channelAddressIdentifier")
        stringAdapter.toJson(writer, value.channelAddressIdentifier)
        writer.name("conversationIdentifier")
        uuidAdapter.toJson(writer, value.conversationId)
        writer.name("sessionStatus")
        sessionStatusAdapter.toJson(writer, value.sessionStatus)
        writer.name("sessionStartTime")
        longAdapter.toJson(writer, value.sessionStartTime)
        // The three optional fields are handed to the writer even when null; with Moshi's
        // serializeNulls left off, a null value drops its key from the output.
        writer.name("sessionStatusPrev")
        nullableSessionStatusAdapter.toJson(writer, value.sessionStatusPrev)
        writer.name("sessionEndTime")
        nullableLongAdapter.toJson(writer, value.sessionEndTime)
        writer.name("sessionEndedByRole")
        nullableStringAdapter.toJson(writer, value.sessionEndedByRole)
        writer.name("entryType")
        conversationEntryTypeAdapter.toJson(writer, value.serializableEntryType)
        writer.endObject()
    }
}
