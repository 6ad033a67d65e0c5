/*
 * Writes the limit and offset variables of the transactions query as two integer fields; reading
 * is not supported and always fails.
 */
package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lanbetor.graphql.TransactionsActivityQuery

@Suppress("unused")
public object TransactionsActivityQuery_VariablesAdapter : Adapter<TransactionsActivityQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TransactionsActivityQuery {
    // Throws IllegalStateException on every call, since this adapter only writes variables.
    error("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TransactionsActivityQuery
  ) {
    // No beginObject is written here, so the caller must already have an object open on writer.
    writer.name("limit")
    IntAdapter.toJson(writer, customScalarAdapters, value.limit)
    writer.name("offset")
    IntAdapter.toJson(writer, customScalarAdapters, value.offset)
  }
}
