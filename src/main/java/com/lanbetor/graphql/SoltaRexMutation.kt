/*
 * Describes a GraphQL mutation that sends six required values as one input object to soltaRex and
 * reads back only a success flag. The constructor properties are the operation's variables:
 * serializeVariables hands this instance to the variables adapter, which writes them as JSON, and
 * the document binds each one to a declared variable. The response adapter turns the reply into
 * Data holding SoltaRex, and rootField supplies the mutation root type and selections for that
 * parsing. Because this is a data class, equality and hashing cover all six values.
 */
package com.lanbetor.graphql

import com.lanbetor.graphql.adapter.SoltaRexMutation_ResponseAdapter
import com.lanbetor.graphql.adapter.SoltaRexMutation_VariablesAdapter
import com.lanbetor.graphql.selections.SoltaRexMutationSelections
import com.lanbetor.graphql.type.Mutation_root
import com.lanbetor.graphql.type.NetworkEnum
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class SoltaRexMutation(
  val extNullifier: String,
  val zkp: String,
  val nullifier: String,
  val signal: String,
  val root: String,
  val network: NetworkEnum
) : Mutation<SoltaRexMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Variable names written by the adapter must match those declared in OPERATION_DOCUMENT, or
    // the server cannot bind them.
    SoltaRexMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = SoltaRexMutation_ResponseAdapter.Data.obj(false)

  // Builds the root "data" field typed by the mutation root, carrying this operation's selections
  override fun rootField(): CompiledField {
    val `__fieldSet` = Mutation_root.type
    val `__selections` = SoltaRexMutationSelections.__root
    return CompiledField.Builder("data", `__fieldSet`).condition(emptyList()).arguments(emptyList()).selections(`__selections`).build()
  }

  data class Data(
    val soltaRex: SoltaRex
  ) : Mutation.Data

  /**
   * success is the only field selected from soltaRex.
   */
  data class SoltaRex(
    val success: Boolean
  )

  companion object {
    const val OPERATION_ID = "5154552fc4cc69c2049f579f1fb277910dd7909e669326e8cbcd5c25b193a65b"

    val OPERATION_DOCUMENT: String
      get() =
            "mutation SoltaRex(${'$'}extNullifier: String!, ${'$'}zkp: String!, ${'$'}nullifier: String!, ${'$'}signal: String!, ${'$'}root: String!, ${'$'}network: NetworkEnum!) { soltaRex(input: { extNullifier: ${'$'}extNullifier zkp: ${'$'}zkp nullifier: ${'$'}nullifier signal: ${'$'}signal root: ${'$'}root network: ${'$'}network } ) { success } }"

    const val OPERATION_NAME: String = "SoltaRex"
  }
}
