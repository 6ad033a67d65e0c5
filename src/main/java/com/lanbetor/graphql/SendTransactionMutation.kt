/*
 * Builds a GraphQL mutation that submits an encoded transaction and its signature for a token
 * contract on a chosen network, and returns the server's transactionId. The Apollo runtime writes
 * the six variables through serializeVariables, sends the text from document(), and parses the
 * reply with adapter() into Data. merchantTransaction is the only argument with a default, so
 * callers can build the mutation without it.
 */
package com.lanbetor.graphql

import com.lanbetor.graphql.adapter.SendTransactionMutation_ResponseAdapter
import com.lanbetor.graphql.adapter.SendTransactionMutation_VariablesAdapter
import com.lanbetor.graphql.selections.SendTransactionMutationSelections
import com.lanbetor.graphql.type.MerchantTransactionInput
import com.lanbetor.graphql.type.Mutation_root
import com.lanbetor.graphql.type.NetworkEnum

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.obj

import com.apollographql.apollo3.api.json.JsonWriter

data class SendTransactionMutation(
    val encodedTransaction: String,
    val signature: String,
    val tokenContract: String,
    val operation: String,
    val merchantTransaction: Optional<MerchantTransactionInput?> = Optional.Absent,
    val network: NetworkEnum
) : Mutation<SendTransactionMutation.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        SendTransactionMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * The Data adapter is wrapped as an object adapter with false passed as its only argument.
     */
    override fun adapter(): Adapter<Data> = SendTransactionMutation_ResponseAdapter.Data.obj(false)

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = Mutation_root.type
      )
      .selections(selections = SendTransactionMutationSelections.__root)
      .build()

  /**
   * sendTransaction is non-null, so a successful parse always yields a transactionId.
   */
  data class Data(
    val sendTransaction: SendTransaction
  ) : Mutation.Data

  data class SendTransaction(
    val transactionId: String
  )

  companion object {
    const val OPERATION_ID: String =
        "204362c5f466b5d6c291f785e19c55e54763e84efdb0805be7fa2b2b2fb5653f"

    /**
     * Only the six variables change per call: safeTxGas "200000" and value "0" are fixed literals
     * inside the input object, and tokenContract fills the to field. OPERATION_ID above is a
     * separate literal that is not computed from this string.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation SendTransactionMutation(\$encodedTransaction: String!, \$signature: String!, \$tokenContract: String!, \$operation: String!, \$merchantTransaction: MerchantTransactionInput, \$network: NetworkEnum!) { sendTransaction(input: { data: \$encodedTransaction safeTxGas: \"200000\" to: \$tokenContract value: \"0\" signature: \$signature operation: \$operation merchantTransaction: \$merchantTransaction network: \$network } ) { transactionId } }"

    const val OPERATION_NAME: String = "SendTransactionMutation"
  }
}
