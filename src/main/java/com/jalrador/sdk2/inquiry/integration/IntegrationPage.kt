/*
 * Defines the page shown for an integration step and how it crosses a Parcel. The template builder
 * turns optional title, body and button text plus an integration style into a title, a text and a
 * footer with one primary action button. It records that button's name in openBrowserButton.
 * writeToParcel and Creator share one field order: configs, styles, components, then button name.
 */
package com.jalrador.sdk2.inquiry.integration

import android.os.Parcel
import android.os.Parcelable

import com.jalrador.sdk2.inquiry.network.dto.ui.BasicButtonAttributes
import com.jalrador.sdk2.inquiry.network.dto.ui.components.ActionButton
import com.jalrador.sdk2.inquiry.network.dto.ui.components.Button
import com.jalrador.sdk2.inquiry.network.dto.ui.components.Footer
import com.jalrador.sdk2.inquiry.network.dto.ui.components.Text
import com.jalrador.sdk2.inquiry.network.dto.ui.components.Title
import com.jalrador.sdk2.inquiry.network.dto.ui.components.UiComponentConfig
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StepStyles
import com.jalrador.sdk2.inquiry.steps.ui.NestedUiStep
import com.jalrador.sdk2.inquiry.steps.ui.components.UiComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.toUiComponents

/**
 * componentConfigs holds the raw configs and components the UI components built from them;
 * openBrowserButton names the button whose press opens the browser and may be null.
 */
internal class IntegrationPage(
    override val componentConfigs: List<UiComponentConfig>,
    override val styles: StepStyles.UiStepStyle?,
    override val components: List<UiComponent>?,
    val openBrowserButton: String?
) : NestedUiStep, Parcelable {
    class Creator : Parcelable.Creator<IntegrationPage> {
        override fun createFromParcel(parcel: Parcel): IntegrationPage {
            // The config count comes first, so this loop reads exactly as many configs as
            // writeToParcel wrote; reading in another order would shift every later field.
            val componentConfigsSize = parcel.readInt()
            val componentConfigs = ArrayList<UiComponentConfig>(componentConfigsSize)
            for (i in 0 until componentConfigsSize) {
                // A null config entry in the parcel throws here instead of leaving a gap in the
                // list.
                componentConfigs.add(
                    parcel.readParcelable(IntegrationPage::class.java.classLoader)!!
                )
            }

            // styles stays nullable because a null passed to writeParcelable reads back as null.
            val styles = parcel.readParcelable<StepStyles.UiStepStyle>(
                IntegrationPage::class.java.classLoader
            )
            // A leading 0 means components was null; 1 means a count and items follow, so an empty
            // list (1 then 0) stays distinct from null.
            val components = if (parcel.readInt() == 0) {
                null
            } else {
                val componentsSize = parcel.readInt()
                val components = ArrayList<UiComponent>(componentsSize)
                for (i in 0 until componentsSize) {
                    components.add(
                        parcel.readParcelable(
                            IntegrationPage::class.java.classLoader
                        )!!
                    )
                }
                components
            }

            val openBrowserButton = parcel.readString()

            return IntegrationPage(componentConfigs, styles, components, openBrowserButton)
        }

        override fun newArray(size: Int): Array<IntegrationPage?> {
            return kotlin.arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The config list has no null flag because the property is non-null; an empty list is
        // written as just a 0 count.
        dest.writeInt(componentConfigs.size)
        componentConfigs.forEach {
            dest.writeParcelable(
                it, flags
            )
        }
        dest.writeParcelable(styles, flags)

        // This flag is the value the reader checks before trying to read a components count.
        if (components == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(components.size)
            components.forEach {
                dest.writeParcelable(
                    it, flags
                )
            }
        }
        // Written last to match the reader; writeString accepts the null case.
        dest.writeString(openBrowserButton)
    }

    companion object {
        /**
         * Builds a page with a title, a body text and a button that opens the browser.
         */
        fun getTemplateIntegrationPage(
            title: String?,
            body: String?,
            buttonTitle: String?,
            stepStyleIntegration: StepStyles.IntegrationStepStyle?
        ): IntegrationPage {
            // This id serves as both the action button's name and the page's openBrowserButton,
            // tying the rendered button to the browser action.
            val openDialogueButtonId = "button_open_browser"

            // Null title, body or button text becomes an empty string, and a null integration
            // style leaves every component style null.
            val titleComponent = Title(
                name = "title",
                attributes = Title.Attributes(title.orEmpty()),
                styles = stepStyleIntegration?.titleStyleValue
            )

            val bodyComponent = Text(
                name = "body",
                attributes = Text.Attributes(body.orEmpty()),
                styles = stepStyleIntegration?.textStyleValue
            )

            // Only the primary button style is carried over, converted by ButtonStyleMapper;
            // without it the button style stays null.
            val buttonStyle = stepStyleIntegration?.buttonPrimaryStyleValue?.let {
                ButtonStyleMapper.map(it)
            }

            val openDialogButton = Footer(
                name = "footer",
                attributes = null,
                children = listOf(
                    ActionButton(
                        name = openDialogueButtonId,
                        attributes = BasicButtonAttributes(
                            text = buttonTitle.orEmpty(),
                            buttonType = Button.ButtonType.PRIMARY
                        ),
                        styles = buttonStyle
                    )
                )
            )

            // This list order is the page order: title, body, then the footer holding the button.
            val components = listOf<UiComponentConfig>(
                titleComponent,
                bodyComponent,
                openDialogButton
            )

            // Only header button color and the background values are copied into the page style.
            val stepStyles = StepStyles.UiStepStyle(
                headerButtonColor = stepStyleIntegration?.headerButtonColor,
                backgroundColor = stepStyleIntegration?.backgroundColor,
                backgroundImage = stepStyleIntegration?.backgroundImage
            )

            // components is built from the same list, so both views describe the same three
            // configs.
            return IntegrationPage(
                componentConfigs = components,
                styles = stepStyles,
                components = components.toUiComponents(),
                openBrowserButton = openDialogueButtonId
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<IntegrationPage> = Creator()
    }
}
