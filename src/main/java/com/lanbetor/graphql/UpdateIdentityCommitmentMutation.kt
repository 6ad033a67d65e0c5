/*
 * Sends a GraphQL mutation that saves a caller-supplied identity commitment string through the
 * saveIdComm field and reads back the stored idComm. Apollo reads the operation text, name and id
 * from the companion constants. It writes the single variable through
 * UpdateIdentityCommitmentMutation_VariablesAdapter and parses the reply into Data using the
 * response adapter and the root selections.
 */
package com.lanbetor.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lanbetor.graphql.adapter.UpdateIdentityCommitmentMutation_ResponseAdapter
import com.lanbetor.graphql.adapter.UpdateIdentityCommitmentMutation_VariablesAdapter
import com.lanbetor.graphql.selections.UpdateIdentityCommitmentMutationSelections
import com.lanbetor.graphql.type.Mutation_root

data class UpdateIdentityCommitmentMutation(
  val identityCommitment: String,
) : Mutation<UpdateIdentityCommitmentMutation.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    // Writes identityCommitment as the $identityCommitment variable that the document places in
    // the input object's idComm field.
    UpdateIdentityCommitmentMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> =
      UpdateIdentityCommitmentMutation_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = Mutation_root.type
  )
      .selections(selections = UpdateIdentityCommitmentMutationSelections.__root)
      .build()

  /**
   * saveIdComm is non-null here, unlike update_user in the consent mutation, so a reply without it
   * cannot fill Data.
   */
  data class Data(
    val saveIdComm: SaveIdComm,
  ) : Mutation.Data

  data class SaveIdComm(
    val idComm: String,
  )

  companion object {
    const val OPERATION_ID: String =
        "42a15d99fd39a657c2c97280d956a85fa0c73a8ecdc39f1a06b24e2546748f69"

    /**
     * The getter builds the document on each access, and the escaped dollar signs keep
     * $identityCommitment as a GraphQL variable reference.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation UpdateIdentityCommitment(\$identityCommitment:" +
          " String!) { saveIdComm(input: { idComm: \$identityCommitment } ) { idComm } }"

    const val OPERATION_NAME: String = "UpdateIdentityCommitment"
  }
}
