package com.lanbetor.graphql.adapter

import com.lanbetor.graphql.MarbleQuery
import com.lanbetor.graphql.type.adapter.MarbleFormatEnum_ResponseAdapter
import k7.Adapter
import k7.Adapters
import k7.CustomScalarAdapters
import o7.JsonReader
import o7.JsonWriter

object MarbleQuery_VariablesAdapter : Adapter<MarbleQuery> {
  /**
   * This adapter only writes variables. Reading them back always throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MarbleQuery {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Writes seed and then format, each as a name followed by its value.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MarbleQuery) {
    writer.name("seed")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.seed)
    writer.name("format")
    MarbleFormatEnum_ResponseAdapter.toJson(writer, customScalarAdapters, value.format)
  }
}
