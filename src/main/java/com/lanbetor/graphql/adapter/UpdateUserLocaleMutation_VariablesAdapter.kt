/*
 * Writes the locale and userId variables of the user locale update into an object the caller has
 * already opened. fromJson always throws IllegalStateException, so the adapter only sends
 * variables and never reads them.
 */
package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lanbetor.graphql.UpdateUserLocaleMutation

object UpdateUserLocaleMutation_VariablesAdapter : Adapter<UpdateUserLocaleMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateUserLocaleMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UpdateUserLocaleMutation
  ) {
    writer.name("locale")
    StringAdapter.toJson(writer, customScalarAdapters, value.locale)
    writer.name("userId")
    // AnyAdapter picks the JSON form from the runtime value of userId instead of from a fixed
    // scalar type, so the output depends on what the caller stored there.
    AnyAdapter.toJson(writer, customScalarAdapters, value.userId)
  }
}
