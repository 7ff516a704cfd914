/*
 * Renders a table node from the GitHub-flavoured Markdown syntax tree as a vertical stack of
 * Compose rows. MarkdownTable walks the table's direct children and hands header and row nodes to
 * TableRow, which lays out their cell children side by side. The full source text travels with
 * every node, because syntax tree nodes hold only offsets into that text. Dividers are drawn
 * around each row.
 */
package com.salesforce.android.smi.ui.internal.common.markdown.components

import org.intellij.markdown.MarkdownElementTypes
import org.intellij.markdown.ast.ASTNode
import org.intellij.markdown.flavours.gfm.GFMElementTypes
import org.intellij.markdown.flavours.gfm.GFMTokenTypes
import com.mikepenz.markdown.compose.components.MarkdownComponentModel
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Divider
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.mikepenz.markdown.compose.elements.MarkdownParagraph
import com.salesforce.android.smi.ui.internal.theme.SMIDimens

@Composable
internal fun MarkdownTable(model: MarkdownComponentModel) {
    val rows = model.node.children
    rows.forEach {
        // Children that are neither a header nor a row draw nothing, so only those two kinds reach
        // TableRow.
        when (val type = it.type) {
            GFMElementTypes.HEADER -> {
                TableRow(
                    content = model.content,
                    node = it,
                    isHeader = true,
                )
            }
            GFMElementTypes.ROW -> {
                TableRow(
                    content = model.content,
                    node = it,
                )
            }
            else -> {}
        }
    }
}

@Composable
private fun TableRow(
    content: String,
    node: ASTNode,
    isHeader: Boolean = false,
) {
    // Both styles start from the ambient text style, so table text follows the surrounding theme
    // and the header only adds bold weight.
    val style = if (isHeader) LocalTextStyle.current.copy(fontWeight = FontWeight.Bold) else LocalTextStyle.current

    if (!isHeader) {
        Divider()
    }

    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(SMIDimens.SMIDimensMedium.spacing4),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only cell children are drawn; every other child is skipped. Each cell gets
        // weight 1, so all columns share the row width equally.
        node.children.forEach { child ->
            if (child.type == GFMTokenTypes.CELL) {
                // Each cell's text is looked up from the shared content by the cell node's
                // offsets, and start alignment is forced whatever the inherited style says.
                MarkdownParagraph(
                    content = content,
                    node = child,
                    style = style.copy(
                        textAlign = TextAlign.Start,
                    ),
                    modifier = Modifier.weight(1f),
                )
            }
        }
    }

    // Header rows are underlined, body rows are separated from the row above
    if (isHeader) {
        Divider()
    }
}
