package com.salesforce.android.smi.ui.internal.common.domain.imageLoader

import android.content.Context
import coil3.ImageLoader
import coil3.gif.AnimatedImageDecoder
import com.salesforce.android.smi.common.internal.util.SingletonHolder
import com.salesforce.android.smi.ui.internal.common.domain.imageLoader.pdf.PdfPageFetcher
import com.salesforce.android.smi.ui.internal.common.domain.imageLoader.pdf.PdfUriMapper

/**
 * Singleton to house an instance of the Coil image loader.
 */
internal object ImageLoaderSingleton : SingletonHolder<ImageLoader, Context>(
    creator = { context ->
        ImageLoader.Builder(context)
            .components {
                // Decodes animated images such as GIFs via AnimatedImageDecoder
                add(AnimatedImageDecoder.Factory())
                // PdfUriMapper turns PDF URIs into page references, and PdfPageFetcher.Factory
                // only accepts PdfPageReference data, so both must be registered together.
                add(PdfUriMapper)
                add(PdfPageFetcher.Factory)
            }
            .build()
    },
)
