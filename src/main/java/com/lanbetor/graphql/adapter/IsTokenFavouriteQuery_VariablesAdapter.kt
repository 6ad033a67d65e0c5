package com.lanbetor.graphql.adapter

import com.lanbetor.graphql.IsTokenFavouriteQuery
import k7.Adapter
import k7.CustomScalarAdapters
import o7.JsonReader
import o7.JsonWriter
import app.compose.TextUtils2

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
    k7.Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.token)
  }
}
