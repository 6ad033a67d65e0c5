/*
 * Writes the two variables of CryptoTokenTransactionIdsQuery, `limit` and `excludedTokenSymbols`,
 * into a request. The adapter only writes: fromJson throws if asked to read variables.
 */
package com.lanbetor.graphql.adapter

import com.lanbetor.graphql.CryptoTokenTransactionIdsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CryptoTokenTransactionIdsQuery_VariablesAdapter : Adapter<CryptoTokenTransactionIdsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CryptoTokenTransactionIdsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * No beginObject is called, so the caller must have the variables object open. Keys are written
   * in the order limit, then excludedTokenSymbols.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CryptoTokenTransactionIdsQuery) {
    writer.name("limit")
    IntAdapter.toJson(writer, customScalarAdapters, value.limit)
    writer.name("excludedTokenSymbols")
    // Both the list and its entries are non-null, and the list is written as a JSON array of
    // strings. An empty list writes an empty array.
    StringAdapter.list().toJson(writer, customScalarAdapters, value.excludedTokenSymbols)
  }
}
