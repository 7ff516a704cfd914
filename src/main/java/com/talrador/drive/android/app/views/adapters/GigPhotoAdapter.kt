/*
 * Shows one zoomable PhotoView page per PackageImage in a ViewPager, with each image loaded
 * through Picasso. Images marked local are first copied from their content URI into a temp file.
 * Picasso loads that file, and its callback deletes the file on success or error. Other images
 * load straight from the URI parsed at construction. Pages are added to the container when created
 * and removed when destroyed, and the view itself serves as the page key.
 */
package com.talrador.drive.android.app.views.adapters

import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.github.chrisbanes.photoview.PhotoView
import com.github.chrisbanes.photoview.PhotoViewAttacher
import com.talrador.drive.android.app.data.model.PackageImage
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

class GigPhotoAdapter(private val packageImages: List<PackageImage>) : PagerAdapter() {
    /**
     * Filled in init in the same order as packageImages, so a pager position picks the same image
     * in both lists.
     */
    private val uris: MutableList<Uri> = ArrayList(packageImages.size)

    init {
        for (image in packageImages) {
            val location = Uri.parse(image.location)
            uris.add(location)
        }
    }

    /**
     * Reads the input to its end in 4 KB chunks and writes each chunk. Both `use` blocks close
     * their streams even when a read or write throws.
     */
    @Throws(IOException::class)
    private fun copyStreamToFile(inputStream: InputStream, outputFile: File) {
        inputStream.use { input ->
            val output = FileOutputStream(outputFile)
            output.use {
                val buffer = ByteArray(4 * 1024)
                var read: Int
                while (input.read(buffer).also { read = it } >= 0) {
                    output.write(buffer, 0, read)
                }
                output.flush()
            }
        }
    }

    // Copies the content behind the given URI into a temporary file; null if it cannot be opened
    // or copied.
    private fun downloadToTempFile(
        context: Context,
        url: String,
    ): File? {

        val contentResolver = context.contentResolver

        // The temp file exists from here on, so each catch below deletes it before returning null.
        // This keeps a failed copy from leaving a file behind.
        val tempFile = File.createTempFile("tempPhoto", ".jpg")
        try {
            // When no stream comes back, the copy is skipped and the empty temp file is still
            // returned.
            val inputStream = contentResolver?.openInputStream(Uri.parse(url))
            inputStream?.let {
                copyStreamToFile(
                    it,
                    tempFile)
                it.close()
            }
        } catch (e: FileNotFoundException) {
            tempFile.delete()
            return null
        } catch (e: IOException) {
            tempFile.delete()
            return null
        } catch (e: SecurityException) {
            tempFile.delete()
            return null
        }
        return tempFile
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        return uris.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val photoView = PhotoView(container.context)
        photoView.scaleType = ImageView.ScaleType.CENTER
        // The attacher wraps the view so that update() can recompute zoom bounds once the bitmap
        // has arrived.
        val photoViewAttacher = PhotoViewAttacher(photoView)
        if (packageImages[position].isLocal) {
            // The temp copy is loaded instead of the URI. A null result leaves this page without
            // an image.
            val tempFile = downloadToTempFile(container.context, packageImages[position].location!!)
            if (tempFile != null) {
                Picasso.get().load(tempFile).into(photoView, object : Callback {
                    override fun onSuccess() {
                        photoViewAttacher.update()
                        // The file is deleted in both callbacks, since by then Picasso has either
                        // decoded it or given up.
                        tempFile.delete()
                    }

                    override fun onError(e: Exception) {
                        tempFile.delete()
                    }
                })
            }
        } else {
            val currentUri = uris[position]
            Picasso.get().load(currentUri).into(photoView, object : Callback {
                override fun onSuccess() {
                    photoViewAttacher.update()
                }

                override fun onError(e: Exception) {
                }
            })
        }
        // The returned view is the page key, which isViewFromObject matches by identity.
        container.addView(photoView)
        return photoView
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

}
