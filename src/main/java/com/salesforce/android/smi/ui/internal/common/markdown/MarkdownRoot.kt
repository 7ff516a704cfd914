package com.salesforce.android.smi.ui.internal.common.markdown

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import com.mikepenz.markdown.compose.Markdown
import com.mikepenz.markdown.compose.components.MarkdownComponents
import com.mikepenz.markdown.m3.markdownColor
import com.mikepenz.markdown.m3.markdownTypography
import com.mikepenz.markdown.model.MarkdownAnnotator
import com.mikepenz.markdown.model.MarkdownColors
import com.salesforce.android.smi.ui.internal.theme.branding
import org.intellij.markdown.flavours.gfm.GFMFlavourDescriptor

/**
 * Default [Composable] for rendering markdown [content].
 *
 * @param modifier the modifier applied to the Composable.
 * @param content markdown content to render.
 * @param textStyle text style to use for rendering.
 * @param colors colors used in rendering.
 * @param annotator annotator used, default: internalMarkdownAnnotator().
 * @param components components used for creating custom composables.
 */
@Composable
fun DefaultMarkdownRoot(
    modifier: Modifier = Modifier,
    content: String,
    textStyle: TextStyle = LocalTextStyle.current,
    colors: MarkdownColors = markdownColor(
        text = textStyle.color,
        linkText = MaterialTheme.branding.chatFeed.receivedMarkdownLinkText,
        codeText = textStyle.color,
        codeBackground = Color.Transparent,
        dividerColor = textStyle.color,
    ),
    annotator: MarkdownAnnotator = internalMarkdownAnnotator(),
    components: MarkdownComponents = createDefaultComponents()
) {
    // Headings use the Material typography, all other elements use the given text style.
    Markdown(
        content = content,
        colors = colors,
        typography = markdownTypography(
            h1 = MaterialTheme.typography.headlineLarge,
            h2 = MaterialTheme.typography.headlineMedium,
            h3 = MaterialTheme.typography.headlineSmall,
            h4 = MaterialTheme.typography.titleLarge,
            h5 = MaterialTheme.typography.titleMedium,
            h6 = MaterialTheme.typography.titleSmall,
            text = textStyle,
            paragraph = textStyle,
            ordered = textStyle,
            bullet = textStyle,
            list = textStyle,
            link = textStyle.copy(
                fontWeight = FontWeight.Bold,
                textDecoration = TextDecoration.Underline,
            ),
        ),
        modifier = modifier,
        flavour = GFMFlavourDescriptor(),
        imageTransformer = MarkdownImageTransformer,
        annotator = annotator,
        components = components,
    )
}

/**
 * Renders markdown [content] provided.
 *
 * Default theme values used, for customization see [DefaultMarkdownRoot].
 *
 * @param modifier the [Modifier] to be applied to this Composable.
 * @param content the string containing the markdown content.
 * @param isLocal selects the colors and components used for local messages.
 */
@Composable
fun MarkdownRoot(
    modifier: Modifier = Modifier,
    content: String,
    isLocal: Boolean = false
) {
    // Read once from the surrounding text style, so body text in both branches matches the text it
    // is placed in.
    val textColor = LocalTextStyle.current.color

    if (isLocal) {
        // Local messages use the text color for links, code and dividers, so markup is not set
        // apart by color. Code background is the same color at 10% alpha: white text gives a faint
        // white tint. createEmptyComponents renders most elements as plain text.
        DefaultMarkdownRoot(
            modifier = modifier,
            content = content,
            colors = markdownColor(
                text = textColor,
                codeText = textColor,
                linkText = textColor,
                codeBackground = textColor.copy(alpha = 0.1f),
                dividerColor = textColor,
            ),
            components = createEmptyComponents()
        )
    } else {
        // Other messages take link, code and divider colors from the theme's markdown palette.
        // They keep the default annotator and the default components from createDefaultComponents,
        // whose tables render as raw text.
        DefaultMarkdownRoot(
            modifier = modifier,
            content = content,
            colors = markdownColor(
                text = textColor,
                linkText = MaterialTheme.branding.chatFeed.receivedMarkdownLinkText,
                codeText = MaterialTheme.branding.chatFeed.receivedMarkdownCodeText,
                codeBackground = MaterialTheme.branding.chatFeed.receivedMarkdownCodeBackground,
                dividerColor = MaterialTheme.branding.chatFeed.receivedMarkdownHorizontalRule,
            ),
        )
    }
}
