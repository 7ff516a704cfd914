/*
 * Maps the schema scalar ID to kotlin.String through a CustomScalarType.
 */
package com.talrador.drive.android.app.type

import com.apollographql.apollo.api.CustomScalarType

class GraphQLID {
    companion object {
        val `type`: CustomScalarType = CustomScalarType(
		name = "ID",
		className = "kotlin.String")
    }
}
