package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lanbetor.graphql.TokenTransactionsActivityQuery
import k7.d_2



public object TokenTransactionsActivityQuery_VariablesAdapter : Adapter<TokenTransactionsActivityQuery> {
  /**
   * This adapter is write-only: reading always throws.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TokenTransactionsActivityQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TokenTransactionsActivityQuery,
  ) {
    // limit is the only variable sent, and it is written through d_2.b rather than d_2.a.
    writer.name("limit")
		d_2.b.toJson(writer, customScalarAdapters, value.limit)
  }
}
