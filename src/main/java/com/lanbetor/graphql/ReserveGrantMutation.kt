/*
 * Describes one GraphQL mutation that takes a network value and reads back a transaction id from
 * claimVestingV2. The Apollo runtime gets the operation text, identifier and name from the
 * companion constants. It writes the network property through the variables adapter and decodes
 * the response with the response adapter into Data. Because claimVestingV2 is non-null here, a
 * parsed Data always holds a ClaimVestingV2 with a transactionId string.
 */
package com.lanbetor.graphql

import com.lanbetor.graphql.adapter.ReserveGrantMutation_ResponseAdapter
import com.lanbetor.graphql.adapter.ReserveGrantMutation_VariablesAdapter
import com.lanbetor.graphql.selections.ReserveGrantMutationSelections
import com.lanbetor.graphql.type.Mutation_root
import com.lanbetor.graphql.type.NetworkEnum

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class ReserveGrantMutation(
    val network: NetworkEnum
) : Mutation<ReserveGrantMutation.Data> {

    override fun document(): String = OPERATION_DOCUMENT

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) = ReserveGrantMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

    override fun adapter(): Adapter<Data> =
        ReserveGrantMutation_ResponseAdapter.Data.obj(false)

    // Root "data" field of the mutation root type with the generated selections.
    override fun rootField(): CompiledField {
        val type = Mutation_root.type
        val selections = ReserveGrantMutationSelections.__root
        // Empty condition and argument lists mean this root field is never skipped and takes no
        // arguments.
        return CompiledField.Builder("data", type).condition(emptyList()).arguments(emptyList()).selections(selections).build()
    }

    data class Data(
        val claimVestingV2: ClaimVestingV2
    ) : Mutation.Data

    data class ClaimVestingV2(
        val transactionId: String
    )

    companion object {

        const val OPERATION_ID: String =
            "72e53f207ce0e02b12f2c5d1bb04a18f4859b16606541d2510c92702fef0ee7e"

        const val OPERATION_NAME: String = "ReserveGrant"

        /**
         * The network variable is wrapped in an inline input object, so callers pass only the enum
         * value and never build the input themselves.
         */
        val OPERATION_DOCUMENT: String
            get() = "mutation ReserveGrant(\$network: NetworkEnum!) { claimVestingV2(input: { network: \$network } ) { transactionId } }"
    }
}
