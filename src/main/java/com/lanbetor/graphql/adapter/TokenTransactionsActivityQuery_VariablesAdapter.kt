/*
 * Writes the one variable of TokenTransactionsActivityQuery, limit, as a JSON number.
 */
package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lanbetor.graphql.TokenTransactionsActivityQuery



public object TokenTransactionsActivityQuery_VariablesAdapter : Adapter<TokenTransactionsActivityQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TokenTransactionsActivityQuery {
    // Variables only travel outward, so reading this query from JSON is rejected.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TokenTransactionsActivityQuery,
  ) {
    // limit is the only variable sent, and it is written through IntAdapter rather than StringAdapter.
    writer.name("limit")
		IntAdapter.toJson(writer, customScalarAdapters, value.limit)
  }
}
