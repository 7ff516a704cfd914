/*
 * Holds the first page of a document step as a parcelable nested UI step: its UI components, their
 * configs, an optional style and the names of the components that act as its buttons. `create`
 * builds a fixed page from a document step style: a title, a body, a hero image and camera and
 * upload buttons. The same component list feeds both the converted components and the configs.
 * `writeToParcel` and `ParcelCreator.createFromParcel` must walk the fields in exactly the same
 * order, because the parcel carries values by position only.
 */
package com.jalrador.sdk2.inquiry.document

import android.os.Parcel
import android.os.Parcelable
import com.jalrador.sdk2.inquiry.network.dto.ui.BasicButtonAttributes
import com.jalrador.sdk2.inquiry.network.dto.ui.components.Button
import com.jalrador.sdk2.inquiry.network.dto.ui.components.CombinedStepButton
import com.jalrador.sdk2.inquiry.network.dto.ui.components.LocalImage
import com.jalrador.sdk2.inquiry.network.dto.ui.components.Text
import com.jalrador.sdk2.inquiry.network.dto.ui.components.Title
import com.jalrador.sdk2.inquiry.network.dto.ui.components.UiComponentConfig
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.AttributeStyles
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.LocalImageComponentStyle
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StepStyles
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StyleElements
import com.jalrador.sdk2.inquiry.steps.ui.NestedUiStep
import com.jalrador.sdk2.inquiry.steps.ui.components.UiComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.toUiComponents

/**
 * The first page user sees in a Document Step.
 *
 * Contains the photo/upload buttons for capturing photos and documents.
 */
internal class DocumentStartPage(
  override val components: List<UiComponent>?,
  override val componentConfigs: List<UiComponentConfig>,
  override val styles: StepStyles.UiStepStyle?,
  val selectDocumentButton: String?,
  val selectPhotoButton: String?,
  val takePhotoButton: String?,
  val launchUploadOptionsButton: String?
) : NestedUiStep {

  override fun describeContents(): Int = 0

  /**
   * Writes the optional components list first, then the configs, the style and the four button
   * names; `createFromParcel` reads them back in this order.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
    // A leading 0/1 flag marks whether the optional components list is present
    if (components == null) {
      writeInt(0)
    } else {
      writeInt(1)
      writeInt(components.size)
      for (component in components) {
        writeParcelable(component, flags)
      }
    }
    // The configs list cannot be null, so only its size is written ahead of the items, with no
    // presence flag; an empty list writes just 0.
    writeInt(componentConfigs.size)
    for (componentConfig in componentConfigs) {
      writeParcelable(componentConfig, flags)
    }
    // `styles` may be null; Android's `writeParcelable` records a null marker, and
    // `readParcelable` on the other side returns null for it.
    writeParcelable(styles, flags)

    // Each button name may be null; `writeString` and `readString` carry null through, so unset
    // buttons stay unset after a round trip.
    writeString(selectDocumentButton)
    writeString(selectPhotoButton)
    writeString(takePhotoButton)
    writeString(launchUploadOptionsButton)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<DocumentStartPage> = ParcelCreator()

    /**
     * Null title, body or button texts become empty strings. With a null style, every style lookup
     * below yields null instead of failing.
     */
    fun create(
      title: String?,
      body: String?,
      uploadButtonText: String?,
      cameraButtonText: String?,
      style: StepStyles.DocumentStepStyle?
    ): DocumentStartPage {
      // The names "camera_button" and "upload_button" given here are the values that
      // `takePhotoButton` and `selectDocumentButton` refer to below, so renaming one requires
      // renaming the other.
      val components = listOf(
        Title(
          name = "title",
          attributes = Title.Attributes(text = title.orEmpty()),
          styles = style?.titleStyleValue
        ),
        Text(
          name = "body",
          attributes = Text.Attributes(text = body.orEmpty()),
          styles = style?.textStyleValue
        ),
        LocalImage(
          name = "hero_image",
          attributes = LocalImage.Attributes(LocalImage.Image.DOCUMENT_START_HERO, null),
          styles = LocalImageComponentStyle(
            strokeColorValue = AttributeStyles.LocalImageStrokeColorStyle(
              style?.strokeColor?.base
            ),
            fillColorValue = AttributeStyles.LocalImageFillColorStyle(
              style?.fillColor?.base,
              null
            ),
            marginValue = AttributeStyles.LocalImageMarginStyle(
              StyleElements.MeasurementSet(
                StyleElements.SizeSet(
                  StyleElements.DPSize(
                    24.0
                  ), StyleElements.DPSize(
                    24.0
                  ), StyleElements.DPSize(
                    0.0
                  ), StyleElements.DPSize(
                    0.0
                  )
                )
              )
            )
          )
        ),
        CombinedStepButton(
          name = "camera_button",
          attributes = BasicButtonAttributes(
            text = cameraButtonText.orEmpty(),
            buttonType = Button.ButtonType.PRIMARY
          ),
          styles = style?.buttonPrimaryStyleValue?.toSubmitCombinedStyle()
        ),
        CombinedStepButton(
          name = "upload_button",
          attributes = BasicButtonAttributes(
            text = uploadButtonText.orEmpty(),
            buttonType = Button.ButtonType.SECONDARY
          ),
          styles = style?.buttonSecondaryStyleValue?.toCancelCombinedStyle()
        )
      )

      // Built even when `style` is null, in which case all three arguments are null; the page
      // still gets a non-null `UiStepStyle`.
      val documentStartStyle = StepStyles.UiStepStyle(
        style?.headerButtonColor,
        style?.backgroundColor,
        style?.backgroundImage
      )

      // Only the upload and camera buttons are wired; the select-photo and launch-upload-options
      // button names are left null.
      return DocumentStartPage(
        components = components.toUiComponents(),
        componentConfigs = components,
        styles = documentStartStyle,
        selectDocumentButton = "upload_button",
        selectPhotoButton = null,
        takePhotoButton = "camera_button",
        launchUploadOptionsButton = null
      )
    }

    private class ParcelCreator : Parcelable.Creator<DocumentStartPage> {
      override fun createFromParcel(parcel: Parcel) = parcel.run {
        // A flag of 0 restores a null list; any other value means a size and that many parcelables
        // follow.
        val components = if (readInt() == 0) {
          null
        } else {
          val size = readInt()
          ArrayList<UiComponent>(size).apply {
            repeat(size) {
              // The `!!` throws if a null element comes back, so the list never holds nulls;
              // elements are loaded with this class's class loader.
              add(readParcelable(DocumentStartPage::class.java.classLoader)!!)
            }
          }
        }
        val componentConfigsSize = readInt()
        val componentConfigs = ArrayList<UiComponentConfig>(componentConfigsSize).apply {
          repeat(componentConfigsSize) {
            add(readParcelable(DocumentStartPage::class.java.classLoader)!!)
          }
        }
        // The arguments are positional. The style comes first, then the four strings in the order
        // `selectDocumentButton`, `selectPhotoButton`, `takePhotoButton`,
        // `launchUploadOptionsButton`, which matches the write order.
        DocumentStartPage(
          components,
          componentConfigs, // component configs
          readParcelable(DocumentStartPage::class.java.classLoader),
          readString(),
          readString(),
          readString(),
          readString()
        )
      }

      /**
       * Returns an array of nulls of the requested size, as `Parcelable.Creator` requires for
       * typed arrays.
       */
      override fun newArray(size: Int) = arrayOfNulls<DocumentStartPage?>(size)
    }
  }
}
