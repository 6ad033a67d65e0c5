/*
 * Describes the ClaimGrant mutation for the Apollo client. The constructor properties are its five
 * variables. serializeVariables writes them through ClaimGrantMutation_VariablesAdapter, and
 * adapter() reads the reply into Data. The client takes the query text from document() and the
 * name and id from the companion constants, while rootField() supplies the selection tree from
 * ClaimGrantMutationSelections. The reply holds only the transactionId of claimVestingV2.
 */
package com.lanbetor.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lanbetor.graphql.adapter.ClaimGrantMutation_ResponseAdapter
import com.lanbetor.graphql.adapter.ClaimGrantMutation_VariablesAdapter
import com.lanbetor.graphql.selections.ClaimGrantMutationSelections
import com.lanbetor.graphql.type.Mutation_root
import com.lanbetor.graphql.type.NetworkEnum

/**
 * All five properties are non-null, matching the String! and NetworkEnum! variables in
 * OPERATION_DOCUMENT. Renaming one means changing the document and the variables adapter together.
 */
data class ClaimGrantMutation(
    val grantId: String,
    val root: String,
    val proof: String,
    val nullifierHash: String,
    val network: NetworkEnum
) : Mutation<ClaimGrantMutation.Data> {
    override fun adapter(): Adapter<Data> = ClaimGrantMutation_ResponseAdapter.Data.obj(false)

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) = ClaimGrantMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

    override fun name(): String = OPERATION_NAME

    override fun document(): String = OPERATION_DOCUMENT

    override fun id(): String = OPERATION_ID

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = Mutation_root.type
    )
        .selections(selections = ClaimGrantMutationSelections.__root)
        .build()

    companion object {
        const val OPERATION_ID =
            "8905d36295950868527ad9446287192c91de8719b9e8c0ff8dfc464010145c87"

        // The five variables are packed into one input object for claimVestingV2. Only
        // transactionId is selected, and it is the single field ClaimVestingV2 below can hold.
        val OPERATION_DOCUMENT: String
            get() =
                "mutation ClaimGrant(\$grantId: String!, \$root: String!, \$proof: String!, \$nullifierHash: String!, \$network: NetworkEnum!) { claimVestingV2(input: { grantId: \$grantId root: \$root proof: \$proof nullifierHash: \$nullifierHash network: \$network } ) { transactionId } }"

        const val OPERATION_NAME: String = "ClaimGrant"
    }

    data class Data(
        val claimVestingV2: ClaimVestingV2
    ) : Mutation.Data

    data class ClaimVestingV2(
        val transactionId: String
    )
}
