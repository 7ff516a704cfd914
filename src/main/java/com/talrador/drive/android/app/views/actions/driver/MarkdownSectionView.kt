/*
 * Renders markdown header and body strings into the two text views of a TextPairBinding. It uses
 * one Markwon instance, built at construction, that turns soft line breaks into new lines. Escaped
 * newline sequences are converted by ViewUtils before rendering.
 */
package com.talrador.drive.android.app.views.actions.driver

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import app.binding.TextPairBinding
import com.talrador.drive.android.app.utils.ViewUtils
import io.noties.markwon.Markwon
import io.noties.markwon.SoftBreakAddsNewLinePlugin

class MarkdownSectionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayoutCompat(context, attrs) {
    lateinit var binding: TextPairBinding
    lateinit var markwon: Markwon

    init {
        initView()
    }

    private fun initView() {
        // Inflated without a parent, then attached by the addView below.
        binding = TextPairBinding.inflate(LayoutInflater.from(context))
        markwon = Markwon.builder(context)
            .usePlugin(SoftBreakAddsNewLinePlugin.create())
            .build()
        addView(binding.root)
    }

    fun setHeader(header: String){
        // The header goes to secondText and the body to firstText.
        markwon.setMarkdown(binding.secondText, ViewUtils.replaceEscapedNewlines(header))
    }

    fun setBody(body: String){
        markwon.setMarkdown(binding.firstText, ViewUtils.replaceEscapedNewlines(body))
    }
}
