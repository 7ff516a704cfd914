/*
 * Apollo query with no variables that fetches the current profile's id, first and last name, and
 * email. The client sends the operation's id, name and document text, builds the request from
 * rootField's selections in QuerySelections, and parses the reply through Query_ResponseAdapter
 * into Data. Because the query has no arguments, every instance is equal to every other.
 */
package com.talrador.drive.android.app

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.talrador.drive.android.app.adapter.Query_ResponseAdapter
import com.talrador.drive.android.app.selections.QuerySelections

class Query : com.apollographql.apollo.api.Query<Query.Data> {
    val ignoreErrors: Boolean = false

    /**
     * Compares only the class, since there are no variables; any two Query instances are equal and
     * share one hash code.
     */
    override fun equals(other: Any?): Boolean = other != null && other.javaClass == Query::class.java

    override fun hashCode(): Int = Query::class.hashCode()

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * Left empty because the operation declares no variables.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    }

    override fun adapter(): Adapter<Data> = Query_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField =
        CompiledField.Builder(
            name = "data",
            type = com.talrador.drive.android.app.type.Query.type
        ).selections(QuerySelections.get__root())
            .build()

    /**
     * myProfile is nullable, so a response without a profile still parses into Data.
     */
    data class Data(
        val myProfile: MyProfile?,
    ) : com.apollographql.apollo.api.Query.Data

    data class MyProfile(
        val id: Double,
        val first_name: String?,
        val last_name: String?,
        val email: String?,
    )

    companion object {
        const val OPERATION_ID: String = "34c6befaea030b035956f2598d0bf4d4ed8d7abedecfe55141428ba29f4894b2"
        const val OPERATION_NAME: String = "Query"
        val OPERATION_DOCUMENT: String
            get() = "query Query { myProfile { id first_name last_name email } }"
    }
}
