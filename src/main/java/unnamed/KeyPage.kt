/*
 * One access-key card as AccessKeyCardViewModel shows it: the key and its page data, the card's
 * texts (title as a string resource), and its loading, unlocked, error and countdown states.
 */
package unnamed

import com.talrador.drive.android.data.model.AccessKey
import com.talrador.drive.android.data.model.Address

data class KeyPage(
    val accessKey: AccessKey,
    val isLoading: Boolean,
    val position: Int,
    val name: String,
    val description: String,
    val distanceText: String,
    val address: Address,
    val titleRes: Int,
    val unlocked: Boolean,
    val isError: Boolean,
    val countdown: Int,
    val driverArrived: Boolean,
    val consolidationIds: List<Int>,
    val gigIds: List<Int>,
    val farRadius: Int,
    val closeRadius: Int,
)
