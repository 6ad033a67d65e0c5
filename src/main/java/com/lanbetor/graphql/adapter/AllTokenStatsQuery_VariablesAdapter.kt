package com.lanbetor.graphql.adapter

import com.lanbetor.graphql.AllTokenStatsQuery
import k7.Adapter
import k7.Adapters
import k7.CustomScalarAdapters
import o7.JsonReader
import o7.JsonWriter

/**
 * Serializes the query's variables only; the single variable, token, is written as a string.
 */
object AllTokenStatsQuery_VariablesAdapter : Adapter<AllTokenStatsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AllTokenStatsQuery {
    // Variables are never parsed back from JSON, so every call throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AllTokenStatsQuery
  ) {
    writer.name("token")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.token)
  }
}
