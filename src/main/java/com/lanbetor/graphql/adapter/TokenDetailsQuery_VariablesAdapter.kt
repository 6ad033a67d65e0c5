/*
 * Serializes the three variables of TokenDetailsQuery into the request JSON: token and interval as
 * strings, and network through the NetworkEnum adapter.
 */
package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lanbetor.graphql.TokenDetailsQuery
import com.lanbetor.graphql.type.adapter.NetworkEnum_ResponseAdapter



public object TokenDetailsQuery_VariablesAdapter : Adapter<TokenDetailsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TokenDetailsQuery {
    // Variables are only ever written, so any attempt to read them back fails immediately.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TokenDetailsQuery,
  ) {
    writer.name("token")
		StringAdapter.toJson(writer, customScalarAdapters, value.token)
    writer.name("interval")
		StringAdapter.toJson(writer, customScalarAdapters, value.interval)
    writer.name("network")
    NetworkEnum_ResponseAdapter.toJson(writer, customScalarAdapters, value.network)
  }
}
