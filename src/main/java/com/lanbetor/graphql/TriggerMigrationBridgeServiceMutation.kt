/*
 * Describes a GraphQL mutation with no variables that calls callBridgeService and returns whether
 * it reported success. The Apollo Kotlin runtime sends the document under the operation name
 * TriggerMigrationBridgeService, which is not the class name. It decodes the reply through
 * adapter() into Data.
 */
package com.lanbetor.graphql

import com.lanbetor.graphql.adapter.TriggerMigrationBridgeServiceMutation_ResponseAdapter
import com.lanbetor.graphql.selections.TriggerMigrationBridgeServiceMutationSelections
import com.lanbetor.graphql.type.Mutation_root

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj


class TriggerMigrationBridgeServiceMutation : Mutation<TriggerMigrationBridgeServiceMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The body writes nothing because the mutation declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
  }

  override fun adapter(): Adapter<Data> =
      TriggerMigrationBridgeServiceMutation_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField {
    val rootField = CompiledField.Builder(
      name = "data",
      type = Mutation_root.type
    ).selections(TriggerMigrationBridgeServiceMutationSelections.__root).build()

    return rootField
  }

  /**
   * callBridgeService is non-null, so a decoded Data holds exactly one result object.
   */
  data class Data(
    val callBridgeService: CallBridgeService
  ) : Mutation.Data

  data class CallBridgeService(
    val success: Boolean
  )

  /**
   * The class has no properties, so every instance is interchangeable. Equality depends only on
   * the exact class, and hashCode is the same for all instances, which keeps equals and hashCode
   * consistent.
   */
  override fun equals(other: Any?): Boolean = (other != null) && (other::class ==
      TriggerMigrationBridgeServiceMutation::class)

  override fun hashCode(): Int = TriggerMigrationBridgeServiceMutation::class.hashCode()

  companion object {
    const val OPERATION_ID: String =
        "8f70e3f0b57e71404a663f261fba377d82391123e5125332038ff9aded1a1ab9"
    const val OPERATION_NAME: String = "TriggerMigrationBridgeService"
    val OPERATION_DOCUMENT: String
      get() =
        "mutation TriggerMigrationBridgeService { callBridgeService { success } }"
  }
}
