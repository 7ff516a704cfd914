/*
 * Shows a full-screen dialog that hosts the Compose ScannerScreen, backed by the
 * MessageAndBarcodeViewModel scoped to the activity. newInstance packs a stop detail, a boolean
 * flag and a label set key into the arguments, and onViewCreated reads them back. Barcode clicks
 * go to viewModel.itemClicked, the label-set callback opens a QR bottom sheet, and the close
 * callback dismisses the dialog. Pending barcodes are stored each time the fragment pauses.
 */
package com.talrador.drive.android.app.photo

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.analytics.AnalyticsManager
import com.talrador.drive.android.app.data.local.LocalStore
import com.talrador.drive.android.app.data.local.MapPosition
import com.talrador.drive.android.app.data.local.TalradorRoomRepository
import com.talrador.drive.android.app.data.model.StopDetail
import com.talrador.drive.android.app.data.repositories.BarcodeScannerRepository
import com.talrador.drive.android.app.databinding.FragmentExpandedBarcodeBinding
import com.talrador.drive.android.app.messaging.data.MessageAndBarcodeViewModel
import com.talrador.drive.android.app.views.ScanQrLabelSetBottomSheet
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ExpandedBarcodeFragment: ExpandedBarcodeFragmentBase<FragmentExpandedBarcodeBinding>(FragmentExpandedBarcodeBinding::inflate) {

    @Inject lateinit var localStore: LocalStore
    @Inject lateinit var analyticsManager: AnalyticsManager
    @Inject lateinit var talradorRoomRepository: TalradorRoomRepository
    @Inject lateinit var mapPosition: MapPosition
    @Inject lateinit var barcodeScannerRepository: BarcodeScannerRepository

    /**
     * Scoped to the activity, so the barcode state is shared with other screens and outlives this
     * dialog.
     */
    private val viewModel: MessageAndBarcodeViewModel by activityViewModels()
    /**
     * gigId is parsed with toInt, so it must be a decimal integer string; for example "42" becomes
     * 42.
     */
    private val onItemClick: (String, String) -> Unit = { barcode: String, gigId: String ->
        viewModel.itemClicked(gigId.toInt(), barcode)
    }
    /**
     * Stays empty until onViewCreated reads the arguments, and the QR listener does nothing while
     * it is empty.
     */
    private var labelSetKey = ""
    private val qrAmazonClickListener: () -> Unit = {
        if (labelSetKey.isNotEmpty()) {
            lifecycleScope.launch {
                showPleaseWaitDialog("Generating QR Code")
                val data = viewModel.createDataLabelSet()
                // first() throws if no label set title equals labelSetKey.
                val filterData = data.filter { it.title == labelSetKey }.first()
                // A null or true completed flag gives an empty string, while completed false with
                // missingCount 3 gives "3".
                val isComplete = if (filterData.completed == null || filterData.completed == true) "" else filterData.missingCount.toString()
                onShown()
                // qrCode must be non-null here, or the !! throws inside the coroutine.
                ScanQrLabelSetBottomSheet.FACTORY.newInstance(filterData.qrCode!!, filterData.title, filterData.setCount.toString(), isComplete, getStopDetail(), true)
                    .show(parentFragmentManager, "ScanQrLabelSetBottomSheet")
            }
        }
    }
    private var isAmazon: Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the fullscreen dialog theme, which onStart backs up by stretching the window.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppFullscreenDialog)
    }

    override fun onPause() {
        super.onPause()
        // Persists the scanned barcodes whenever the dialog leaves the foreground.
        viewModel.storeLocalBarcodes()
    }

    override fun onStart() {
        super.onStart()
        // Sized in onStart because the dialog window exists by then.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        isAmazon = requireArguments().getBoolean(IS_AMAZON_ARG, false)
        labelSetKey = requireArguments().getString(LABEL_SET_KEY, "")
        contentBinding?.composeView?.setContent {
            ScannerScreen(barcodeViewModel = viewModel, onBarcodeClicked = onItemClick, amazonLabelKey = labelSetKey, qrAmazonClickListener = qrAmazonClickListener) { dismiss() }
        }
    }

    /**
     * On API 33 and up this uses the typed getSerializable, and on older versions it uses a cast.
     * A missing or mistyped value falls back to an empty StopDetail.
     */
    private fun getStopDetail(): StopDetail {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getSerializable(STOP_DETAILS, StopDetail::class.java)
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getSerializable(STOP_DETAILS) as? StopDetail
        } ?: StopDetail()
    }

    companion object Factory {
        private const val STOP_DETAILS: String = "ExpandedBarcodeFragment.StopDetails"
        private const val IS_AMAZON_ARG: String = "ExpandedBarcodeFragment.IsAmazon"
        private const val LABEL_SET_KEY: String = "ExpandedBarcodeFragment.LabelSetKey"

        /**
         * isLabelSet is stored as the label set key that the QR listener matches against titles.
         */
        fun newInstance(stopDetail: StopDetail, isAmazon: Boolean, isLabelSet: String): ExpandedBarcodeFragment {
            val args = Bundle()
            args.putSerializable(STOP_DETAILS, stopDetail)
            args.putBoolean(IS_AMAZON_ARG, isAmazon)
            args.putString(LABEL_SET_KEY, isLabelSet)
            return ExpandedBarcodeFragment().apply {
                arguments = args
            }
        }
    }
}
