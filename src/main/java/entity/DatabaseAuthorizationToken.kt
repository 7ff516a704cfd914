package entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An access token the messaging service issued ([jwt]) with its [refreshToken] and the last event
 * id the service reported with it; one row per kind of session, keyed by [isAuthenticated].
 */
@Entity(tableName = "DatabaseAuthorizationToken")
internal data class DatabaseAuthorizationToken(
    val jwt: String,
    val refreshToken: String,
    @ColumnInfo(defaultValue = "0") val lastEventId: String = "0",
    @PrimaryKey @ColumnInfo(defaultValue = "false") val isAuthenticated: Boolean = false,
)
