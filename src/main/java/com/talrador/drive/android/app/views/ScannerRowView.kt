/*
 * Renders one order row with its order number, recipient name and a strip of ScanItemView chips,
 * one per related barcode. setupView is the entry point; updateRows creates a chip the first time
 * a barcode appears and reuses it on later calls through viewsByBarcode. Because of this, calling
 * setupView again restyles the existing chips instead of adding duplicates. Missing and scanned
 * chips are moved to the end of the strip, so chips still waiting to be scanned stay at the front.
 * Optional scan types hide the chip strip and show helper text or a check mark instead.
 */
package com.talrador.drive.android.app.views

import android.content.Context
import android.transition.Fade
import android.transition.TransitionManager
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.talrador.drive.android.app.data.repositories.BarcodeViewModelData
import com.talrador.drive.android.app.data.repositories.ScanType
import com.talrador.drive.android.app.databinding.ViewScannerRowBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Locale
import java.util.concurrent.TimeUnit
import io.reactivex.Observable

class ScannerRowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Public view of rowBinding; both names refer to the same binding.
     */
    var binding: ViewScannerRowBinding
        get() = rowBinding
        set(value) {
            rowBinding = value
        }
    private var rowBinding: ViewScannerRowBinding
    /**
     * Cache that keeps each barcode mapped to its chip across repeated setupView calls; nothing is
     * ever removed from it.
     */
    private val viewsByBarcode: HashMap<String?, ScanItemView?> = HashMap()
    /**
     * Returns the last four characters in upper case. If the barcode ends in "rrma", it uses the
     * four characters before the first "rrma" instead. For example, "ab12cd34rrma" becomes "CD34".
     * Barcodes shorter than four characters are returned whole.
     */
    private fun lastFourCharacters(barcode: String): String {
        var barcodeLastCharacters = barcode.takeLast(4)
        Log.e("getBarcodeLastCharacters", "Last 4: $barcodeLastCharacters")
        if (barcodeLastCharacters == "rrma") {
            Log.e("getBarcodeLastCharacters", "Split")
            barcodeLastCharacters = barcode.split("rrma")[0].takeLast(4)
            Log.e("getBarcodeLastCharacters", "Last 4: $barcodeLastCharacters")
        }
        return barcodeLastCharacters.uppercase(Locale.ROOT)
    }

    /**
     * Removing and re-adding the view places it last in the strip; if it is not yet a child, the
     * removal does nothing and the view is simply appended.
     */
    private fun moveToEnd(item: ScanItemView?) {
        rowBinding.scanItemsLinearlayout.removeView(item)
        rowBinding.scanItemsLinearlayout.addView(item)
    }

    private fun setOrderNumber(orderNumber: String?) {
        rowBinding.orderNumberTextview.text = orderNumber
    }

    private fun setRecipient(recipientName: String?) {
        rowBinding.recipientNameTextview.text = recipientName
    }

    /**
     * Fades the success highlight in, then fades it out after 2000 ms. The delayed step is
     * observed on the main thread because it changes view visibility.
     */
    fun rowSelected() {
        TransitionManager.beginDelayedTransition(binding.successHighlight, Fade(Fade.IN))
        binding.successHighlight.visibility = VISIBLE
        Observable.timer(2000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                TransitionManager.beginDelayedTransition(binding.successHighlight, Fade(Fade.OUT))
                binding.successHighlight.visibility = GONE
            }
    }

    private fun updateRows(
        onClickListener: (ScanItemView) -> Unit, data: BarcodeViewModelData
    ) {
        // The row-level scan type decides the layout; only REQUIRED builds chips, and each chip's
        // look then follows its own barcode's scan type.
        when (data.scanType) {
            ScanType.REQUIRED -> {
                data.gigRelatedBarcodes?.forEach {
                    val barcode = it.barcode
                    val gigId = data.gigId
                    val pickUp = data.isPickUp
                    // Creates a chip only for barcodes not seen before, and adds it to the strip
                    // once.
                    if (!viewsByBarcode.containsKey(barcode)) {
                        viewsByBarcode[barcode] =
                            ScanItemView(context).apply {
                                // The barcode is stored as the tag so ScanItemView.item can return
                                // it to the click handler.
                                setTag(it.barcode);this.gigId = gigId
                                setOnClickListener {
                                    // The View passed to the click listener is the chip itself, so
                                    // this cast holds.
                                    onClickListener.invoke(
                                        it as ScanItemView
                                    )
                                }
                            }
                        rowBinding.scanItemsLinearlayout.addView(viewsByBarcode[barcode])
                    }

                    viewsByBarcode[barcode]?.apply {
                        // Runs on every update. For a non-pickup item it first sets the disabled
                        // background, which the state call below then replaces for REQUIRED,
                        // MISSING and SCANNED. Only other types keep the disabled background.
                        setItem(lastFourCharacters(barcode), pickUp)
                        when (it.scanType) {
                            ScanType.REQUIRED -> setScanState()
                            // Each update moves every missing or scanned chip to the end again, so
                            // their order among themselves follows the order of the latest barcode
                            // list.
                            ScanType.MISSING -> setMissingState().also {
                                moveToEnd(this)
                            }

                            ScanType.SCANNED -> {
                                setScannedState().also {
                                    moveToEnd(this)
                                }
                            }

                            else -> Unit
                        }
                    }

                }


            }

            ScanType.OPTIONAL -> {
                // Optional rows show no chips, only the helper text.
                rowBinding.scanItemsContainer.visibility = GONE
                rowBinding.scanOptionalHelperTextivew.visibility = VISIBLE
            }

            ScanType.OPTIONAL_CONFIRMED -> setOptionalScannedState()

            else -> Unit
        }
    }

    /**
     * Shows the check mark and hides both the helper text and the chip strip.
     */
    fun setOptionalScannedState() = rowBinding.run {
        scanOptionalCheckImageview.visibility = VISIBLE
        scanOptionalHelperTextivew.visibility = GONE
        scanItemsContainer.visibility = GONE
    }

    fun setupView(onClickListener: (ScanItemView) -> Unit, data: BarcodeViewModelData) {
        setOrderNumber(data.orderNumber)
        setRecipient(data.recipientName)
        updateRows(onClickListener, data)
    }

    /**
     * Despite the name, this expects a drawable resource and uses it as the row background.
     */
    fun setColor(@DrawableRes colorRes: Int) {
        background = ContextCompat.getDrawable(context, colorRes)
    }

    companion object {
        const val TAG = "ScannerRowView"
    }

    init {
        // Inflated without attaching and then added, so the binding root is this row's single
        // child.
        rowBinding = ViewScannerRowBinding.inflate(LayoutInflater.from(context), this, false)
        addView(rowBinding.root)
    }
}
