package com.talrador.drive.android.app.data.repositories

import android.graphics.Rect
import com.talrador.drive.android.app.data.model.GigDetail
import com.talrador.drive.android.app.data.model.StopDetail
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow

interface BarcodeScannerInterface {

    /**
     * Emits the camera components (image analysis and preview) to bind.
     */
    val imageAnalysisFlow : SharedFlow<CameraComponentsData?>

    val gigSizeFlow : SharedFlow<Int>

    /**
     * Emits the barcode events found in the camera frames.
     * @param rotation, the rotation of the screen frame.
     */
    fun barcodeCallbacks(rotation : Int) : Flow<BarcodeEvent>

    fun setStopDetail(stopDetail: StopDetail?, gigDetails: List<GigDetail>, isAmazon: Boolean, labelKey: String)

    suspend fun sendBarcodeScanFailEvent(barcode: String?, isManualEntry: Boolean, scanError: String)

    val feedbackDialogFlow : SharedFlow<DialogOptions>
    val barcodeDataScanFlow: SharedFlow<BarcodeViewModelData>

    fun itemClicked(gigId: Int, barcode: String)
    /**
     * Only the barcode is required. Omitted arguments mean no bounding box, not a manual entry and
     * not marked missing.
     */
    fun verifyBarcode(
        barcode: String?,
        boundingBox: Rect?=null,
        isManualEntry: Boolean=false,
        isMissing: Boolean=false
    )
    suspend fun fetchLocalBarcodes()

    suspend fun storeLocalBarcodes()
   val confirmedGigs : ArrayList<Int>
    /**
     * barcodesMap maps each Int key to its list of barcode strings, stored under barcodeState.
     */
    suspend fun storeBarcodeDAO(barcodeState : String, barcodesMap : HashMap<Int, ArrayList<String>>)


}
