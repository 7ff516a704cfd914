/*
 * A workflow rendering that shows the government ID step's error screen, with a title, an animated
 * error illustration, a continue button and a navigation bar. The view factory inflates the
 * binding and applies window insets once per view. The runner then rebinds navigation, texts,
 * click handlers and styling on every update. All callbacks are read from the rendering handed to
 * the runner, not from the instance that built the view, so a newer rendering's handlers take
 * effect.
 */
package com.jalrador.sdk2.inquiry.governmentid.autoClassification

import com.squareup.workflow1.ui.AndroidViewRendering
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewFactory
import com.jalrador.sdk2.inquiry.governmentid.databinding.Pi2ErrorBinding
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StepStyles
import com.jalrador.sdk2.inquiry.shared.R
import com.jalrador.sdk2.inquiry.shared.navigation.NavigationState
import com.jalrador.sdk2.inquiry.shared.navigation.NavigationStateBinder
import com.jalrador.sdk2.inquiry.shared.StatusBarColors
import com.jalrador.sdk2.inquiry.shared.ui.applyWindowInsets
import com.jalrador.sdk2.inquiry.shared.ui.runOnLayout
import styling.applyAnimationStyle
import styling.applyStyle
import styling.applyTextStyle

internal class ErrorView(
    private val title: String?,
    private val continueText: String?,
    private val style: StepStyles.GovernmentIdStepStyle?,
    private val navigationState: NavigationState,
    private val onContinueClick: () -> Unit,
    private val onBackClick: () -> Unit,
    private val onCancelClick: () -> Unit,
) : AndroidViewRendering<ErrorView> {

    override val viewFactory: ViewFactory<ErrorView> = LayoutRunner.bind(
        Pi2ErrorBinding::inflate
    ) { binding ->
        binding.root.applyWindowInsets()

        // Runs on every rendering update, so anything set here must be set again each time rather
        // than only once.
        LayoutRunner { rendering, viewEnvironment ->
            binding.apply {
                // Back and cancel are wrapped in lambdas that call the current rendering's
                // handlers.
                NavigationStateBinder.bind(
                    rendering.navigationState,
                    { rendering.onBackClick() },
                    { rendering.onCancelClick() },
                    navigationBar,
                    root,
                )

                val illustrationStyle = rendering.style?.imageLocalStyle?.illustration?.base
                // The error animation is set on every update, whether or not a custom illustration
                // style is present.
                illustration.setAnimation(R.raw.error)
                if (illustrationStyle != null) {
                    // The illustration is styled once the root has been laid out.
                    root.runOnLayout {
                        illustration.applyAnimationStyle(illustrationStyle, emptyArray(), emptyArray(), emptyArray())
                    }
                }

                // Null title or continue text is assigned as given, with no fallback text.
                title.text = rendering.title
                continueButton.text = rendering.continueText
                continueButton.setOnClickListener { rendering.onContinueClick() }

                // Styling runs after the texts and listener are set. Parts of the style that are
                // absent leave the layout's defaults in place.
                applyStyle(rendering.style, viewEnvironment)
            }
        }
    }

    /**
     * Each style part is optional and skipped when null, so a null style changes nothing.
     */
    fun Pi2ErrorBinding.applyStyle(
        style: StepStyles.GovernmentIdStepStyle?,
        viewEnvironment: ViewEnvironment,
    ) {
        // A background color also sets the status bar to the same color, keeping the two matched.
        // Neither is touched when no color is given.
        style?.backgroundColorValue?.toInt()?.let { color ->
            root.setBackgroundColor(color)
            StatusBarColors.setStatusBarColor(viewEnvironment, color)
        }
        // The text and button styles sit two base levels deep, and a null at either level skips
        // that style.
        style?.titleStyle?.base?.base?.let { title.applyTextStyle(it) }
        style?.buttonPrimaryStyle?.base?.base?.let { continueButton.applyStyle(it) }
    }
}
