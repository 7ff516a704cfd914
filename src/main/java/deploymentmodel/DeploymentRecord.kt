package deploymentmodel

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A messaging deployment ([developerName]) of the organization [organizationId]. */
@Entity(tableName = "DatabaseDeployment")
data class DeploymentRecord(
    @PrimaryKey val developerName: String,
    val organizationId: String,
)
