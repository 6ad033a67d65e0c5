package com.lanbetor.graphql

import androidx.activity.e_2

import com.lanbetor.graphql.adapter.SetPushNotificationMutation_ResponseAdapter
import com.lanbetor.graphql.adapter.SetPushNotificationMutation_VariablesAdapter
import com.lanbetor.graphql.selections.SetPushNotificationMutationSelections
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
 * toggle is bound to $toggle, which is declared Boolean! in the document, so it is never sent as
 * null.
 */
data class SetPushNotificationMutation(
  val toggle: Boolean,
) : Mutation<SetPushNotificationMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The generated adapter must write the key toggle to match the variable declared in the
   * document.
   */
  override fun serializeVariables(writer: g_2, customScalarAdapters: o_2): Unit =
      SetPushNotificationMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): b_2<Data> = d_2.c(SetPushNotificationMutation_ResponseAdapter.Data, false)

  // Root "data" field of the mutation type, carrying the generated selections.
  override fun rootField(): CompiledField {
    val type = j_2.a(Mutation_root.Companion, "data", "name", "type")
    val selections = SetPushNotificationMutationSelections.__root
    return e_2.c(selections, "selections", "data", type, listOf(), listOf(), selections)
  }

  /**
   * update_user may be null in a response. returning carries only the id field selected in the
   * document.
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

  /**
   * ${'$'} keeps $toggle as a GraphQL variable reference. OPERATION_NAME repeats the name after
   * "mutation".
   */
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
