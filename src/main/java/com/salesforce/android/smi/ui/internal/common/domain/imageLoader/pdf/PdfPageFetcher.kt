/*
 * Renders one page of a PDF as an image for Coil. The Factory builds a fetcher for each
 * PdfPageReference request, and fetch renders that page at the request's size.
 */
package com.salesforce.android.smi.ui.internal.common.domain.imageLoader.pdf

import coil3.ImageLoader
import coil3.asImage
import coil3.decode.DataSource
import coil3.fetch.FetchResult
import coil3.fetch.Fetcher
import coil3.fetch.ImageFetchResult
import coil3.request.Options
import com.salesforce.android.smi.ui.internal.common.domain.extensions.renderPdfPage

internal class PdfPageFetcher(private val page: PdfPageReference, private val options: Options) : Fetcher {
    /**
     * Returns null when renderPdfPage yields nothing. Otherwise the bitmap is wrapped and flagged
     * as sampled, since it is rendered to fit options.size.
     */
    override suspend fun fetch(): FetchResult? = options.context.renderPdfPage(page, options.size)?.let {
        ImageFetchResult(
            image = it.asImage(),
            isSampled = true,
            dataSource = DataSource.DISK,
        )
    }

    companion object Factory : Fetcher.Factory<PdfPageReference> {
        override fun create(data: PdfPageReference, options: Options, imageLoader: ImageLoader): Fetcher =
            PdfPageFetcher(data, options)
    }
}
