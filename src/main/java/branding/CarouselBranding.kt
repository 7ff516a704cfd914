package branding

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.salesforce.android.smi.ui.SmiResourceIds
import com.salesforce.android.smi.ui.internal.theme.colors.SMIColorTokens

/**
 * SMI CarouselBranding class.
 *
 * Holds the colors used by the Carousel component.
 *
 * Default values are provided by [defaultCarouselBranding].
 *
 * @property carouselTitleText the color used for the Carousel title text.
 * @property carouselSubTitleText the color used for the Carousel subtitle text.
 * @property carouselButtonText the color used for the Carousel button text.
 * @property carouselButtonTextDisabled the color used for the Carousel button disabled text.
 * @property carouselButtonBackground the color used for the Carousel button background.
 * @property carouselBackground the color used for the Carousel background.
 * @property carouselProgressIndicatorActive the color used for the active Carousel progress indicator.
 * @property carouselProgressIndicatorInActive the color used for the inactive Carousel progress indicator.
 * @property carouselSelectedHighlight the color used for the Carousel's selected highlight.
 * @property carouselSelectedIconForeground the color used for the Carousel's selected icon foreground.
 * @property carouselSelectedIconBackground the color used for the Carousel's selected icon background.
 * @property carouselImageBackground the color used for the image background.
 */
