/*
 * Defines a GraphQL query with no variables that fetches the amount of each userVestingHistory
 * entry. The runtime takes the text from document() or the identifier from id() and writes no
 * variables. It parses the reply through adapter() into Data, using the selections that rootField
 * attaches to the query root type. Because there is no state, equality and hashing depend only on
 * the class, so any two instances count as the same operation.
 */
package com.lanbetor.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lanbetor.graphql.adapter.UserVestingHistoryQuery_ResponseAdapter
import com.lanbetor.graphql.selections.UserVestingHistoryQuerySelections
import com.lanbetor.graphql.type.Query_root




class UserVestingHistoryQuery() : Query<UserVestingHistoryQuery.Data> {
    // Without variables, all instances are equal when their classes match.
    override fun equals(other: Any?): Boolean =
        other != null && other::class == UserVestingHistoryQuery::class

    /**
     * This uses the class hash to stay consistent with equals: every instance returns the same
     * value, so all instances fall into one bucket as map or cache keys.
     */
    override fun hashCode(): Int = UserVestingHistoryQuery::class.hashCode()

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * Left empty because the document declares no variables, so there is nothing to write.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    override fun adapter(): Adapter<Data> = UserVestingHistoryQuery_ResponseAdapter.Data.obj(false)

    // Root field "data" of the query root type, carrying the generated selections.
    override fun rootField(): CompiledField {
        val __data = Query_root.type

        val __selections = UserVestingHistoryQuerySelections.__root
        return CompiledField.Builder("data", __data).selections(__selections).build()
    }

    /**
     * The list itself is non-null, but it can be empty when there are no entries.
     */
    data class Data(
        val userVestingHistory: List<UserVestingHistory>,
    ) : Query.Data {
        override fun toString(): String =
            "Data(userVestingHistory=$userVestingHistory)"
    }

    /**
     * amount is kept as the String from the response and never parsed here, so callers must do any
     * numeric conversion.
     */
    data class UserVestingHistory(
        val amount: String,
    ) {
        override fun toString(): String =
            "UserVestingHistory(amount=$amount)"
    }

    companion object {
        const val OPERATION_NAME: String = "UserVestingHistoryQuery"

        const val OPERATION_ID: String = "c6164b4224f24b8cd591e679d0d1051f47e00817fd5ffc690f912d45931873af"

        /**
         * No ${'$'} escapes are needed because the text has no variables.
         */
        val OPERATION_DOCUMENT: String
            get() = "query UserVestingHistoryQuery { userVestingHistory { amount } }"
    }
}
