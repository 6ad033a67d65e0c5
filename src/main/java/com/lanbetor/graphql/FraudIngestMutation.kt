/*
 * Describes a GraphQL mutation that sends five inputs to feIngest and reads back an optional
 * fraudId. The Apollo runtime serializes the instance's fields through the variables adapter and
 * sends document() under name() and id(). It then decodes the reply with adapter() into Data.
 * rootField() anchors the selections at Mutation_root, so the result is described as a mutation
 * root rather than a query.
 */
package com.lanbetor.graphql

import com.apollographql.apollo3.api.obj
import com.lanbetor.graphql.adapter.FraudIngestMutation_ResponseAdapter
import com.lanbetor.graphql.adapter.FraudIngestMutation_VariablesAdapter
import com.lanbetor.graphql.selections.FraudIngestMutationSelections
import com.lanbetor.graphql.type.Mutation_root
import com.lanbetor.graphql.type.PushNotificationProvider
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Every property is non-null, matching the String! and PushNotificationProvider! declarations in
 * the document. The provider is written as the enum rather than as free text.
 */
data class FraudIngestMutation(
  val mutation: String,
  val pushNotificationToken: String,
  val pushNotificationProvider: PushNotificationProvider,
  val visitorId: String,
  val payload: String,
) : Mutation<FraudIngestMutation.Data> {
  data class Data(
    val feIngest: FeIngest,
  ) : Mutation.Data

  /**
   * fraudId is nullable, so a successful reply can still carry a feIngest object without an id.
   * Callers must handle null.
   */
  data class FeIngest(
    val fraudId: String?,
  )

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * obj(false) wraps the Data adapter without buffering, like the other generated operations.
   */
  override fun adapter(): Adapter<Data> = FraudIngestMutation_ResponseAdapter.Data.obj(false)

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    FraudIngestMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun rootField(): CompiledField {
    val type = Mutation_root.type
    val selections = FraudIngestMutationSelections.__root
    return CompiledField.Builder("data", type).condition(emptyList()).arguments(emptyList()).selections(selections).build()
  }

  companion object {
    const val OPERATION_ID: String = "d1522dd8237df387f73b7c1f4535935925e368c6e6e733347c47c0d98e2b62fb"

    /**
     * ${'$'} produces a literal dollar sign. The variables are packed into one input object, and
     * the entries are separated only by spaces.
     */
    val OPERATION_DOCUMENT: String
      get() = """
          mutation FraudIngestMutation(${'$'}mutation: String!, ${'$'}pushNotificationToken: String!, ${'$'}pushNotificationProvider: PushNotificationProvider!, ${'$'}visitorId: String!, ${'$'}payload: String!) { feIngest(input: { mutation: ${'$'}mutation pushNotificationToken: ${'$'}pushNotificationToken pushNotificationProvider: ${'$'}pushNotificationProvider visitorId: ${'$'}visitorId payload: ${'$'}payload } ) { fraudId } }
          """.trimIndent()

    /**
     * OPERATION_NAME must match the operation name inside OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "FraudIngestMutation"
  }
}
