package com.talrador.drive.android.app.photo

import androidx.appcompat.app.AlertDialog
import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.view.LayoutInflater
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.data.local.MapPosition
import com.talrador.drive.android.app.photo.data.ImageQualityServiceViewModel
import com.talrador.drive.android.app.support.SupportFragment
import com.talrador.drive.android.app.utils.JsonConfig
import com.talrador.drive.android.app.utils.ViewUtils
import com.talrador.drive.android.app.views.RoundedOutlineView
import com.talrador.drive.android.app.data.model.GigDetail
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString

@AndroidEntryPoint
class GigPhotoFragment : GigPhotoFragmentBase() {

    lateinit var appSettings: MapPosition
    lateinit var preferenceStore: DriverPreferences

    //region Properties
    private lateinit var gigs: List<GigDetail>
    private var gigIndex = 0
    private var photoCount = 0
    private var capturing: Boolean = false

    private val imageQualityViewModel by activityViewModels<ImageQualityServiceViewModel>()

    enum class VerifyMode { SCAN_ONLY, PHOTO_ONLY, ALL }

    private var verifyMode: VerifyMode? = null

    private var barcodesMissing: List<String>? = null
    private var barcodesEntered: List<String>? = null
    //endregion

    private fun showScanErrorDialog(isBadPhoto: Boolean, isBeforePickup: Boolean) {
        // The before-pickup message takes precedence over the bad-photo and wrong-barcode
        // messages.
        val body = if (isBeforePickup) {
            getString(R.string.error_cancel_skus_before_pickup)
        } else {
            if (isBadPhoto) getString(R.string.error_bad_photo) else {
                getString(
                    R.string.error_wrong_barcode,
                    getString(
                        if (isPickupPending()) R.string.barcode else R.string.pickup_code,
                    ).lowercase(Locale.getDefault()),
                )
            }
        }

        val dialog = AlertDialog.Builder(requireActivity()).setTitle(R.string.title_wrong_barcode)
            .setMessage(body).setPositiveButton(R.string.okay, null).create()

        dialog.show()
    }

    private suspend fun getBarcodesSkipped(): ArrayList<String> {
        return withContext(Dispatchers.Default) {
            val gigDetail = if (gigs.size == 1) gigs[0] else gigs[gigIndex]
            val id = gigDetail.id
            val requireBarcode = talradorRoomRepository.getBarcodes(
                id,
            ) ?: return@withContext arrayListOf()

            // Skipped barcodes are stored as a JSON array string; a gig with no stored record
            // yields an empty list.
            JsonConfig.json.decodeFromString<ArrayList<String>>(requireBarcode.skipped)
        }
    }

    private fun drawBoundingBox(boundingBox: Rect?) {
        // The box is drawn over the preview and cleared again after three seconds;
        // its top and bottom are shifted up by 72 dp.
        binding?.previewContainer?.removeAllViews()

        if (boundingBox != null) {
            val outline = RoundedOutlineView(
                requireContext(),
                boundingBox.left.toFloat(),
                boundingBox.top.toFloat() - ViewUtils.dpToPx(requireContext(), 72f),
                boundingBox.right.toFloat(),
                boundingBox.bottom.toFloat() - ViewUtils.dpToPx(requireContext(), 72f),
            )
            binding?.previewContainer?.addView(outline)
        }

        // Each call schedules its own clear, so a timer from an earlier call can remove a box
        // drawn by a later one within three seconds.
        binding?.previewContainer?.postDelayed({
            binding?.previewContainer?.removeAllViews()
        }, 3000L)
    }

    private fun matchBarcode(barcode: String): String {
        // Every character that is not a letter or digit is dropped, so "ab-12 3" becomes "ab123".
        val sanitizedBarcode = barcode.filter { it.isLetterOrDigit() }

        // With a single gig, index 0 is used whatever gigIndex holds.
        val request = if (gigs.size == 1) gigs[0] else gigs[gigIndex]

        // A gig without settings does not allow partial matching.
        val partialMatchAllowed = request.settings?.allowPartialBarcodeMatch ?: false
        // Lists that are still null are skipped, so matching works before either list is loaded.
        val barcodeList = listOfNotNull(
            barcodesMissing, barcodesEntered
        ).flatten()

        // With the setting on, a missing or entered code that matches ignoring case is returned as
        // stored ("AB123" from the list for "ab-12 3"); with no match, or with the setting off,
        // the lowercased code "ab123" is returned.
        return if (partialMatchAllowed) {
            barcodeList.find {
                sanitizedBarcode.equals(it, ignoreCase = true)
            } ?: sanitizedBarcode.lowercase(Locale.getDefault())
        } else {
            sanitizedBarcode.lowercase(Locale.getDefault())
        }
    }

