package com.lanbetor.graphql.adapter

import com.lanbetor.graphql.IsTokenFavouriteQuery
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes the single required token variable. Reading variables back always throws.
 */
object IsTokenFavouriteQuery_VariablesAdapter : Adapter<IsTokenFavouriteQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IsTokenFavouriteQuery {
    throw IllegalStateException(
        "Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      `value`: IsTokenFavouriteQuery) {
    writer.name("token")
    StringAdapter.toJson(writer, customScalarAdapters, value.token)
  }
}
