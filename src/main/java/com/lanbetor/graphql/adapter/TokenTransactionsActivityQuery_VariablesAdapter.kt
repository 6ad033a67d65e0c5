package com.lanbetor.graphql.adapter

import com.lanbetor.graphql.TokenTransactionsActivityQuery

import k7.b_2
import k7.d_2
import k7.o_2

import o7.f_2
import o7.g_2

public object TokenTransactionsActivityQuery_VariablesAdapter : b_2<TokenTransactionsActivityQuery> {
  /**
   * This adapter is write-only: reading always throws.
   */
  override fun fromJson(reader: f_2, customScalarAdapters: o_2): TokenTransactionsActivityQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: o_2,
    `value`: TokenTransactionsActivityQuery,
  ) {
    // limit is the only variable sent, and it is written through d_2.b rather than d_2.a.
    writer.Y("limit")
		d_2.b.toJson(writer, customScalarAdapters, value.limit)
  }
}
