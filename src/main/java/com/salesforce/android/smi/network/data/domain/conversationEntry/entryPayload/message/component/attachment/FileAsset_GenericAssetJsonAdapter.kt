/*
 * Converts FileAsset.GenericAsset to and from JSON with Moshi, using the keys id, url, name,
 * mimeType and attachmentUploadResult. fromJson reads the object once, matching keys by their
 * index in options, and records in a bit mask which fields it saw. When all five were present, it
 * calls the constructor directly. Otherwise it calls a reflected default-argument constructor,
 * cached in constructorRef, which fills the missing fields from their declared defaults. toJson
 * writes the same five keys in a fixed order.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.messageUpdated.AttachmentUploadResult
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.File
import java.lang.reflect.Constructor

class FileAsset_GenericAssetJsonAdapter(moshi: Moshi) : JsonAdapter<FileAsset.GenericAsset>() {

    /**
     * The order of these names gives the indices 0 to 4 that selectName returns in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "url",
        "name",
        "mimeType",
        "attachmentUploadResult",
    )

    /**
     * Shared by id, name and mimeType; a JSON null for any of them makes fromJson throw.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "url",
    )

    private val nullableAttachmentUploadResultAdapter: JsonAdapter<AttachmentUploadResult?> =
        moshi.adapter(
            AttachmentUploadResult::class.java,
            emptySet(),
            "attachmentUploadResult",
        )

    /**
     * Volatile, so a constructor looked up on one thread is seen by others and the lookup is not
     * repeated.
     */
    @Volatile
    private var constructorRef: Constructor<FileAsset.GenericAsset>? = null

    override fun fromJson(reader: JsonReader): FileAsset.GenericAsset {

        var id: String? = null
        var url: String? = null
        var name: String? = null
        var mimeType: String? = null
        var attachmentUploadResult: AttachmentUploadResult? = null
        // Each property read clears its bit; set bits take the constructor's default values.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                    // The mask bits follow constructor parameter positions: id 0, url 1, name 2,
                    // mimeType 3 and attachmentUploadResult 6. The bits for positions 4 (file) and 5 are
                    // never cleared.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }


                2 -> {
                    name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                    mask0 = mask0 and 0x4.inv()
                }


                3 -> {
                    mimeType = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("mimeType", "mimeType", reader)
                    mask0 = mask0 and 0x8.inv()
                }


                4 -> {
                    attachmentUploadResult = nullableAttachmentUploadResultAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Keys not listed in options are dropped without failing the parse.
                    reader.skipValue()
                }

            }
        }
        reader.endObject()

        // Clearing all five bits gives -1 and not (1+2+4+8+64) = -1 and not 79 = -80, so this
        // path runs only when every key appeared.
        if (mask0 == -80) {
            return FileAsset.GenericAsset(
                id = id as String,
                url = url,
                name = name as String,
                mimeType = mimeType as String,
                attachmentUploadResult = attachmentUploadResult,
            )
        }
        // The seven constructor parameters are followed by the int mask and the
        // default-constructor marker, which match the synthetic constructor that applies default
        // arguments.
        val localConstructor: Constructor<FileAsset.GenericAsset> = this.constructorRef
            ?: FileAsset.GenericAsset::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                File::class.java,
                String::class.java,
                AttachmentUploadResult::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // The nulls at positions 4 and 5 are ignored because their mask bits stay set. Any key
        // missing from the JSON also keeps its bit set and takes its default.
        return localConstructor.newInstance(
            id,
            url,
            name,
            mimeType,
            null,
            null,
            attachmentUploadResult,
            mask0,
            null,
        )
    }

    /**
     * Writes every key on every call, including url and attachmentUploadResult when they are null.
     * A null value must be wrapped with nullSafe first.
     */
    override fun toJson(writer: JsonWriter, value_: FileAsset.GenericAsset?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)

        writer.name("name")
        stringAdapter.toJson(writer, value_.name)

        writer.name("mimeType")
        stringAdapter.toJson(writer, value_.mimeType)

        writer.name("attachmentUploadResult")
        nullableAttachmentUploadResultAdapter.toJson(writer, value_.attachmentUploadResult)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FileAsset.GenericAsset)"
}
