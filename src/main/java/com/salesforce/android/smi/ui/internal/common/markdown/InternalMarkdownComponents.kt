package com.salesforce.android.smi.ui.internal.common.markdown

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.mikepenz.markdown.compose.LocalMarkdownComponents
import com.mikepenz.markdown.compose.LocalMarkdownPadding
import com.mikepenz.markdown.compose.LocalMarkdownTypography
import com.mikepenz.markdown.compose.components.CurrentComponentsBridge
import com.mikepenz.markdown.compose.components.MarkdownComponent
import com.mikepenz.markdown.compose.components.MarkdownComponentModel
import com.mikepenz.markdown.compose.components.MarkdownComponents
import com.mikepenz.markdown.compose.components.markdownComponents
import org.intellij.markdown.MarkdownElementTypes
import org.intellij.markdown.MarkdownTokenTypes
import org.intellij.markdown.ast.ASTNode
import org.intellij.markdown.ast.getTextInNode

/**
 * Component used for line breaks in [createEmptyComponents]; it renders nothing.
 */
private val eolComponent: MarkdownComponent = { }

/**
 * Renders the element of [model] with the [MarkdownComponents] of the current composition.
 *
 * @param model the model holding the node and the markdown content.
 * @param includeSpacer whether a block spacer is placed before each rendered element.
 *
 * @return [Boolean] indicating whether a component handled the element.
 */
@Composable
fun ColumnScope.handleElement(
    model: MarkdownComponentModel,
    includeSpacer: Boolean = true
): Boolean = handleElement(
    node = model.node,
    components = LocalMarkdownComponents.current,
    content = model.content,
    includeSpacer = includeSpacer,
)

/**
 * Renders [node] with the matching composable of [components]. Nodes without a matching
 * composable have their children rendered instead.
 *
 * @param node The node to render.
 * @param components The implementation of composables for the different markdown elements.
 * @param content The string containing the markdown content being rendered.
 * @param includeSpacer Boolean indicating if a spacer should be shown before the element.
 *
 * @return [Boolean] indicating whether a component handled the element.
 */
@Composable
private fun ColumnScope.handleElement(
    node: ASTNode,
    components: MarkdownComponents,
    content: String,
    includeSpacer: Boolean = true
): Boolean {
    // Every component gets the full content string with the node, so it can slice out its own text
    // by the node's offsets.
    val model = MarkdownComponentModel(
        content = content,
        node = node,
        typography = LocalMarkdownTypography.current,
    )

    // The spacer comes before the type check, so unhandled nodes get one too. includeSpacer is
    // passed unchanged into the recursion below. An unhandled node with two handled children
    // therefore emits three block spacers.
    if (includeSpacer) {
        Spacer(Modifier.height(LocalMarkdownPadding.current.block))
    }

    // Only the else branch clears this. Every listed type counts as handled even if its component
    // draws nothing, as eolComponent does.
    var handled = true
    // Tables and any type not listed here are not matched, even when components defines them. They
    // fall through to child rendering.
    when (node.type) {
        MarkdownTokenTypes.TEXT -> components.text(model)
        MarkdownTokenTypes.EOL -> components.eol(model)
        MarkdownElementTypes.CODE_FENCE -> components.codeFence(model)
        MarkdownElementTypes.CODE_BLOCK -> components.codeBlock(model)
        MarkdownElementTypes.ATX_1 -> components.heading1(model)
        MarkdownElementTypes.ATX_2 -> components.heading2(model)
        MarkdownElementTypes.ATX_3 -> components.heading3(model)
        MarkdownElementTypes.ATX_4 -> components.heading4(model)
        MarkdownElementTypes.ATX_5 -> components.heading5(model)
        MarkdownElementTypes.ATX_6 -> components.heading6(model)
        MarkdownElementTypes.SETEXT_1 -> components.setextHeading1(model)
        MarkdownElementTypes.SETEXT_2 -> components.setextHeading2(model)
        MarkdownElementTypes.BLOCK_QUOTE -> components.blockQuote(model)
        MarkdownElementTypes.PARAGRAPH -> components.paragraph(model)
        MarkdownElementTypes.ORDERED_LIST -> components.orderedList(model)
        MarkdownElementTypes.UNORDERED_LIST -> components.unorderedList(model)
        MarkdownElementTypes.IMAGE -> components.image(model)
        MarkdownElementTypes.LINK_DEFINITION -> components.linkDefinition(model)
        MarkdownTokenTypes.HORIZONTAL_RULE -> components.horizontalRule(model)
        else -> handled = false
    }

    // Unhandled nodes are rendered through their children. The children's results are ignored, and
    // a leaf of an unlisted type renders only its spacer.
    if (!handled) {
        node.children.forEach { child ->
            handleElement(
                node = child,
                components = components,
                content = content,
                includeSpacer = includeSpacer,
            )
        }
    }

    // Reflects only whether this node's own type matched, never whether any descendant rendered.
    return handled
}

/**
 * Creates [MarkdownComponents] that render every element as plain text, except paragraphs and
 * tables, which keep their default components, and line breaks, which render nothing.
 *
 * @return A [MarkdownComponents] instance for local messages.
 */
fun createEmptyComponents(): MarkdownComponents = markdownComponents(
    text = CurrentComponentsBridge.text,
    eol = eolComponent,
    codeFence = CurrentComponentsBridge.text,
    codeBlock = CurrentComponentsBridge.text,
    heading1 = CurrentComponentsBridge.text,
    heading2 = CurrentComponentsBridge.text,
    heading3 = CurrentComponentsBridge.text,
    heading4 = CurrentComponentsBridge.text,
    heading5 = CurrentComponentsBridge.text,
    heading6 = CurrentComponentsBridge.text,
    setextHeading1 = CurrentComponentsBridge.text,
    setextHeading2 = CurrentComponentsBridge.text,
    blockQuote = CurrentComponentsBridge.text,
    paragraph = CurrentComponentsBridge.paragraph,
    orderedList = CurrentComponentsBridge.text,
    unorderedList = CurrentComponentsBridge.text,
    image = CurrentComponentsBridge.text,
    linkDefinition = CurrentComponentsBridge.text,
    horizontalRule = CurrentComponentsBridge.text,
    table = CurrentComponentsBridge.table,
)

/**
 * Creates the default [MarkdownComponents], replacing only the table component.
 *
 * @return A [MarkdownComponents] instance with chat-specific component implementations.
 */
fun createDefaultComponents(): MarkdownComponents = markdownComponents(
    table = {
        Text(
            text = it.node.getTextInNode(it.content).toString(),
            style = it.typography.text,
        )
    },
)
