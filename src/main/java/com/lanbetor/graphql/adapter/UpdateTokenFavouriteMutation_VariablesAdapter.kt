/*
 * Writes the token and isFavourite variables of the token favourite update, in that order, as name
 * and value pairs into an object the caller has already opened. token becomes a JSON string and
 * isFavourite a JSON boolean. fromJson always throws IllegalStateException, because this adapter
 * only serializes variables.
 */
package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lanbetor.graphql.UpdateTokenFavouriteMutation

object UpdateTokenFavouriteMutation_VariablesAdapter :
    Adapter<UpdateTokenFavouriteMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateTokenFavouriteMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UpdateTokenFavouriteMutation
  ) {
    writer.name("token")
    StringAdapter.toJson(writer, customScalarAdapters, value.token)
    writer.name("isFavourite")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isFavourite)
  }
}
