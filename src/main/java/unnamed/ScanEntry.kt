/*
 * One barcode of a stop in the scan state: the gigs that carry it, whether it is required or
 * optional, the code as the gig gives it and the first gig's detail.
 */
package unnamed

import com.talrador.drive.android.app.data.model.GigDetail
import com.talrador.drive.android.app.photo.barcode.GigScanType
import com.talrador.drive.android.app.photo.barcode.ScanType

data class ScanEntry(
    val gigIds: HashSet<Int>,
    val type: ScanType,
    val barcode: String,
    val gigDetail: GigDetail,
    val scanType: GigScanType,
)
