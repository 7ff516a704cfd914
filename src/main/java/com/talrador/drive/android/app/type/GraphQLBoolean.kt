/*
 * Describes the schema scalar Boolean as a CustomScalarType mapped to kotlin.Boolean.
 */
package com.talrador.drive.android.app.type

import com.apollographql.apollo.api.CustomScalarType

class GraphQLBoolean {
    companion object {
        val `type`: CustomScalarType = CustomScalarType(
		name = "Boolean",
		className = "kotlin.Boolean")
    }
}
