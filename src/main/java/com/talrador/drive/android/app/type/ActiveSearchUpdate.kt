/*
 * Exposes a built Apollo ObjectType descriptor named ActiveSearchUpdate.
 */
package com.talrador.drive.android.app.type

import com.apollographql.apollo.api.ObjectType

class ActiveSearchUpdate {
    companion object {
        val `type`: ObjectType = ObjectType.Builder(
		name = "ActiveSearchUpdate").build()
    }
}
