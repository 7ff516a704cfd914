/*
 * Provides component lambdas for the markdown renderer. The first draws tables with MarkdownTable
 * and passes every other element to handleElement with false.
 */
package com.salesforce.android.smi.ui.internal.common.markdown

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.mikepenz.markdown.compose.components.MarkdownComponentModel
import com.salesforce.android.smi.ui.internal.common.markdown.components.MarkdownTable
import org.intellij.markdown.IElementType
import org.intellij.markdown.flavours.gfm.GFMElementTypes

internal val componentsLambda1: @Composable ColumnScope.(IElementType, MarkdownComponentModel) -> Unit =
    { _, model ->
        if (model.node.type == GFMElementTypes.TABLE) {
            MarkdownTable(model)
        } else {
            handleElement(model, false)
        }
    }

/**
 * The body is empty, so any slot given this lambda draws nothing.
 */
internal val componentsLambda2: @Composable ColumnScope.(MarkdownComponentModel) -> Unit = {}
