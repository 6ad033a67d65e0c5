/*
 * Sends the single token variable of IsTokenFavouriteQuery as a required string field. fromJson
 * throws IllegalStateException, because this adapter only writes request variables.
 */
package com.lanbetor.graphql.adapter

import com.lanbetor.graphql.IsTokenFavouriteQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.compose.TextUtils2

object IsTokenFavouriteQuery_VariablesAdapter : Adapter<IsTokenFavouriteQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IsTokenFavouriteQuery {
    throw IllegalStateException(
        "Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      `value`: IsTokenFavouriteQuery) {
    // token has no Optional wrapper, so its name and value are written on every call.
    writer.name("token")
    k7.Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.token)
  }
}
