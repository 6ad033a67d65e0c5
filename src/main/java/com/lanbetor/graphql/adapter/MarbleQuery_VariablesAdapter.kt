/*
 * Writes the MarbleQuery variables as the "seed" string followed by the "format" enum value;
 * reading variables back is not supported.
 */
package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lanbetor.graphql.MarbleQuery
import com.lanbetor.graphql.type.adapter.MarbleFormatEnum_ResponseAdapter

object MarbleQuery_VariablesAdapter : Adapter<MarbleQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MarbleQuery {
    // Parsing is never supported here: every call throws IllegalStateException without touching
    // the reader.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MarbleQuery) {
    writer.name("seed")
    StringAdapter.toJson(writer, customScalarAdapters, value.seed)
    writer.name("format")
    // format goes through the enum's own adapter rather than StringAdapter.
    MarbleFormatEnum_ResponseAdapter.toJson(writer, customScalarAdapters, value.format)
  }
}
