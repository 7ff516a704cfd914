/*
 * Supplies a markdown annotator that turns image nodes into inline-content placeholders carrying
 * the image URL, under a paragraph style with a tall line height. Every other node is left to the
 * default annotation.
 */
package com.salesforce.android.smi.ui.internal.common.markdown

import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import com.mikepenz.markdown.model.markdownAnnotator
import com.mikepenz.markdown.utils.EntityConverter
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import org.intellij.markdown.IElementType
import org.intellij.markdown.MarkdownElementTypes
import org.intellij.markdown.ast.ASTNode
import org.intellij.markdown.ast.getTextInNode

// Depth-first search for the first descendant node of the given type.
private fun ASTNode.findDescendant(type: IElementType): ASTNode? {
    // Descends into each child's subtree before checking the next sibling, so a match nested under
    // an earlier child wins over a later sibling.
    for (child in children) {
        if (child.type == type) return child
        child.findDescendant(type)?.let { return it }
    }
    return null
}

private fun ASTNode.extractText(content: CharSequence): String {
    val raw = getTextInNode(content).toString()
    // Entities are converted so the URL is usable, for example &amp; becomes &.
    return EntityConverter.replaceEntities(raw, true, true)
}

@Composable
internal fun internalMarkdownAnnotator() = markdownAnnotator { content, node ->
    when (node.type) {
        MarkdownElementTypes.IMAGE -> {
            // The line height is spacing256 read as sp, so the placeholder's paragraph keeps that
            // height.
            val paragraphStyle = ParagraphStyle(
                lineHeight = TextUnit(SMIDimens.SMIDimensXLarge.spacing256.value, TextUnitType.Sp),
            )
            val styleIndex = pushStyle(paragraphStyle)
            try {
                // If the image has no link destination, nothing is appended, but the node is still
                // reported as handled.
                node.findDescendant(MarkdownElementTypes.LINK_DESTINATION)
                    ?.let { linkDestinationNode ->
                        // Inline content placeholder whose alternate text carries the image URL
                        appendInlineContent(
                            "MARKDOWN_IMAGE_URL",
                            linkDestinationNode.extractText(content),
                        )
                    }
            } finally {
                // Popping in finally removes the style even if appending throws, so pushes and
                // pops stay balanced.
                pop(styleIndex)
            }
            // True marks the image node as handled.
            true
        }

        else -> {
            // False leaves the node to the default annotation.
            false
        }
    }
}
