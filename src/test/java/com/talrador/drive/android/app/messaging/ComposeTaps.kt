package com.talrador.drive.android.app.messaging

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString

/** Reads and taps Compose screens through their semantics, as an accessibility service does. */
object ComposeTaps {

    private fun roots(view: View?): List<RootForTest> = when {
        view is RootForTest -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun all(view: View?) = roots(view).flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }

    private fun SemanticsNode.words(): List<String> =
        (config.getOrNull(SemanticsProperties.Text).orEmpty() + listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)))
            .map(AnnotatedString::text) + config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    /** The texts the Compose content inside [view] shows. */
    fun texts(view: View?): List<String> = all(view).flatMap { it.words() }

    /** Taps the [index]th clickable node that shows [label]; false when there is none. */
    fun tap(view: View?, label: String, index: Int = 0): Boolean {
        val node = all(view).filter { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && n.words().any { label in it } }
            .getOrNull(index) ?: return false
        node.config[SemanticsActions.OnClick].action!!.invoke()
        return true
    }

    /** Types [text] into the [index]th text field; false when there is none. */
    fun type(view: View?, text: String, index: Int = 0): Boolean {
        val node = all(view).filter { it.config.getOrNull(SemanticsActions.SetText) != null }.getOrNull(index) ?: return false
        node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        return true
    }
}
