/*
 * Maps the schema scalar Int to kotlin.Int through a CustomScalarType.
 */
package com.talrador.drive.android.app.type

import com.apollographql.apollo.api.CustomScalarType

class GraphQLInt {
    companion object {
        val `type`: CustomScalarType = CustomScalarType(
		name = "Int",
		className = "kotlin.Int")
    }
}
