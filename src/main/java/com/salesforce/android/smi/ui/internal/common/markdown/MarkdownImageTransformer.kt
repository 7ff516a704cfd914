package com.salesforce.android.smi.ui.internal.common.markdown

import androidx.compose.runtime.Composable
import coil3.compose.rememberAsyncImagePainter
import com.mikepenz.markdown.model.ImageData
import com.mikepenz.markdown.model.ImageTransformer

/**
 * Loads the images a markdown message links to with Coil, so they draw in place of the link.
 */
internal object MarkdownImageTransformer : ImageTransformer {
    @Composable
    override fun transform(link: String): ImageData = ImageData(rememberAsyncImagePainter(link))
}