    private fun showResetDialog() {
        val dialog =
            AlertDialog.Builder(requireActivity()).setTitle(R.string.title_scan_again)
                .setMessage(R.string.message_scan_again)
                .setNegativeButton(R.string.okay) { _, _ ->
                    showLoadedState()
                }.create()

        dialog.show()
    }

    @Throws(FileNotFoundException::class)
    private fun getPathFromUri(context: Context, uri: Uri): String? {
        val contentResolver = context.contentResolver

        // Image picked through the media documents provider
        if ("com.android.providers.media.documents" == uri.authority) {
            // The part after the colon in the document id is looked up as the MediaStore _id.
            val docId = uri.lastPathSegment?.split(":")?.get(1)
            val projection = arrayOf(MediaStore.Images.Media.DATA)
            val selection = "_id=?"
            val selectionArgs = arrayOf(docId)

            // If this query yields no row, control falls through to the content-scheme copy below,
            // so a media document still gets a cached copy.
            contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection,
                selection,
                selectionArgs,
                null,
            )?.use { cursor ->
                val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                if (cursor.moveToFirst()) {
                    return cursor.getString(columnIndex)
                }
            }
        }

        // Content URIs are copied into the cache directory and that copy's path is returned; file
        // URIs return their own path; any other scheme gives null.
        if (uri.scheme == "content") {
            contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (cursor.moveToFirst()) {
                    // Only the last path part of the display name is used so the copy stays in the cache directory.
                    val file = File(context.cacheDir, File(cursor.getString(nameIndex)).name)

                    contentResolver.openInputStream(uri)?.use { inputStream ->
                        FileOutputStream(file).use { outputStream ->
                            inputStream.copyTo(outputStream)
                        }
                    }

                    return file.absolutePath
                }
            }
        } else if (uri.scheme == "file") {
            return uri.path
        }

        return null
    }

    private fun showErrorDialog() {
        val dialog = AlertDialog.Builder(requireActivity()).setTitle(R.string.title_snap_error)
            .setMessage(R.string.message_snap_error)
            .setPositiveButton(R.string.try_again, null)
            .create()

        dialog.show()
    }

    private fun showToast() {
        val layoutInflater =
            (context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                R.layout.snack_bar, null
            )

        val toast = Toast(context).apply {
            setDuration(Toast.LENGTH_SHORT)
            view = layoutInflater
        }

        toast.show()
    }

    //region Private methods
    private var supportFragment: SupportFragment? = null

    private fun openSupportFragment(startPath: SupportFragment.StartPath) {

        val consolidations = preferenceStore.assignedConsolidations

        // Without assigned consolidations the support sheet is not shown.
        if (consolidations != null) {
            supportFragment = SupportFragment.newInstance(
                gigDetail = buildStopDetail(),
                startPath = startPath,
                consolidations = ArrayList(consolidations),
                deliveryIssueChargeCents = 0,
                barcode = "Verify Optional Delivery Scan",
            )

            supportFragment?.show(childFragmentManager, "SupportFragment")
        }
    }

    private suspend fun getBarcodesScanned(): ArrayList<String> {
        return withContext(Dispatchers.Default) {
            val gigDetail = if (gigs.size == 1) gigs[0] else gigs[gigIndex]
            val id = gigDetail.id
            val barcodes = talradorRoomRepository.getBarcodes(id)
                ?: return@withContext arrayListOf()

            JsonConfig.json.decodeFromString<ArrayList<String>>(barcodes.scanned)
        }
    }

    private suspend fun getScannedBarcodes(): ArrayList<String> {
        return withContext(Dispatchers.IO) {
            // An index past the end yields an empty list instead of throwing.
            if (gigIndex >= gigs.size) return@withContext arrayListOf()

            val barcodes = talradorRoomRepository.getBarcodes(gigs[gigIndex].id)
                ?: return@withContext arrayListOf()

            JsonConfig.json.decodeFromString<ArrayList<String>>(barcodes.scanned)
        }
    }
    //endregion
}
