package com.jalrador.sdk2.inquiry.network.dto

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
  class CancelDialog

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

    @JsonClass(generateAdapter = true)
    class Localizations(
      val cancelDialog: CancelDialog?,
      val pendingPage: PendingPage?,
    )

    /** Shown while the partner's page is open in the browser. */
    @JsonClass(generateAdapter = true)
    class PendingPage(
      val title: String,
      val descriptionMobile: String,
      val btnLaunchMobile: String,
    )
  }

  /** A document to upload files to. */
  class Document : NextStep() {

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
