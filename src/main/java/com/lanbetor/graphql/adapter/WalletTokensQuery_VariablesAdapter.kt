/*
 * Writes WalletTokensQuery's single network variable as JSON through the enum's adapter; reading
 * variables back is not supported.
 */
package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lanbetor.graphql.WalletTokensQuery
import com.lanbetor.graphql.type.adapter.NetworkEnum_ResponseAdapter

object WalletTokensQuery_VariablesAdapter : Adapter<WalletTokensQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WalletTokensQuery {
    // Variables are only written, so this always throws instead of building a query.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: WalletTokensQuery) {
    writer.name("network")
    NetworkEnum_ResponseAdapter.toJson(writer, customScalarAdapters, value.network)
  }
}
