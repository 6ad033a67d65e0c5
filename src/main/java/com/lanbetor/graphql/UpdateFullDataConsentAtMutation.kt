/*
 * Sends a GraphQL mutation that writes isFullDataOptInEnabled on the user rows whose id equals
 * userId, then reads back each updated row's id, fullDataConsentAt and isFullDataOptInEnabled. An
 * Apollo client uses document(), name() and id() to describe the request and serializeVariables()
 * to write both constructor values. It then uses adapter() and rootField() with the selections in
 * UpdateFullDataConsentAtMutationSelections to parse the reply into Data.
 */
package com.lanbetor.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lanbetor.graphql.adapter.UpdateFullDataConsentAtMutation_ResponseAdapter
import com.lanbetor.graphql.adapter.UpdateFullDataConsentAtMutation_VariablesAdapter
import com.lanbetor.graphql.selections.UpdateFullDataConsentAtMutationSelections
import com.lanbetor.graphql.type.Mutation_root

/**
 * userId is typed Any because the document declares it as uuid!, a custom scalar, so its
 * conversion is left to customScalarAdapters.
 */
data class UpdateFullDataConsentAtMutation(
  val userId: Any,
  val isFullDataOptInEnabled: Boolean,
) : Mutation<UpdateFullDataConsentAtMutation.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    UpdateFullDataConsentAtMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj(false) wraps the object adapter without buffering, so response fields are read in stream
   * order.
   */
  override fun adapter(): Adapter<Data> =
      UpdateFullDataConsentAtMutation_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = Mutation_root.type
  )
      .selections(selections = UpdateFullDataConsentAtMutationSelections.__root)
      .build()

  /**
   * update_user can be null, and returning is empty when no row matched userId.
   */
  data class Data(
    val update_user: Update_user?,
  ) : Mutation.Data

  data class Update_user(
    val returning: List<Returning>,
  )

  data class Returning(
    val id: Any,
    val fullDataConsentAt: Any?,
    val isFullDataOptInEnabled: Boolean,
  )

  companion object {
    const val OPERATION_ID: String =
        "d74824ecbff097de576d6717cecb6322a0fdef4e90c2007d2f883ee885ceb46a"

    /**
     * The dollar signs are escaped so that the string keeps the GraphQL variable references
     * $userId and $isFullDataOptInEnabled.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation UpdateFullDataConsentAt(\$userId: uuid!," +
          " \$isFullDataOptInEnabled: Boolean!) { update_user(where: { id: { _eq: \$userId }  } ," +
          " _set: { isFullDataOptInEnabled: \$isFullDataOptInEnabled } ) { returning { id" +
          " fullDataConsentAt isFullDataOptInEnabled } } }"

    const val OPERATION_NAME: String = "UpdateFullDataConsentAt"
  }
}
