/*
 * Holds a nullable profile that can be serialized both by kotlinx.serialization and by Java
 * serialization.
 */
package com.talrador.drive.android.app.data.remote.model

import com.talrador.drive.android.app.data.model.ProfileLite
import kotlinx.serialization.Serializable

@Serializable
data class ProfileResponse(
    var profile: ProfileLite?
) : java.io.Serializable
