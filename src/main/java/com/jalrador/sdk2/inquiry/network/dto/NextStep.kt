package com.jalrador.sdk2.inquiry.network.dto

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.jalrador.sdk2.inquiry.network.dto.government_id.CapturePageConfig
import com.jalrador.sdk2.inquiry.network.dto.ui.components.RemoteImage
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StepStyles
import com.squareup.moshi.JsonClass
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The step the inquiry server asks for next (its JSON adapters read each kind). Only the kinds and
 * members the tree's adapters and results use stand here.
 */
sealed class NextStep {

  /** The words of the dialog that asks before the inquiry is cancelled; no member is read yet. */
  @Parcelize
  class CancelDialog : Parcelable

  /** A step of server-described components (its components and fields travel on the inquiry's state). */
  class Ui : NextStep() {
    /** The step's words; no member is read yet. */
    @Parcelize
    class Localizations : Parcelable
  }

  /** A selfie to capture. Its nested types travel on the inquiry's state; no member of them is read yet. */
  class Selfie : NextStep() {
    /** Which selfie the step asks for. */
    @Parcelize
    class CaptureMethod : Parcelable

    @Parcelize
    class Localizations : Parcelable

    /** A kind of file the step captures, as the server names it. */
    @Parcelize
    class CaptureFileType(val value: String) : Parcelable {
      companion object {
        @FromJson fun fromJson(value: String): CaptureFileType = CaptureFileType(value)

        @ToJson fun toJson(value: CaptureFileType): String = value.value
      }
    }

    /** A way the step may capture video, as the server names it. */
    @Parcelize
    class VideoCaptureMethod(val value: String) : Parcelable {
      companion object {
        @FromJson fun fromJson(value: String): VideoCaptureMethod = VideoCaptureMethod(value)

        @ToJson fun toJson(value: VideoCaptureMethod): String = value.value
      }
    }

    @Parcelize
    class AssetConfig : Parcelable
  }

  /** A step run in the browser (a partner's page) that comes back to the inquiry when done. */
  @JsonClass(generateAdapter = true)
  class Integration(
    val name: String,
    val config: Config,
    val styles: StepStyles.IntegrationStepStyle? = null,
  ) : NextStep() {

    @JsonClass(generateAdapter = true)
    class Config(
      val backStepEnabled: Boolean? = null,
      val cancelButtonEnabled: Boolean? = null,
      val type: String,
      val flowUrl: String,
      val localizations: Localizations? = null,
    )

    @Parcelize
    @JsonClass(generateAdapter = true)
    class Localizations(
      val cancelDialog: CancelDialog?,
      val pendingPage: PendingPage?,
    ) : Parcelable

    /** Shown while the partner's page is open in the browser. */
    @Parcelize
    @JsonClass(generateAdapter = true)
    class PendingPage(
      val title: String,
      val descriptionMobile: String,
      val btnLaunchMobile: String,
    ) : Parcelable
  }

  /** A document to upload files to. */
  @Parcelize
  class Document : NextStep(), Parcelable {

    /** The step's pictures; no member is read yet. */
    @Parcelize
    class AssetConfig : Parcelable

    /** Shown while the server checks the submitted document. */
    @JsonClass(generateAdapter = true)
    class PendingPage(
      val title: String?,
      val description: String?,
    )

    class Pages {
      class UploadOptionsDialog {
        /** The names of the components the upload-options dialog's buttons answer to. */
        @JsonClass(generateAdapter = true)
        class ComponentNameMapping(
          val buttonFilePicker: String?,
          val buttonPhotoLibrary: String?,
          val buttonCamera: String?,
          val buttonCancel: String?,
        )
      }
    }
  }

  /** A government ID to capture. */
  class GovernmentId : NextStep() {

    /** The step's words, the capture file types and video capture methods; no member of them is read yet. */
    @Parcelize
    class Localizations : Parcelable

    /** A kind of file the step captures, as the server names it. */
    @Parcelize
    class CaptureFileType(val value: String) : Parcelable {
      companion object {
        @FromJson fun fromJson(value: String): CaptureFileType = CaptureFileType(value)

        @ToJson fun toJson(value: CaptureFileType): String = value.value
      }
    }

    /** A way the step may capture video, as the server names it. */
    @Parcelize
    class VideoCaptureMethod(val value: String) : Parcelable {
      companion object {
        @FromJson fun fromJson(value: String): VideoCaptureMethod = VideoCaptureMethod(value)

        @ToJson fun toJson(value: VideoCaptureMethod): String = value.value
      }
    }

    /** How the step's page for choosing the ID class is shown, as the server names it (no file names the ways). */
    class SelectPage(val value: String) {
      companion object {
        @FromJson fun fromJson(value: String): SelectPage = SelectPage(value)

        @ToJson fun toJson(value: SelectPage): String = value.value
      }
    }

    /** Whether and how a passport's chip is read, as the server names it (no file names the options). */
    class PassportNfcOption(val value: String) {
      companion object {
        @FromJson fun fromJson(value: String): PassportNfcOption = PassportNfcOption(value)

        @ToJson fun toJson(value: PassportNfcOption): String = value.value
      }
    }

    /** Capturing the ID before its type is chosen: the type is told from the picture. */
    class AutoClassificationConfig(
      val isEnabled: Boolean?,
      val extractTextFromImage: Boolean?,
      val capturePageConfig: CapturePageConfig?,
    )

    /** The step's pictures, as the server sets them. */
    @Parcelize
    class AssetConfig(
      val capturePage: CapturePage?,
    ) : Parcelable {
      /** The pictograph shown for each side to capture. */
      @Parcelize
      class CapturePage(
        val idFrontPictograph: RemoteImage?,
        val idBackPictograph: RemoteImage?,
        val passportFrontPictograph: RemoteImage?,
        val passportSignaturePictograph: RemoteImage?,
        val barcodePdf417Pictograph: RemoteImage?,
      ) : Parcelable
    }

    /** A text of a page of the step replaced for one country and ID class (the override's [key]). */
    @Parcelize
    data class LocalizationOverride(
      val countryCode: String?,
      val idClass: String?,
      val page: String?,
      val key: String?,
      val text: String?,
    ) : Parcelable
  }
}
