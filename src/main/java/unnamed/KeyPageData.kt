/*
 * What the access-key pager hands to AccessKeyCardViewModel.setupKeyPages for one key: the key,
 * its page position, the stop's consolidations and gigs, whether the driver has arrived, and the
 * radii (feet) within which the key unlocks.
 */
package unnamed

import com.talrador.drive.android.data.model.AccessKey

data class KeyPageData(
    val accessKey: AccessKey,
    val position: Int,
    val consolidationIds: List<Int>,
    val gigIds: List<Int>,
    val driverArrived: Boolean,
    val farRadius: Int,
    val closeRadius: Int,
)
