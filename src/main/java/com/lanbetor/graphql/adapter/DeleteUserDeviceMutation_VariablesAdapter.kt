/*
 * Writes the delete-user-device mutation's single userId variable into an already open JSON
 * object, and rejects parsing.
 */
package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lanbetor.graphql.DeleteUserDeviceMutation

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "UNUSED_VARIABLE")
object DeleteUserDeviceMutation_VariablesAdapter : Adapter<DeleteUserDeviceMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteUserDeviceMutation {
    // Any read throws, because this adapter exists only to send variables.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteUserDeviceMutation) {
    writer.name("userId")
    // userId goes through AnyAdapter rather than a typed scalar adapter, so its JSON form depends
    // on the runtime value passed in.
    AnyAdapter.toJson(writer, customScalarAdapters, value.userId)
  }
}
