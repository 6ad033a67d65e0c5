/*
 * Describes a GraphQL mutation that deletes every device record whose userId equals the given
 * value and returns the registrationId of each deleted record. The Apollo client gets the
 * operation's identity from id, document and name. It then calls serializeVariables to write
 * userId into the request and adapter to parse the reply into Data. rootField describes the reply
 * as a "data" field of Mutation_root that carries this operation's selections.
 */
package com.lanbetor.graphql

import com.lanbetor.graphql.adapter.DeleteUserDeviceMutation_ResponseAdapter
import com.lanbetor.graphql.adapter.DeleteUserDeviceMutation_VariablesAdapter
import com.lanbetor.graphql.selections.DeleteUserDeviceMutationSelections
import com.lanbetor.graphql.type.Mutation_root
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class DeleteUserDeviceMutation(
    val userId: Any,
) : Mutation<DeleteUserDeviceMutation.Data> {
    companion object {
        const val OPERATION_ID: String = "a2c10b30a513b3775e7e0d7b7792d122662d7dbf01e07dc4c85a4c1cf53c857e"
        val OPERATION_DOCUMENT: String
            get() = "mutation DeleteUserDevice(${'$'}userId: uuid!) { delete_userDevice(where: { userId: { _eq: ${'$'}userId }  } ) { returning { registrationId } } }"
        const val OPERATION_NAME: String = "DeleteUserDevice"

    }

    /**
     * delete_userDevice is nullable, so callers must handle null even on success; an empty
     * returning list means nothing was deleted.
     */
    data class Data(val delete_userDevice: Delete_userDevice?) : Mutation.Data

    data class Delete_userDevice(val returning: List<Returning>)

    /**
     * Each deleted row's registrationId may itself be null.
     */
    data class Returning(val registrationId: String?)

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, ) {
        DeleteUserDeviceMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * obj(false) wraps the Data adapter without buffering the response JSON first.
     */
    override fun adapter(): Adapter<Data> = DeleteUserDeviceMutation_ResponseAdapter.Data.obj(false)

    // Root "data" field of Mutation_root carrying this operation's selections
    override fun rootField(): CompiledField {
        val type = Mutation_root.type
        val condition = emptyList<Nothing>()
        val arguments = emptyList<Nothing>()
        emptyList<Nothing>()
        val selections = DeleteUserDeviceMutationSelections.__root
        return CompiledField.Builder("data", type).selections(selections).build()
    }
}
