package com.lanbetor.graphql.adapter

import com.lanbetor.graphql.TransactionsActivityQuery
import k7.b_2
import k7.d_2
import k7.o_2
import o7.f_2
import o7.g_2

@Suppress("unused")
public object TransactionsActivityQuery_VariablesAdapter : b_2<TransactionsActivityQuery> {
  override fun fromJson(reader: f_2, customScalarAdapters: o_2): TransactionsActivityQuery {
    // Always throws IllegalStateException; this adapter only writes the query variables.
    error("Input type used in output position")
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: o_2,
    `value`: TransactionsActivityQuery
  ) {
    // Both variables are written every time, in the order limit then offset.
    writer.Y("limit")
    d_2.b.toJson(writer, customScalarAdapters, value.limit)
    writer.Y("offset")
    d_2.b.toJson(writer, customScalarAdapters, value.offset)
  }
}
