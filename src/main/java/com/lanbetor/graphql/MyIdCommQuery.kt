/*
 * Describes a variable-free GraphQL query that reads the current user's idComm along with success,
 * error and errorCode, for use with an Apollo client. document(), name() and id() supply the
 * operation text and identifiers. adapter() parses the response JSON into Data and Me, and
 * rootField() exposes the compiled selections on Query_root.
 */
package com.lanbetor.graphql


import com.lanbetor.graphql.adapter.MyIdCommQuery_ResponseAdapter
import com.lanbetor.graphql.selections.MyIdCommQuerySelections
import com.lanbetor.graphql.type.Query_root
import com.lanbetor.graphql.type.UserErrorCode


import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj


class MyIdCommQuery : Query<MyIdCommQuery.Data> {
    data class Data(
        val me: Me?,
    ) : Query.Data

    /**
     * Mirrors the me selection: success is non-null, while error, errorCode and idComm are
     * nullable, so callers must handle a missing idComm.
     */
    data class Me(
        val success: Boolean,
        val error: String?,
        val errorCode: UserErrorCode?,
        val idComm: String?,
    )

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun id(): String = OPERATION_ID

    override fun adapter(): Adapter<Data> = MyIdCommQuery_ResponseAdapter.Data.obj()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) { }

    /**
     * With no variables, every instance asks the same thing, so any two instances compare equal
     * and hashCode depends only on the class.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == MyIdCommQuery::class

    override fun hashCode(): Int = MyIdCommQuery::class.hashCode()

    // Root "data" field of Query_root carrying this operation's selections.
    override fun rootField(): CompiledField {
        val type = Query_root.type
        val selections = MyIdCommQuerySelections.__root
        return CompiledField.Builder("data", type).selections(selections).build()
    }

    companion object {
        val OPERATION_DOCUMENT: String
            get() = "query MyIdComm { me { success error errorCode idComm } }"

        const val OPERATION_ID: String = "55b2f17ee5995001045cdab09bd2e4a41ccb4356c3424ac816bcdd7b26d1d387"

        const val OPERATION_NAME: String = "MyIdComm"
    }
}
