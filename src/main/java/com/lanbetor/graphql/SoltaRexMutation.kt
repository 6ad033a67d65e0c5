package com.lanbetor.graphql

import androidx.activity.e_2
import com.lanbetor.graphql.adapter.SoltaRexMutation_ResponseAdapter
import com.lanbetor.graphql.adapter.SoltaRexMutation_VariablesAdapter
import com.lanbetor.graphql.selections.SoltaRexMutationSelections
import com.lanbetor.graphql.type.Mutation_root
import com.lanbetor.graphql.type.NetworkEnum
import k7.b_2
import k7.c0_2
import k7.d_2
import k7.i_2
import k7.o_2
import k7.y_2
import ni.j_2
import o7.g_2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * All six inputs are required, matching the non-null variables in the document; as a data class,
 * two mutations with equal inputs are equal.
 */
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

  override fun serializeVariables(writer: g_2, customScalarAdapters: o_2) {
    // Writes the constructor values as variables, whose names must match those declared in
    // OPERATION_DOCUMENT.
    SoltaRexMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): b_2<Data> = d_2.c(SoltaRexMutation_ResponseAdapter.Data, false)

  // Builds the root "data" field typed by the mutation root, carrying this operation's selections
  override fun rootField(): CompiledField {
    val `__fieldSet` = j_2.a(Mutation_root, "data", "name", "type")
    val `__selections` = SoltaRexMutationSelections.__root
    return e_2.c(`__selections`, "selections", "data", `__fieldSet`, emptyList(), emptyList(), `__selections`)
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

    /**
     * ${'$'} emits a literal dollar sign, since a bare $ would start a Kotlin string template.
     */
    val OPERATION_DOCUMENT: String
      get() =
            "mutation SoltaRex(${'$'}extNullifier: String!, ${'$'}zkp: String!, ${'$'}nullifier: String!, ${'$'}signal: String!, ${'$'}root: String!, ${'$'}network: NetworkEnum!) { soltaRex(input: { extNullifier: ${'$'}extNullifier zkp: ${'$'}zkp nullifier: ${'$'}nullifier signal: ${'$'}signal root: ${'$'}root network: ${'$'}network } ) { success } }"

    const val OPERATION_NAME: String = "SoltaRex"
  }
}
