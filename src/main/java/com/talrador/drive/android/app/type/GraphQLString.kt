/*
 * Describes the schema scalar String as a CustomScalarType mapped to kotlin.String.
 */
package com.talrador.drive.android.app.type

import com.apollographql.apollo.api.CustomScalarType

class GraphQLString {
    companion object {
        val `type`: CustomScalarType = CustomScalarType(
		name = "String",
		className = "kotlin.String")
    }
}
