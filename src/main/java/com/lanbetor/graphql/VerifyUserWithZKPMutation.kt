/*
 * Describes one GraphQL mutation that sends three non-null strings and reads back a success flag.
 * The Apollo runtime takes the request text, name and id from the companion constants. It writes
 * the variables through serializeVariables and parses the reply through adapter() into Data.
 */
package com.lanbetor.graphql

import com.apollographql.apollo3.api.obj
import com.lanbetor.graphql.adapter.VerifyUserWithZKPMutation_ResponseAdapter
import com.lanbetor.graphql.adapter.VerifyUserWithZKPMutation_VariablesAdapter
import com.lanbetor.graphql.type.Mutation_root

/**
 * Verify user with ZKP
 */
data class VerifyUserWithZKPMutation(
  val nullifierHash: String,
  val proof: String,
  val root: String
) : com.apollographql.apollo3.api.Mutation<VerifyUserWithZKPMutation.Data> {
  /**
   * Wraps the Data response adapter as an object adapter, with its buffered flag set to false.
   */
  override fun adapter(): com.apollographql.apollo3.api.Adapter<Data> = VerifyUserWithZKPMutation_ResponseAdapter.Data.obj(false)

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun serializeVariables(writer: com.apollographql.apollo3.api.json.JsonWriter,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters) {
    // Writes nullifierHash, proof and root under the names the document declares; all three are
    // String! there, so none may be left out.
    VerifyUserWithZKPMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Builds the field tree rooted at "data" on Mutation_root, with the selections object listing
   * which response fields exist.
   */
  @com.apollographql.apollo3.annotations.ApolloInternal
  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder("data",
      Mutation_root.type
  ).selections(com.lanbetor.graphql.selections.VerifyUserWithZKPMutationSelections.__root).build()

  /**
   * verifyUserWithZkp is nullable, so callers must handle a null result before reading success.
   */
  data class Data(
    val verifyUserWithZkp: VerifyUserWithZkp?
  ) : com.apollographql.apollo3.api.Mutation.Data

  data class VerifyUserWithZkp(
    val success: Boolean
  )

  companion object {
    const val OPERATION_ID: String =
        "77ac6ec4cbb8d1078c17b0121423dad8ec161aa5004a2108df3886cda27d8b5c"

    /**
     * The minimized GraphQL document being sent to the server.
     * The un-minimized version is:
     *
     * mutation VerifyUserWithZKP($nullifierHash: String!, $proof: String!, $root: String!)
     * {
     *   verifyUserWithZkp(input: { nullifierHash: $nullifierHash proof: $proof root: $root } )
     *   {
     *     success
     *   }
     * }
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation VerifyUserWithZKP(\$nullifierHash: String!, \$proof: String!, \$root: String!) { verifyUserWithZkp(input: { nullifierHash: \$nullifierHash proof: \$proof root: \$root } ) { success } }"

    const val OPERATION_NAME: String = "VerifyUserWithZKP"
  }
}
