package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lanbetor.graphql.GenesisGrantIdQuery
import k7.d_2

object GenesisGrantIdQuery_VariablesAdapter : Adapter<GenesisGrantIdQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GenesisGrantIdQuery {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Only "date" is sent, through d_2.e, the same adapter FetchCurrentGrantQuery uses for its date.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GenesisGrantIdQuery) {
    writer.name("date")
    d_2.e.toJson(writer, customScalarAdapters, value.date)
  }
}
