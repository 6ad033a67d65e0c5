/*
 * Serialises the variables of GenesisGrantIdQuery for sending and refuses to read them back.
 */
package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lanbetor.graphql.GenesisGrantIdQuery

object GenesisGrantIdQuery_VariablesAdapter : Adapter<GenesisGrantIdQuery> {
  /**
   * Variables are output only, so reading this query from JSON always ends in
   * IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GenesisGrantIdQuery {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Only "date" is sent, through AnyAdapter, the same adapter FetchCurrentGrantQuery uses for its date.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GenesisGrantIdQuery) {
    // Just the name/value pair is written, and this method opens no JSON object itself.
    writer.name("date")
    AnyAdapter.toJson(writer, customScalarAdapters, value.date)
  }
}
