/*
 * Serves images to the Braze SDK through Glide, covering in-app messages, push notifications and
 * content cards. Bitmap requests go through loadBitmap, which blocks until Glide finishes and
 * returns null on any failure. View requests go through loadIntoImageView, which hands the view to
 * Glide. Both use one shared RequestOptions, which setOffline switches between normal loading and
 * cache-only retrieval.
 */
package com.talrador.drive.android.app.analytics

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import com.braze.enums.BrazeViewBounds
import com.braze.images.IBrazeImageLoader
import com.braze.models.cards.Card
import com.braze.models.inappmessage.IInAppMessage
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class GlideBrazeImageLoader : IBrazeImageLoader {
    /**
     * Every request applies this field, so a change made by setOffline affects all later loads.
     */
    private var requestOptions: RequestOptions = RequestOptions()

    override fun setOffline(isOffline: Boolean) {
        // When isOffline is true, Glide serves only images it has already cached. Any other
        // request fails, which makes loadBitmap return null.
        requestOptions = requestOptions.onlyRetrieveFromCache(isOffline)
    }

    private fun loadBitmap(context: Context, imageUrl: String, viewBounds: BrazeViewBounds?): Bitmap? {
        try {
            val future = Glide.with(context)
                .asBitmap()
                .apply(requestOptions)
                .load(imageUrl)
                .submit()
            // get() blocks the calling thread until the bitmap is decoded or the request fails. A
            // failure surfaces as an exception, which is caught below.
            return future.get()
        } catch (exception: Exception) {
            Log.e(logTag, "Failed to retrieve bitmap at url: $imageUrl", exception)
            return null
        }
    }

    private fun loadIntoImageView(
        context: Context,
        imageUrl: String,
        imageView: ImageView,
        viewBounds: BrazeViewBounds
    ) {
        // Glide binds this request to the view and completes it asynchronously, so the method
        // returns before the image appears.
        Glide.with(context)
            .load(imageUrl)
            .apply(requestOptions)
            .into(imageView)
    }

    override fun getInAppMessageBitmapFromUrl(
        context: Context,
        inAppMessage: IInAppMessage,
        imageUrl: String,
        viewBounds: BrazeViewBounds?
    ): Bitmap? {
        return loadBitmap(context, imageUrl, viewBounds)
    }

    override fun getPushBitmapFromUrl(
        context: Context,
        extras: Bundle?,
        imageUrl: String,
        viewBounds: BrazeViewBounds?
    ): Bitmap? {
        return loadBitmap(context, imageUrl, viewBounds)
    }

    override fun renderUrlIntoCardView(
        context: Context,
        card: Card,
        imageUrl: String,
        imageView: ImageView,
        viewBounds: BrazeViewBounds?
    ) {
        // No image is loaded when Braze passes null bounds.
        viewBounds?.let {
            loadIntoImageView(context, imageUrl, imageView, it)
        }
    }

    override fun renderUrlIntoInAppMessageView(
        context: Context,
        inAppMessage: IInAppMessage,
        imageUrl: String,
        imageView: ImageView,
        viewBounds: BrazeViewBounds?
    ) {
        viewBounds?.let {
            loadIntoImageView(context, imageUrl, imageView, it)
        }
    }

    companion object {
        private val logTag: String? = GlideBrazeImageLoader::class.qualifiedName
    }
}
