package entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.salesforce.android.smi.core.internal.data.domain.DeviceRegistrationStatus

/**
 * The device's push token as registered with the messaging service: the device, the app version
 * and capabilities version it was registered with, and its registration [status]; one row, id 1.
 */
@Entity(tableName = "DatabaseNotificationToken")
internal data class NotificationToken(
    val deviceId: String,
    val deviceToken: String,
    val appVersion: String?,
    val status: DeviceRegistrationStatus,
    val capabilitiesVersion: String,
    @PrimaryKey val id: Long = 1,
)
