/*
 * Serializes the two variables of LastPendingTransactionForTokenQuery, tokenSymbol and userId,
 * into the open request object. fromJson throws IllegalStateException, because variables are only
 * ever written.
 */
package com.lanbetor.graphql.adapter

import com.lanbetor.graphql.LastPendingTransactionForTokenQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.compose.TextUtils2

object LastPendingTransactionForTokenQuery_VariablesAdapter :
    Adapter<LastPendingTransactionForTokenQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LastPendingTransactionForTokenQuery {
    throw IllegalStateException(
        "Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      `value`: LastPendingTransactionForTokenQuery) {
    // Both variables are required, so tokenSymbol and then userId are written on every call in
    // this fixed order.
    writer.name("tokenSymbol")
    k7.Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.tokenSymbol)
    writer.name("userId")
    // userId goes through AnyAdapter instead of a typed adapter, so whatever value the query
    // object holds is not narrowed here.
    k7.Adapters.AnyAdapter.toJson(writer, customScalarAdapters, value.userId)
  }
}
