/*
 * Defines an Apollo mutation that inserts or updates a device registration for a mobile device
 * type. The two constructor properties are the GraphQL variables: serializeVariables passes them
 * to the variables adapter, and adapter() parses the reply into Data through the response adapter.
 * rootField binds the compiled selections to Mutation_root. When a row already matches the
 * userDevice_userId_type_key constraint, the server keeps that row and overwrites only
 * registrationId, then returns deviceToken.
 */
package com.lanbetor.graphql

import com.lanbetor.graphql.adapter.InsertUserDeviceMutation_ResponseAdapter
import com.lanbetor.graphql.adapter.InsertUserDeviceMutation_VariablesAdapter
import com.lanbetor.graphql.selections.InsertUserDeviceMutationSelections
import com.lanbetor.graphql.type.Mutation_root
import com.lanbetor.graphql.type.mobileDeviceTypeEnum_enum
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Inserts the device's [registrationId] for the given device [type], updating it when an entry
 * for this type already exists.
 */
@Suppress("NAME_SHADOWING")
data class InsertUserDeviceMutation(
    val type: mobileDeviceTypeEnum_enum,
    val registrationId: String
) : Mutation<InsertUserDeviceMutation.Data> {
  /**
   * The hash constant identifies this operation, so Apollo can send it in place of the full
   * document text when persisted queries are used.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * obj() wraps the generated object adapter so the JSON "data" object parses into Data.
   */
  override fun adapter(): Adapter<InsertUserDeviceMutation.Data> =
      InsertUserDeviceMutation_ResponseAdapter.Data.obj()

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters
  ) {
    InsertUserDeviceMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun rootField(): CompiledField = CompiledField.Builder(
      "data",
      Mutation_root.type
  )
      .selections(InsertUserDeviceMutationSelections.__root)
      .build()

  data class Data(
    val insert_userDevice_one: InsertUserDeviceMutation.Insert_userDevice_one?
  ) : Mutation.Data

  /**
   * deviceToken is the only field the document selects, so it is the only value parsed back; it
   * stays null when the server returns none.
   */
  data class Insert_userDevice_one(
    val deviceToken: String?
  )

  companion object {
    const val OPERATION_ID = "4b5f90a8f14e6e7b12104b21888aa838150c70ae44add85fd1261c742cc30dac"

    const val OPERATION_NAME = "InsertUserDevice"

    /**
     * The on_conflict clause turns the insert into an upsert, and update_columns limits the
     * overwrite to registrationId. The escaped dollar signs keep the GraphQL variable references
     * as literal text.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation InsertUserDevice(" +
        "\$type: mobileDeviceTypeEnum_enum!, " +
        "\$registrationId: String!) { insert_userDevice_one(object: " +
        "{ type: \$type registrationId: \$registrationId } , on_conflict: " +
        "{ update_columns: [registrationId] " +
        "constraint: userDevice_userId_type_key } ) { deviceToken } }"
  }
}
