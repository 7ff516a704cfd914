/*
 * Describes the schema scalar Float as a CustomScalarType mapped to kotlin.Float.
 */
package com.talrador.drive.android.app.type

import com.apollographql.apollo.api.CustomScalarType

class GraphQLFloat {
    companion object {
        val `type`: CustomScalarType = CustomScalarType(
		name = "Float",
		className = "kotlin.Float")
    }
}
