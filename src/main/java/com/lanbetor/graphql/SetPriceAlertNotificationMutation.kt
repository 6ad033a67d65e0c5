/*
 * Wraps one GraphQL mutation for the Apollo Kotlin runtime that sets
 * isPriceAlertNotificationsEnabled to the Boolean toggle. The runtime takes id(), document() and
 * name() from the companion constants and writes toggle through the variables adapter. It then
 * parses the reply with the response adapter into Data. Data, Update_user and Returning mirror the
 * selection update_user { returning { id } }. The instance holds no state beyond toggle.
 */
package com.lanbetor.graphql

import com.lanbetor.graphql.adapter.SetPriceAlertNotificationMutation_ResponseAdapter
import com.lanbetor.graphql.adapter.SetPriceAlertNotificationMutation_VariablesAdapter
import com.lanbetor.graphql.selections.SetPriceAlertNotificationMutationSelections
import com.lanbetor.graphql.type.Mutation_root

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * toggle is declared Boolean! in the document, so a non-null Kotlin Boolean matches it.
 */
data class SetPriceAlertNotificationMutation(
  val toggle: Boolean,
) : Mutation<SetPriceAlertNotificationMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Passes this instance to the variables adapter, which reads toggle from it.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
      SetPriceAlertNotificationMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = SetPriceAlertNotificationMutation_ResponseAdapter.Data.obj(false)

  // Root "data" field of the mutation type, carrying the generated selections.
  override fun rootField(): CompiledField {
    val type = Mutation_root.type
    val selections = SetPriceAlertNotificationMutationSelections.__root
    return CompiledField.Builder("data", type).condition(listOf()).arguments(listOf()).selections(selections).build()
  }

  /**
   * update_user may be null, so callers must handle a reply without it.
   */
  data class Data(
    val update_user: Update_user?,
  ) : Mutation.Data

  data class Update_user(
    val returning: List<Returning>,
  )

  data class Returning(
    val id: Any,
  )

  companion object {
    /**
     * The operation ID.
     */
    const val OPERATION_ID: String = "4049f11e8b097afd9905bf57e64d4bb542f8095b4bbfc97fdf4ba9a49c2a5282"

    /**
     * The document containing the operation in plain text.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation SetPriceAlertNotification(${'$'}toggle: Boolean!) {" +
          " update_user(_set: { isPriceAlertNotificationsEnabled: ${'$'}toggle } , where: {  } ) { returning { id } }" +
          " }"

    /**
     * The name of the operation.
     */
    const val OPERATION_NAME: String = "SetPriceAlertNotification"
  }
}
