/*
 * Writes the two InsertUserDeviceMutation variables, type and registrationId, into an already
 * opened JSON object. Neither is optional, so both are written on every call, and reading
 * variables back throws IllegalStateException.
 */
package com.lanbetor.graphql.adapter

import com.lanbetor.graphql.InsertUserDeviceMutation
import com.lanbetor.graphql.type.adapter.mobileDeviceTypeEnum_enum_ResponseAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.compose.TextUtils2

object InsertUserDeviceMutation_VariablesAdapter : Adapter<InsertUserDeviceMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InsertUserDeviceMutation {
    throw IllegalStateException(
        "Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      `value`: InsertUserDeviceMutation) {
    // type is encoded through the mobile device enum's adapter, while registrationId is written
    // with the string adapter.
    writer.name("type")
    mobileDeviceTypeEnum_enum_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
    writer.name("registrationId")
    k7.Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.registrationId)
  }
}
