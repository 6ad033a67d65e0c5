/*
 * Same shape as the price alert mutation, but sets isPushNotificationsEnabled from toggle. Apollo
 * reads the operation's hash ID, text and name from the companion constants. It serializes toggle
 * via the variables adapter and decodes the response through the response adapter into Data. Data
 * holds a nullable Update_user, whose returning list carries an id for each row.
 */
package com.lanbetor.graphql

import com.lanbetor.graphql.adapter.SetPushNotificationMutation_ResponseAdapter
import com.lanbetor.graphql.adapter.SetPushNotificationMutation_VariablesAdapter
import com.lanbetor.graphql.selections.SetPushNotificationMutationSelections
import com.lanbetor.graphql.type.Mutation_root

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * The only operation variable. It is non-null to match the Boolean! declaration.
 */
data class SetPushNotificationMutation(
  val toggle: Boolean,
) : Mutation<SetPushNotificationMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
      SetPushNotificationMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * The Data adapter, wrapped by obj, turns the response JSON into the nested data classes below.
   */
  override fun adapter(): Adapter<Data> = SetPushNotificationMutation_ResponseAdapter.Data.obj(false)

  // Root "data" field of the mutation type, carrying the generated selections.
  override fun rootField(): CompiledField {
    val type = Mutation_root.type
    val selections = SetPushNotificationMutationSelections.__root
    return CompiledField.Builder("data", type).condition(listOf()).arguments(listOf()).selections(selections).build()
  }

  data class Data(
    val update_user: Update_user?,
  ) : Mutation.Data

  data class Update_user(
    val returning: List<Returning>,
  )

  /**
   * id is typed Any, so readers must cast or convert it themselves.
   */
  data class Returning(
    val id: Any,
  )

  companion object {
    /**
     * The operation ID.
     */
    const val OPERATION_ID: String = "800527dfe36f5b4e81027f0c9e295e29496c22380d0ac31c28f534218c03c203"

    /**
     * The document containing the operation in plain text.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation SetPushNotification(${'$'}toggle: Boolean!) { update_user(_set: { isPushNotificationsEnabled: ${'$'}toggle } , where: {  } ) { returning { id } } }"

    /**
     * The name of the operation.
     */
    const val OPERATION_NAME: String = "SetPushNotification"
  }
}
