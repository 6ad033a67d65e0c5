/*
 * Defines a GraphQL mutation that sets isDiscoverableByPhoneNumber on the user rows whose id
 * equals the given id, and reads back affected_rows. The Apollo runtime calls serializeVariables
 * to write id and discoverable through the generated variables adapter. It sends the operation
 * text from document() or the identifier from id(). The reply is parsed through adapter() into
 * Data, guided by the selections that rootField attaches to the mutation root type.
 */
package com.lanbetor.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lanbetor.graphql.adapter.UserDiscoverableByPhoneNumberMutation_ResponseAdapter
import com.lanbetor.graphql.adapter.UserDiscoverableByPhoneNumberMutation_VariablesAdapter
import com.lanbetor.graphql.selections.UserDiscoverableByPhoneNumberMutationSelections
import com.lanbetor.graphql.type.Mutation_root




/**
 * id is typed Any because the document declares it as the custom scalar uuid; writing it is left
 * to the variables adapter, which also receives the customScalarAdapters.
 */
data class UserDiscoverableByPhoneNumberMutation(
    val id: Any,
    val discoverable: Boolean,
) : Mutation<UserDiscoverableByPhoneNumberMutation.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The whole instance is passed, so this adapter writes both id and discoverable; nothing
        // is written here directly.
        UserDiscoverableByPhoneNumberMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = UserDiscoverableByPhoneNumberMutation_ResponseAdapter.Data.obj(false)

    // Root field "data" of the mutation root type, carrying the generated selections.
    override fun rootField(): CompiledField {
        val __data = Mutation_root.type

        val __selections = UserDiscoverableByPhoneNumberMutationSelections.__root
        return CompiledField.Builder("data", __data).selections(__selections).build()
    }

    data class Data(
        val update_user: Update_user?,
    ) : Mutation.Data {
        override fun toString(): String =
            "Data(update_user=$update_user)"
    }

    /**
     * update_user is nullable in Data, so a reply without it parses to null rather than failing;
     * affected_rows is a non-null count of updated rows.
     */
    data class Update_user(
        val affected_rows: Int,
    ) {
        override fun toString(): String =
            "Update_user(affected_rows=$affected_rows)"
    }

    companion object {
        const val OPERATION_NAME: String = "UserDiscoverableByPhoneNumber"

        /**
         * id() returns this value; it sits beside the full document text that document() returns.
         */
        const val OPERATION_ID: String = "0349361c23bb7d94e27102d0639b0ddca9b486463e93017875a18772f19ee478"

        /**
         * Each ${'$'} yields a literal dollar sign, so $id and $discoverable reach the server as
         * GraphQL variables instead of Kotlin string templates.
         */
        val OPERATION_DOCUMENT: String
            get() = "mutation UserDiscoverableByPhoneNumber(${'$'}id: uuid!, ${'$'}discoverable: Boolean!) { update_user(where: { id: { _eq: ${'$'}id }  } , _set: { isDiscoverableByPhoneNumber: ${'$'}discoverable } ) { affected_rows } }"
    }
}
