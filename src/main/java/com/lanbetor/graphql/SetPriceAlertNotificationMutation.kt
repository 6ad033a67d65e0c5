package com.lanbetor.graphql

import androidx.activity.e_2

import com.lanbetor.graphql.adapter.SetPriceAlertNotificationMutation_ResponseAdapter
import com.lanbetor.graphql.adapter.SetPriceAlertNotificationMutation_VariablesAdapter
import com.lanbetor.graphql.selections.SetPriceAlertNotificationMutationSelections
import com.lanbetor.graphql.type.Mutation_root

import k7.b_2
import k7.c0_2
import k7.d_2
import k7.i_2
import k7.o_2
import k7.y_2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import ni.j_2

import o7.g_2

/**
 * Only toggle is sent. The document declares it as Boolean!, so it can never be null.
 */
data class SetPriceAlertNotificationMutation(
  val toggle: Boolean,
) : Mutation<SetPriceAlertNotificationMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: g_2, customScalarAdapters: o_2): Unit =
      SetPriceAlertNotificationMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): b_2<Data> = d_2.c(SetPriceAlertNotificationMutation_ResponseAdapter.Data, false)

  // Root "data" field of the mutation type, carrying the generated selections.
  override fun rootField(): CompiledField {
    val type = j_2.a(Mutation_root.Companion, "data", "name", "type")
    val selections = SetPriceAlertNotificationMutationSelections.__root
    return e_2.c(selections, "selections", "data", type, listOf(), listOf(), selections)
  }

  /**
   * update_user is nullable, so a response without it still parses. Check for null before reading
   * returning.
   */
  data class Data(
    val update_user: Update_user?,
  ) : Mutation.Data

  data class Update_user(
    val returning: List<Returning>,
  )

  /**
   * id is typed Any, so callers must cast it themselves.
   */
  data class Returning(
    val id: Any,
  )

  /**
   * ${'$'} writes a literal $ so $toggle is not read as a Kotlin template. OPERATION_NAME must
   * match the name after "mutation".
   */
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
