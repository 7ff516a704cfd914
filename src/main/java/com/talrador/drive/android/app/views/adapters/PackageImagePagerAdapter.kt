/*
 * Pages through PackageImage entries as zoomable PhotoViews. Remote images load from URIs that
 * init parses once. Local images are first copied into a temp file through the ContentResolver and
 * loaded from it by Picasso, and the file is deleted once loading succeeds or fails. Each page's
 * PhotoViewAttacher is refreshed after a successful load, and each page view serves as its own key
 * for isViewFromObject and destroyItem.
 */
package com.talrador.drive.android.app.views.adapters

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.talrador.drive.android.app.data.model.PackageImage
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import com.github.chrisbanes.photoview.PhotoViewAttacher
import com.github.chrisbanes.photoview.PhotoView

class PackageImagePagerAdapter(
    private val packageImages: List<PackageImage>
) : PagerAdapter() {

    /**
     * init fills this with one parsed Uri per image in the same order, so uris[position] matches
     * packageImages[position].
     */
    private var uris: MutableList<Uri> = ArrayList(packageImages.count())

    init {
        packageImages.forEach {
            val uri = Uri.parse(it.location)
            uris.add(uri)
        }
    }

    override fun getCount(): Int {
        return uris.count()
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // instantiateItem returns the view itself as the page key, so an identity comparison is
        // enough.
        return view === obj
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageView = PhotoView(container.context)

        imageView.scaleType = ImageView.ScaleType.CENTER
        val photoTracker = PhotoViewAttacher(imageView)

        if (packageImages[position].isLocal) {
            // When the copy returns null, nothing is loaded, but the empty PhotoView is still
            // added as the page.
            copyUriToTempFile(container.context, packageImages[position].location!!)?.let { file ->
                val localCallback = LocalImageCallback(photoTracker)
                Picasso.get().load(file)
                    .into(imageView, object : Callback {
                        override fun onSuccess() {
                            // The temp file is removed only after Picasso finishes with it, on
                            // success and on error.
                            file.delete()
                            localCallback.onSuccess()
                        }

                        override fun onError(e: Exception) {
                            file.delete()
                            localCallback.onError(e)
                        }
                    })
            }
        } else {
            val uri = uris[position]
            Picasso.get().load(uri)
                .into(imageView, RemoteImageCallback(photoTracker))
        }

        container.addView(imageView)
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        // item is the PhotoView that instantiateItem returned.
        container.removeView(item as View)
    }

    class LocalImageCallback(private val tracker: PhotoViewAttacher) : Callback {
        override fun onSuccess() {
            // Refreshes the attacher once the drawable is set; load errors are ignored.
            tracker.update()
        }

        override fun onError(e: Exception) {
            /* noop */
        }
    }

    class RemoteImageCallback(private val tracker: PhotoViewAttacher) : Callback {
        override fun onSuccess() {
            tracker.update()
        }

        override fun onError(e: Exception) {
            /* noop */
        }
    }

    @Throws(IOException::class)
    private fun copyStream(input: InputStream, output: File) {
        // use closes the input even if copying throws.
        input.use { input ->
            output.outputStream().use { out ->
                val buffer = ByteArray(4096)
                var read: Int
                // Copies up to 4096 bytes per read until read returns -1 at the end of the stream;
                // a read of 0 bytes keeps the loop going.
                while (input.read(buffer).also { read = it } >= 0) {
                    out.write(buffer, 0, read)
                }
                out.flush()
            }
        }
    }

    /**
     * Returns null when the source cannot be opened or copied. If the resolver or the stream is
     * null, the empty temp file is still returned. An IOException from createTempFile is thrown
     * outside the try and reaches the caller.
     */
    private fun copyUriToTempFile(context: Context, uri: String): File? {
        val contentResolver: ContentResolver? = context.contentResolver
        val tempFile = File.createTempFile("tempPhoto", ".jpg")
        return try {
            contentResolver?.openInputStream(Uri.parse(uri))
                ?.use {
                    copyStream(it, tempFile)
                    it.close()
                }
            tempFile
        } catch (e: FileNotFoundException) {
            // Each failure path deletes the temp file, so a failed copy leaves no file behind.
            tempFile.delete()
            null
        } catch (e: IOException) {
            tempFile.delete()
            null
        } catch (e: SecurityException) {
            tempFile.delete()
            null
        }
    }

}
