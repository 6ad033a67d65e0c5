/*
 * Defines the ClearUserUserPhoneNumber GraphQL mutation for the Apollo Kotlin client. The
 * constants identify it, adapter() turns the JSON reply into Data, and rootField() exposes the
 * compiled selections. The operation name differs from the server field it calls. It runs
 * deleteUserPhoneNumber and reads back one non-null success flag.
 */
package com.lanbetor.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import com.lanbetor.graphql.adapter.ClearUserUserPhoneNumberMutation_ResponseAdapter
import com.lanbetor.graphql.selections.ClearUserUserPhoneNumberMutationSelections
import com.lanbetor.graphql.type.Mutation_root

class ClearUserUserPhoneNumberMutation : Mutation<ClearUserUserPhoneNumberMutation.Data> {
    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun id(): String = OPERATION_ID

    /**
     * Nothing to write, since the document declares no variables. The class-based equality below
     * relies on that.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    override fun adapter(): Adapter<Data> = ClearUserUserPhoneNumberMutation_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = Mutation_root.type
    )
        .selections(selections = ClearUserUserPhoneNumberMutationSelections.__root)
        .build()

    // The operation has no variables, so all instances are equal.
    override fun equals(other: Any?): Boolean = other != null && other::class == ClearUserUserPhoneNumberMutation::class

    /**
     * A class-based hash matches the class-based equals, so every instance hashes alike.
     */
    override fun hashCode(): Int = ClearUserUserPhoneNumberMutation::class.hashCode()

    /**
     * Named after the response field deleteUserPhoneNumber rather than the operation name, so
     * callers read data.deleteUserPhoneNumber.success.
     */
    data class Data(
        val deleteUserPhoneNumber: DeleteUserPhoneNumber,
    ) : Mutation.Data

    data class DeleteUserPhoneNumber(
        val success: Boolean,
    )

    companion object {
        const val OPERATION_ID: String = "9689882f59073713f0f92f389a221f0cf90f47ec72ccc03a5e4f0b1a532453e4"

        val OPERATION_DOCUMENT: String
            get() = "mutation ClearUserUserPhoneNumber { deleteUserPhoneNumber { success } }"

        const val OPERATION_NAME: String = "ClearUserUserPhoneNumber"
    }
}
