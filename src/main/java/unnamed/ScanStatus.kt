/*
 * Where the barcode scanner stands: idle, reading frames, a code found, or an error with its text.
 */
package unnamed

sealed class ScanStatus {
    object Idle : ScanStatus()
    object Scanning : ScanStatus()
    object Found : ScanStatus()
    data class Error(val message: String) : ScanStatus()
}