class CarouselBranding private constructor(
    val carouselTitleText: Color,
    val carouselSubTitleText: Color,
    val carouselButtonText: Color,
    val carouselButtonTextDisabled: Color,
    val carouselButtonBackground: Color,
    val carouselBackground: Color,
    val carouselProgressIndicatorActive: Color,
    val carouselProgressIndicatorInActive: Color,
    val carouselSelectedHighlight: Color,
    val carouselSelectedIconForeground: Color,
    val carouselSelectedIconBackground: Color,
    val carouselImageBackground: Color,

    ) {

    /**
     * Builds the carousel colors from a token set rather than from resources. Several properties
     * share a token, so changing one token recolors every part mapped to it. The title and
     * subtitle both take onPrimary. Button text, the active progress indicator, the selected
     * highlight and the selected icon background all take secondary. Disabled button text and the
     * inactive indicator share onBackground. The button and the carousel behind it both take
     * surface, so the button fill is the same color as the carousel. The primary constructor is
     * private, so outside the class only this constructor and defaultCarouselBranding can create
     * an instance.
     */
    internal constructor(colorTokens: SMIColorTokens) : this(
        carouselTitleText = colorTokens.onPrimary,
        carouselSubTitleText = colorTokens.onPrimary,
        carouselButtonText = colorTokens.secondary,
        carouselButtonTextDisabled = colorTokens.onBackground,
        carouselButtonBackground = colorTokens.surface,
        carouselBackground = colorTokens.surface,
        carouselProgressIndicatorActive = colorTokens.secondary,
        carouselProgressIndicatorInActive = colorTokens.onBackground,
        carouselSelectedHighlight = colorTokens.secondary,
        carouselSelectedIconForeground = colorTokens.onSecondary,
        carouselSelectedIconBackground = colorTokens.secondary,
        carouselImageBackground = colorTokens.primary,
    )

    companion object {
        /**
         * Provides the default carousel colors from the color resources.
         */
        @Composable
        fun defaultCarouselBranding() = CarouselBranding(
            carouselTitleText = colorResource(SmiResourceIds.carouselTitleText),
            carouselSubTitleText = colorResource(SmiResourceIds.carouselSubTitleText),
            carouselButtonText = colorResource(SmiResourceIds.carouselButtonText),
            carouselButtonTextDisabled = colorResource(SmiResourceIds.carouselButtonTextDisabled),
            carouselButtonBackground = colorResource(SmiResourceIds.carouselButtonBackground),
            carouselBackground = colorResource(SmiResourceIds.carouselBackground),
            carouselProgressIndicatorActive = colorResource(SmiResourceIds.carouselProgressIndicatorActive),
            carouselProgressIndicatorInActive = colorResource(SmiResourceIds.carouselProgressIndicatorInActive),
            carouselSelectedHighlight = colorResource(SmiResourceIds.carouselSelectedHighlight),
            carouselSelectedIconForeground = colorResource(SmiResourceIds.carouselSelectedIconForeground),
            carouselSelectedIconBackground = colorResource(SmiResourceIds.carouselSelectedIconBackground),
            carouselImageBackground = colorResource(SmiResourceIds.carouselImageBackground),
        )
    }

    /**
     * Equality is by value over all twelve colors, so two instances built separately from the same
     * colors are equal. A property added to the class also has to be compared here and hashed in
     * hashCode. Otherwise two instances that differ only in that property would compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Kotlin classes are final by default, so this check admits only CarouselBranding
        // instances.
        if (other !is CarouselBranding) return false

        if (carouselTitleText != other.carouselTitleText) return false
        if (carouselSubTitleText != other.carouselSubTitleText) return false
        if (carouselButtonText != other.carouselButtonText) return false
        if (carouselButtonTextDisabled != other.carouselButtonTextDisabled) return false
        if (carouselButtonBackground != other.carouselButtonBackground) return false
        if (carouselBackground != other.carouselBackground) return false
        if (carouselProgressIndicatorActive != other.carouselProgressIndicatorActive) return false
        if (carouselProgressIndicatorInActive != other.carouselProgressIndicatorInActive) return false
        if (carouselSelectedHighlight != other.carouselSelectedHighlight) return false
        if (carouselSelectedIconForeground != other.carouselSelectedIconForeground) return false
        if (carouselSelectedIconBackground != other.carouselSelectedIconBackground) return false
        if (carouselImageBackground != other.carouselImageBackground) return false

        return true
    }

    /**
     * Hashes the same twelve colors as equals, in declaration order, so equal instances always
     * hash equally. Each step multiplies the running value by 31 and adds the next color's hash,
     * and Int overflow wraps silently. For example, colors hashing to 1, 2 and 3 give (31 * 1 + 2)
     * * 31 + 3 = 1026.
     */
    override fun hashCode(): Int {
        var result = carouselTitleText.hashCode()
        result = 31 * result + carouselSubTitleText.hashCode()
        result = 31 * result + carouselButtonText.hashCode()
        result = 31 * result + carouselButtonTextDisabled.hashCode()
        result = 31 * result + carouselButtonBackground.hashCode()
        result = 31 * result + carouselBackground.hashCode()
        result = 31 * result + carouselProgressIndicatorActive.hashCode()
        result = 31 * result + carouselProgressIndicatorInActive.hashCode()
        result = 31 * result + carouselSelectedHighlight.hashCode()
        result = 31 * result + carouselSelectedIconForeground.hashCode()
        result = 31 * result + carouselSelectedIconBackground.hashCode()
        result = 31 * result + carouselImageBackground.hashCode()
        return result
    }

    /**
     * Names every property, so keep this list in step with the constructor when adding or renaming
     * one.
     */
    override fun toString(): String {
        return "CarouselBranding(carouselTitleText=$carouselTitleText, carouselSubTitleText=$carouselSubTitleText, carouselButtonText=$carouselButtonText, carouselButtonTextDisabled=$carouselButtonTextDisabled, carouselButtonBackground=$carouselButtonBackground, carouselBackground=$carouselBackground, carouselProgressIndicatorActive=$carouselProgressIndicatorActive, carouselProgressIndicatorInActive=$carouselProgressIndicatorInActive, carouselSelectedHighlight=$carouselSelectedHighlight, carouselSelectedIconForeground=$carouselSelectedIconForeground, carouselSelectedIconBackground=$carouselSelectedIconBackground, carouselImageBackground=$carouselImageBackground)"
    }
}
