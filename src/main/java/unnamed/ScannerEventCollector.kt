/*
 * Hands what the view model's scanner collectors receive to the view model; the index says which
 * of its collectors this is (3: the camera session's state, 4: the scanner's events).
 */
package unnamed

import com.talrador.drive.android.app.photo.barcode.BarcodeViewModel
import kotlinx.coroutines.flow.FlowCollector

class ScannerEventCollector(private val model: BarcodeViewModel, private val index: Int) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        when (index) {
            3 -> model.dispatch(UpdateScanState(value as ScanSessionState))
            4 -> model.sendEvent(value)
        }
    }
}
