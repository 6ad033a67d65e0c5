/*
 * Writes the four variables of PrepareTransactionMutation as JSON fields in a fixed order: three
 * strings, then network through NetworkEnum_ResponseAdapter. Reading them back is not supported,
 * since variables only flow out with the request.
 */
package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lanbetor.graphql.PrepareTransactionMutation
import com.lanbetor.graphql.type.adapter.NetworkEnum_ResponseAdapter

@Suppress("UNCHECKED_CAST")
object PrepareTransactionMutation_VariablesAdapter : Adapter<PrepareTransactionMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PrepareTransactionMutation {
    // Variables are only serialized, so any attempt to parse them fails at once with this
    // exception.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PrepareTransactionMutation
  ) {
    // Each name call must come before its value, and all four fields are always written, with no
    // Optional check.
    writer.name("encodedTransaction")
    StringAdapter.toJson(writer, customScalarAdapters, value.encodedTransaction)
    writer.name("tokenContract")
    StringAdapter.toJson(writer, customScalarAdapters, value.tokenContract)
    writer.name("operation")
    StringAdapter.toJson(writer, customScalarAdapters, value.operation)
    writer.name("network")
    NetworkEnum_ResponseAdapter.toJson(writer, customScalarAdapters, value.network)
  }
}
