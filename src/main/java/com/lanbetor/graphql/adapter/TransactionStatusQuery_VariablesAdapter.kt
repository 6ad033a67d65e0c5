package com.lanbetor.graphql.adapter

import com.lanbetor.graphql.TransactionStatusQuery

import k7.b_2
import k7.d_2
import k7.o_2

import o7.f_2
import o7.g_2

public object TransactionStatusQuery_VariablesAdapter : b_2<TransactionStatusQuery> {
  override fun fromJson(reader: f_2, customScalarAdapters: o_2): TransactionStatusQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: o_2,
    `value`: TransactionStatusQuery,
  ) {
    // transactionId is the only variable, and this adapter can only write it because fromJson
    // always throws.
    writer.Y("transactionId")
		d_2.a.toJson(writer, customScalarAdapters, value.transactionId)
  }
}
