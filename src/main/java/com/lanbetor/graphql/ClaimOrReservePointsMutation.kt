/*
 * Describes the ClaimOrReservePoints mutation for the Apollo client, with network as its only
 * variable. ClaimOrReservePointsMutation_VariablesAdapter writes that variable, and the response
 * adapter reads the reply back into Data. It calls the same claimVestingV2 field as the grant
 * claim, but without a grant id, root, proof or nullifier hash. document(), name() and id() return
 * the companion constants, and rootField() takes its selections from
 * ClaimOrReservePointsMutationSelections.
 */
package com.lanbetor.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lanbetor.graphql.adapter.ClaimOrReservePointsMutation_ResponseAdapter
import com.lanbetor.graphql.adapter.ClaimOrReservePointsMutation_VariablesAdapter
import com.lanbetor.graphql.selections.ClaimOrReservePointsMutationSelections
import com.lanbetor.graphql.type.Mutation_root
import com.lanbetor.graphql.type.NetworkEnum

data class ClaimOrReservePointsMutation(
    val network: NetworkEnum
) : Mutation<ClaimOrReservePointsMutation.Data> {
    override fun adapter(): Adapter<Data> = ClaimOrReservePointsMutation_ResponseAdapter.Data.obj(false)

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) = ClaimOrReservePointsMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

    override fun name(): String = OPERATION_NAME

    override fun document(): String = OPERATION_DOCUMENT

    override fun id(): String = OPERATION_ID

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = Mutation_root.type
    )
        .selections(selections = ClaimOrReservePointsMutationSelections.__root)
        .build()

    companion object {
        const val OPERATION_ID =
            "6e8323346be7b788df07894a5a7800aff60115e87e891d4f84715a5db29412ac"

        // claimPoints: true is written into the text rather than passed as a variable, so every
        // request built from this class sets it and only network varies.
        val OPERATION_DOCUMENT: String
            get() =
                "mutation ClaimOrReservePoints(\$network: NetworkEnum!) { claimVestingV2(input: { claimPoints: true network: \$network } ) { transactionId } }"

        const val OPERATION_NAME: String = "ClaimOrReservePoints"
    }

    data class Data(
        val claimVestingV2: ClaimVestingV2
    ) : Mutation.Data

    /**
     * Holds the single transactionId field selected in OPERATION_DOCUMENT, as a non-null String.
     */
    data class ClaimVestingV2(
        val transactionId: String
    )
}
