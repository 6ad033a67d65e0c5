/*
 * Describes a variable-free GraphQL query for the current user's phoneIdComm plus success, error
 * and errorCode, shaped like MyIdCommQuery but selecting a different field. The Apollo runtime
 * sends document() or id() and parses the reply through adapter() into Data and Me. It uses
 * rootField() for the compiled selections.
 */
package com.lanbetor.graphql


import com.lanbetor.graphql.adapter.MyPhoneIdCommQuery_ResponseAdapter
import com.lanbetor.graphql.selections.MyPhoneIdCommQuerySelections
import com.lanbetor.graphql.type.Query_root
import com.lanbetor.graphql.type.UserErrorCode


import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj


class MyPhoneIdCommQuery : Query<MyPhoneIdCommQuery.Data> {
    /**
     * me is nullable, so callers must handle a response where it is null before reading success or
     * phoneIdComm.
     */
    data class Data(
        val me: Me?,
    ) : Query.Data

    data class Me(
        val success: Boolean,
        val error: String?,
        val errorCode: UserErrorCode?,
        val phoneIdComm: String?,
    )

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun id(): String = OPERATION_ID

    override fun adapter(): Adapter<Data> = MyPhoneIdCommQuery_ResponseAdapter.Data.obj()

    /**
     * Writes nothing because the operation declares no variables, so the JSON writer is left
     * untouched.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) { }

    override fun equals(other: Any?): Boolean = other != null && other::class == MyPhoneIdCommQuery::class

    override fun hashCode(): Int = MyPhoneIdCommQuery::class.hashCode()

    // Root "data" field of Query_root carrying this operation's selections.
    override fun rootField(): CompiledField {
        val type = Query_root.type
        val selections = MyPhoneIdCommQuerySelections.__root
        return CompiledField.Builder("data", type).selections(selections).build()
    }

    companion object {
        /**
         * This is a getter rather than a const, yet it returns the same literal on every access,
         * and its selected fields line up one-to-one with the properties of Me.
         */
        val OPERATION_DOCUMENT: String
            get() = "query MyPhoneIdComm { me { success error errorCode phoneIdComm } }"

        const val OPERATION_ID: String = "e5e6478dbbad54346147505724132ec46bf60c9c7d45c9bc58a1ac3bfc48710d"

        const val OPERATION_NAME: String = "MyPhoneIdComm"
    }
}
