/*
 * Defines a GraphQL mutation that sends a new EOA address and an old private key to the
 * migrateAuthFromHubble field, and reads back the public key id, wallet status, wallet address and
 * user id. The Apollo runtime reads document(), name() and id() to label the request. It calls
 * serializeVariables() to write the two constructor values as JSON variables, and adapter() to
 * parse the response into Data. rootField() returns the same field tree as a compiled selection,
 * so the document string and the selections object must stay in step.
 */
package com.lanbetor.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lanbetor.graphql.adapter.MigrateAuthFromHubbleMutation_ResponseAdapter
import com.lanbetor.graphql.adapter.MigrateAuthFromHubbleMutation_VariablesAdapter
import com.lanbetor.graphql.selections.MigrateAuthFromHubbleMutationSelections
import com.lanbetor.graphql.type.Mutation_root

data class MigrateAuthFromHubbleMutation(val newEoaAddress: String, val oldPrivateKey: String) : Mutation<MigrateAuthFromHubbleMutation.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) =
      MigrateAuthFromHubbleMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * obj(false) wraps the Data adapter as an object adapter without buffering the incoming JSON
   * object.
   */
  override fun adapter(): Adapter<Data> = MigrateAuthFromHubbleMutation_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField {
    val _field = CompiledField.Builder(
            name = "data",
            type = Mutation_root.type
        ).selections(
            selections = MigrateAuthFromHubbleMutationSelections.__root
        ).build()
    return _field
  }

  /**
   * The four property names match the fields selected in OPERATION_DOCUMENT, and renaming one on
   * either side breaks response parsing.
   */
  data class MigrateAuthFromHubble(
    val publicKeyId: String,
    val walletStatus: String,
    val walletAddress: String,
    val userId: String
  )

  data class Data(
    val migrateAuthFromHubble: MigrateAuthFromHubble
  ) : Mutation.Data

  companion object {
    /**
     * The getter rebuilds the string on each access, and ${'$'} writes a literal dollar so the
     * GraphQL variables are not read as Kotlin templates.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation MigrateAuthFromHubble(${'$'}newEoaAddress: String!, ${'$'}oldPrivateKey: String!) { migrateAuthFromHubble(input: { eoaAddress: ${'$'}newEoaAddress privateKey: ${'$'}oldPrivateKey } ) { publicKeyId walletStatus walletAddress userId } }"
    
    const val OPERATION_ID: String = "4acecc848339d509d95a229ebc8018efcd5582240be08b43ddf4f7d8f4a71028"
    
    const val OPERATION_NAME: String = "MigrateAuthFromHubble"
  }
}
