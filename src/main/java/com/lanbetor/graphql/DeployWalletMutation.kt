/*
 * Describes a GraphQL mutation that asks the server to deploy a wallet for eoaAddress on the
 * chosen network and returns the resulting walletStatus. The Apollo client reads id, document and
 * name to identify the operation. serializeVariables writes both variables into the request, and
 * adapter turns the reply into Data. rootField describes the reply as a "data" field of
 * Mutation_root that carries this operation's selections.
 */
package com.lanbetor.graphql

import com.lanbetor.graphql.adapter.DeployWalletMutation_ResponseAdapter
import com.lanbetor.graphql.adapter.DeployWalletMutation_VariablesAdapter
import com.lanbetor.graphql.selections.DeployWalletMutationSelections
import com.lanbetor.graphql.type.Mutation_root
import com.lanbetor.graphql.type.NetworkEnum
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class DeployWalletMutation(
    val eoaAddress: String,
    val network: NetworkEnum,
) : Mutation<DeployWalletMutation.Data> {
    companion object {
        const val OPERATION_ID: String = "ff41584e651019fb4e08d9571cc7c61ce6cbc2f017174f5db6a37133751de608"
        val OPERATION_DOCUMENT: String
            get() = "mutation DeployWallet(${'$'}eoaAddress: String!, ${'$'}network: NetworkEnum!) { deployWallet(input: { polygonAddress: ${'$'}eoaAddress network: ${'$'}network } ) { walletStatus } }"
        const val OPERATION_NAME: String = "DeployWallet"

    }

    /**
     * deployWallet is non-null, so a successful reply always carries a walletStatus.
     */
    data class Data(val deployWallet: DeployWallet) : Mutation.Data

    /**
     * walletStatus is an untyped String; callers must interpret its values themselves.
     */
    data class DeployWallet(val walletStatus: String)

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, ) {
        DeployWalletMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = DeployWalletMutation_ResponseAdapter.Data.obj(false)

    // Root "data" field of Mutation_root carrying this operation's selections
    override fun rootField(): CompiledField {
        val type = Mutation_root.type
        val condition = emptyList<Nothing>()
        val arguments = emptyList<Nothing>()
        emptyList<Nothing>()
        val selections = DeployWalletMutationSelections.__root
        return CompiledField.Builder("data", type).selections(selections).build()
    }
}
