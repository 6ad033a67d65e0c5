/*
 * Serializes the grant reservation mutation's variables as a single network enum value, in the
 * write direction only.
 */
package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lanbetor.graphql.ReserveGrantMutation
import com.lanbetor.graphql.type.adapter.NetworkEnum_ResponseAdapter

public object ReserveGrantMutation_VariablesAdapter : Adapter<ReserveGrantMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ReserveGrantMutation {
    // Variables are never read back, so parsing always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ReserveGrantMutation,
  ) {
    writer.name("network")
    // The enum's own adapter decides how network is encoded; this method only supplies the field
    // name.
    NetworkEnum_ResponseAdapter.toJson(writer, customScalarAdapters, value.network)
  }
}
