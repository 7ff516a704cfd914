/*
 * Builds the nested UI step that asks how a document should be uploaded. It shows a title and two
 * buttons: a primary "take_photo" button and a secondary "select_file" button, styled from a
 * DocumentStepStyle. create builds the component configs once, derives the UI components from
 * them, and records which component name fills each button role. The select-photo and cancel roles
 * are left null.
 */
package com.jalrador.sdk2.inquiry.document

import android.os.Parcelable
import com.jalrador.sdk2.inquiry.network.dto.ui.BasicButtonAttributes
import com.jalrador.sdk2.inquiry.network.dto.ui.components.Button
import com.jalrador.sdk2.inquiry.network.dto.ui.components.CombinedStepButton
import com.jalrador.sdk2.inquiry.network.dto.ui.components.Title
import com.jalrador.sdk2.inquiry.network.dto.ui.components.UiComponentConfig
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StepStyles.DocumentStepStyle
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StepStyles.UiStepStyle
import com.jalrador.sdk2.inquiry.steps.ui.NestedUiStep
import com.jalrador.sdk2.inquiry.steps.ui.components.UiComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.toUiComponents
import kotlinx.parcelize.Parcelize

@Parcelize
internal class UploadOptionsDialog(
  override val components: List<UiComponent>?,
  override val componentConfigs: List<UiComponentConfig>,
  override val styles: UiStepStyle?,
  val selectDocumentButton: String?,
  val selectPhotoButton: String?,
  val takePhotoButton: String?,
  val cancelButton: String?,
) : NestedUiStep {
  companion object Companion {
    /**
     * Null texts become empty strings. A null style gives every component a null style and a
     * UiStepStyle whose background colour, header button colour and background image are all null.
     */
    fun create(
      titleText: String?,
      takePictureButtonText: String?,
      selectDocumentButtonText: String?,
      style: DocumentStepStyle?,
    ): UploadOptionsDialog {
      // The "take_photo" and "select_file" names must match the strings given to takePhotoButton
      // and selectDocumentButton below, since those fields point to the buttons by name.
      val componentConfigs = listOf(
        Title(
          name = "title",
          attributes = Title.Attributes(text = titleText ?: ""),
          styles = style?.titleStyleValue
        ),
        CombinedStepButton(
          name = "take_photo",
          attributes = BasicButtonAttributes(
            text = takePictureButtonText ?: "",
            buttonType = Button.ButtonType.PRIMARY
          ),
          styles = style?.buttonPrimaryStyleValue?.toSubmitCombinedStyle()
        ),
        CombinedStepButton(
          name = "select_file",
          attributes = BasicButtonAttributes(
            text = selectDocumentButtonText ?: "",
            buttonType = Button.ButtonType.SECONDARY
          ),
          styles = style?.buttonSecondaryStyleValue?.toCancelCombinedStyle()
        ),
      )
      // The components and componentConfigs both come from the same list, so they describe the
      // same three elements.
      return UploadOptionsDialog(
        components = componentConfigs.toUiComponents(),
        componentConfigs = componentConfigs,
        styles = UiStepStyle(
          backgroundColor = style?.backgroundColor,
          headerButtonColor = style?.headerButtonColor,
          backgroundImage = style?.backgroundImage
        ),
        selectDocumentButton = "select_file",
        selectPhotoButton = null,
        takePhotoButton = "take_photo",
        cancelButton = null,
      )
    }
  }
}
