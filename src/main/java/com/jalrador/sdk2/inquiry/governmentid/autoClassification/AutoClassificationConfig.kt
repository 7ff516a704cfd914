/*
 * Holds the auto-classification settings for the government ID step and makes them Parcelable.
 * create fills in defaults for any missing input. writeToParcel writes the two flags as ints and
 * then the nested side config. ConfigCreator reads the fields back in that same order, so the
 * writer and the reader must change together.
 */
package com.jalrador.sdk2.inquiry.governmentid.autoClassification

import android.os.Parcel
import android.os.Parcelable
import com.jalrador.sdk2.inquiry.governmentid.IdConfig
import com.jalrador.sdk2.inquiry.governmentid.Screen
import kotlinx.parcelize.parcelableCreator

internal class AutoClassificationConfig(
    val isEnabled: Boolean,
    val extractTextFromImage: Boolean,
    val idSideConfig: IdConfig.IdSideConfig
) : Parcelable {
    companion object {
        /**
         * Fallback side config used by create when none is supplied: front side, corners-only
         * overlay and default auto and manual capture settings.
         */
        private fun defaultIdSideConfig(): IdConfig.IdSideConfig = IdConfig.IdSideConfig(
            "unknown",
            IdConfig.Side.Front,
            Screen.Overlay.CornersOnly,
            IdConfig.AutoCaptureConfig(),
            IdConfig.ManualCaptureConfig(true, 0L),
        )

        /**
         * Each null input gets its own default: disabled, text extraction on, fallback side
         * config, so create(null, null, null) yields a disabled config that still extracts text.
         */
        fun create(
            enabled: Boolean?,
            extractTextFromImage: Boolean?,
            idSideConfig: IdConfig.IdSideConfig?,
        ): AutoClassificationConfig = AutoClassificationConfig(
            isEnabled = enabled ?: false,
            extractTextFromImage = extractTextFromImage ?: true,
            idSideConfig = idSideConfig ?: defaultIdSideConfig()
        )

        @JvmField
        val CREATOR: Parcelable.Creator<AutoClassificationConfig> = ConfigCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(if (isEnabled) 1 else 0)
            writeInt(if (extractTextFromImage) 1 else 0)
            // The nested config is written straight into the same parcel rather than as a separate
            // parcelable, so the reader must take it right after the two ints.
            idSideConfig.writeToParcel(dest, flags)
        }
    }

    private class ConfigCreator : Parcelable.Creator<AutoClassificationConfig> {
        /**
         * Any nonzero int reads back as true, and the reads follow the write order: both flags
         * first, then the side config.
         */
        override fun createFromParcel(source: Parcel): AutoClassificationConfig = AutoClassificationConfig(
            isEnabled = source.readInt() != 0,
            extractTextFromImage = source.readInt() != 0,
            idSideConfig = parcelableCreator<IdConfig.IdSideConfig>().createFromParcel(source),
        )

        override fun newArray(size: Int): Array<AutoClassificationConfig?> {
            return arrayOfNulls(size)
        }

    }
}
