/*
 * When PrireTiaQuery is sent, Apollo calls toJson, which writes address, interval and network in
 * that order as name/value pairs. Reading variables back is not supported.
 */
package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lanbetor.graphql.PrireTiaQuery
import com.lanbetor.graphql.type.adapter.NetworkEnum_ResponseAdapter

/**
 * Writes the three variables under the $-names of PrireTiaQuery's document.
 */
object PrireTiaQuery_VariablesAdapter : Adapter<PrireTiaQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PrireTiaQuery {
    // Variables only go out to the server, so any attempt to decode them is an error.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PrireTiaQuery
  ) {
    writer.name("address")
    StringAdapter.toJson(writer, customScalarAdapters, value.address)
    writer.name("interval")
    StringAdapter.toJson(writer, customScalarAdapters, value.interval)
    writer.name("network")
    // Unlike the two strings, network is written through NetworkEnum's own adapter.
    NetworkEnum_ResponseAdapter.toJson(writer, customScalarAdapters, value.network)
  }
}
