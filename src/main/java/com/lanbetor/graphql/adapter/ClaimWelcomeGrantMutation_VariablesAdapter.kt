/*
 * Writes the single `network` variable of ClaimWelcomeGrantMutation into a request. The adapter
 * only writes, and fromJson refuses to read variables back.
 */
package com.lanbetor.graphql.adapter

import com.lanbetor.graphql.ClaimWelcomeGrantMutation
import com.lanbetor.graphql.type.adapter.NetworkEnum_ResponseAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ClaimWelcomeGrantMutation_VariablesAdapter : Adapter<ClaimWelcomeGrantMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClaimWelcomeGrantMutation {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Only a name and a value are written, so the caller must already have a JSON object open.
   * NetworkEnum_ResponseAdapter encodes the enum value.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ClaimWelcomeGrantMutation) {
    writer.name("network")
    NetworkEnum_ResponseAdapter.toJson(writer, customScalarAdapters, value.network)
  }
}
