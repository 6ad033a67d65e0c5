/*
 * Describes the ClaimWelcomeGrant mutation for the Apollo client, with network as its only
 * variable. ClaimWelcomeGrantMutation_VariablesAdapter writes that variable, and the response
 * adapter reads the reply into Data. Unlike the two claimVestingV2 mutations, it calls
 * claimWelcomeGrant and gets back a success flag rather than a transaction id. The companion
 * constants feed document(), name() and id(), and rootField() uses
 * ClaimWelcomeGrantMutationSelections.
 */
package com.lanbetor.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lanbetor.graphql.adapter.ClaimWelcomeGrantMutation_ResponseAdapter
import com.lanbetor.graphql.adapter.ClaimWelcomeGrantMutation_VariablesAdapter
import com.lanbetor.graphql.selections.ClaimWelcomeGrantMutationSelections
import com.lanbetor.graphql.type.Mutation_root
import com.lanbetor.graphql.type.NetworkEnum

/**
 * Because this is a data class, two instances with the same network are equal and share a hash
 * code.
 */
data class ClaimWelcomeGrantMutation(
    val network: NetworkEnum
) : Mutation<ClaimWelcomeGrantMutation.Data> {
    override fun adapter(): Adapter<Data> = ClaimWelcomeGrantMutation_ResponseAdapter.Data.obj(false)

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) = ClaimWelcomeGrantMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

    override fun name(): String = OPERATION_NAME

    override fun document(): String = OPERATION_DOCUMENT

    override fun id(): String = OPERATION_ID

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = Mutation_root.type
    )
        .selections(selections = ClaimWelcomeGrantMutationSelections.__root)
        .build()

    companion object {
        const val OPERATION_ID =
            "3e543c7aec790b38496fd3d408df3bbbe06a007498f3cbdbd8c1e0c051a1b9c6"

        val OPERATION_DOCUMENT: String
            get() =
                "mutation ClaimWelcomeGrant(\$network: NetworkEnum!) { claimWelcomeGrant(input: { network: \$network } ) { success } }"

        const val OPERATION_NAME: String = "ClaimWelcomeGrant"
    }

    data class Data(
        val claimWelcomeGrant: ClaimWelcomeGrant
    ) : Mutation.Data

    /**
     * Holds the single success field selected in OPERATION_DOCUMENT, as a non-null Boolean.
     */
    data class ClaimWelcomeGrant(
        val success: Boolean
    )
}
