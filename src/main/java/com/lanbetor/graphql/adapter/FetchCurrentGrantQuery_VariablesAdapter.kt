/*
 * Writes the variables of FetchCurrentGrantQuery, which has a single "date" variable sent through
 * AnyAdapter; reading variables back is not supported, and fromJson always throws.
 */
package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lanbetor.graphql.FetchCurrentGrantQuery

object FetchCurrentGrantQuery_VariablesAdapter : Adapter<FetchCurrentGrantQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchCurrentGrantQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchCurrentGrantQuery) {
    // Only the name/value pair is written, and this method opens no object itself.
    writer.name("date")
    AnyAdapter.toJson(writer, customScalarAdapters, value.date)
  }
}
