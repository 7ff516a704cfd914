/*
 * Holds the Apollo ObjectType descriptor named Query.
 */
package com.talrador.drive.android.app.type

import com.apollographql.apollo.api.ObjectType

class Query {
    companion object {
        val `type`: ObjectType = ObjectType.Builder(
		name = "Query").build()
    }
}
