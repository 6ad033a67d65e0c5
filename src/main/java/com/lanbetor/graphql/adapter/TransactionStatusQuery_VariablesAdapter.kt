/*
 * Writes the single variable of TransactionStatusQuery, transactionId, as a JSON string.
 */
package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lanbetor.graphql.TransactionStatusQuery



public object TransactionStatusQuery_VariablesAdapter : Adapter<TransactionStatusQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TransactionStatusQuery {
    // This adapter serializes variables only, so reading a query back from JSON always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TransactionStatusQuery,
  ) {
    writer.name("transactionId")
		StringAdapter.toJson(writer, customScalarAdapters, value.transactionId)
  }
}
