/*
 * Serializes the variables of AllTokenStatsQuery. toJson writes the single token string under the
 * name token into an object the caller has opened. fromJson never reads and always throws
 * IllegalStateException.
 */
package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lanbetor.graphql.AllTokenStatsQuery

object AllTokenStatsQuery_VariablesAdapter : Adapter<AllTokenStatsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AllTokenStatsQuery {
    // Any attempt to read these variables from JSON fails immediately with this exception.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AllTokenStatsQuery
  ) {
    writer.name("token")
    StringAdapter.toJson(writer, customScalarAdapters, value.token)
  }
}
